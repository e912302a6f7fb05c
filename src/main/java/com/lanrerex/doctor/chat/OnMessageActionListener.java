/*
 * Callback receiving an action string together with the IMMessage it concerns.
 */
package com.lanrerex.doctor.chat;

import com.lanrerex.kkzxysb.model.IMMessage;

public interface OnMessageActionListener {
    
    void onMessageAction(String action,IMMessage msg);

}
