/*
 * Click listener that receives a ChatAdapter at construction and keeps it in adapter.
 */
package com.lanrerex.doctor.chat;

import android.view.View;

class ChatNoopClickListener implements View.OnClickListener {

	final ChatAdapter adapter;
	
	ChatNoopClickListener(ChatAdapter adapter) {
		super();
		this.adapter = adapter;
	}
	
	@Override
	public void onClick(View v) {
		
	}

}
