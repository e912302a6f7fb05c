/*
 * Holds the avatar and name views of one plain contact row, stored as that row's tag.
 */
package com.lanrerex.doctor.chat;

import android.widget.ImageView;
import android.widget.TextView;

class SimpleContactHolder {
	
	final ContactSimpleAdapter adapter;
	
	ImageView avatarView;
	
	TextView nameView;

	SimpleContactHolder(ContactSimpleAdapter adapter) {
		this.adapter = adapter;
	}

}
