/*
 * Outcome of sending a message, failure as 0 and success as 1, with Chinese labels. fromCode turns
 * a stored int back into a constant.
 */
package com.lanrerex.kkzxysb.enums;

/**
 * 消息发送状态
 * 发送失败  0
 * 发送成功  1
 */
public enum MsgState {

	SendFailed(0,"发送失败"),
	SendSuccess(1,"发送成功")
	;
	
	private final int code;
	
	private final String description;
	
	private MsgState(int code, String description) {
		this.code        = code;
		this.description = description;
	}

	/**
	 * Linear scan of values(): fromCode(1) gives SendSuccess and fromCode(2) gives null.
	 */
	public static MsgState fromCode(int code) {
		for (MsgState enumCode : MsgState.values()) {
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
