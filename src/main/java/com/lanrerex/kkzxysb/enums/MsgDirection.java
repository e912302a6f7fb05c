/*
 * Direction of a chat message, send as 0 and receive as 1, with Chinese labels. fromCode maps an
 * int code back to the constant.
 */
package com.lanrerex.kkzxysb.enums;

/**
 * 消息方向
 * 发送  0
 * 接收  1
 */
public enum MsgDirection {

	Send(0,"发送"),Receive(1,"接收");
	
	private final int code;
	
	private final String description;
	
	private MsgDirection(int code, String description) {
		this.code        = code;
		this.description = description;
	}

	/**
	 * Linear scan of values(): fromCode(0) gives Send, and any code other than 0 or 1 gives null.
	 */
	public static MsgDirection fromCode(int code) {
		for (MsgDirection enumCode : MsgDirection.values()) {
			if (enumCode.code == code) {
				return enumCode;
			}
		}
		return null;
	}
	
	public int getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}
}
