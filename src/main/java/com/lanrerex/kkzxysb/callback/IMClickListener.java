package com.lanrerex.kkzxysb.callback;

import android.app.Activity;
import android.view.View;

import com.lanrerex.kkzxysb.model.IMMessage;

/** 
 * 消息点击回调
 */
public interface IMClickListener {
    /**
     * 点击消息时调用
     * @param msg  消息
     */
    public void onClick(Activity act, View v, IMMessage msg);
}
