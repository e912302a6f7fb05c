/*
 * Callback receiving a text string together with its IMMessage.
 */
package com.lanrerex.doctor.chat;

import com.lanrerex.kkzxysb.model.IMMessage;

public interface OnMessageSelectListener {
    
    void onMessageSelect(String text,IMMessage msg);

}
