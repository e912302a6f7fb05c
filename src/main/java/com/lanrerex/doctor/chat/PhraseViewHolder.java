/*
 * Holds the title, content, select and delete views of one phrase row.
 */
package com.lanrerex.doctor.chat;

import android.widget.TextView;

class PhraseViewHolder {
	
	final PhraseAdapter adapter;
	
	TextView titleView;
	
	TextView contentView;
	
	TextView selectView;
	
	TextView deleteView;

	PhraseViewHolder(PhraseAdapter adapter) {
		this.adapter = adapter;
	}

}
