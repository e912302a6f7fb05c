/*
 * Free-consultation message kinds, image as 0 and text as 1, each with a Chinese label. fromCode
 * turns a stored int back into a constant.
 */
package com.lanrerex.kkzxysb.enums;

/**
 * 免费咨询消息类型
 * 图片  0
 * 文字  1
 */
public enum FreeMsgType {

	Image(0,"图片"),
	Text(1,"文字");
	
	private final int code;
	
	private final String description;
	
	private FreeMsgType(int code, String description) {
		this.code        = code;
		this.description = description;
	}

	/**
	 * Linear scan of values(): fromCode(1) gives Text, and any code other than 0 or 1 gives null.
	 */
	public static FreeMsgType fromCode(int code) {
		for (FreeMsgType enumCode : FreeMsgType.values()) {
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
