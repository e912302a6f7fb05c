/*
 * Receives the send button and the text, only for non-blank text of at most 2048 characters.
 */
package com.lanrerex.photopick.widgets;

import android.view.View;

public interface OnSendListener{
	
	void onSend(View view,String sendValue);
}
