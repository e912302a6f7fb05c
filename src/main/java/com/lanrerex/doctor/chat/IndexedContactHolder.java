/*
 * Holds the avatar, name and pinyin header views of one indexed contact row, stored as that row's
 * tag.
 */
package com.lanrerex.doctor.chat;

import android.widget.ImageView;
import android.widget.TextView;

class IndexedContactHolder {
	
	final IndexedContactAdapter adapter;
	
	ImageView avatarView;
	
	TextView nameView;
	
	TextView pinYinView;
	
	IndexedContactHolder(IndexedContactAdapter adapter) {
		this.adapter = adapter;
	}

}
