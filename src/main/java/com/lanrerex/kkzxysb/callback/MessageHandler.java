package com.lanrerex.kkzxysb.callback;

import android.os.Message;

/**
 *  消息处理函数
 */
public interface MessageHandler {

	/**
	 * 消息处理函数
	 * @param message 消息
	 */
	public void handle(Message message);
}
