/*
 * Who wrote a free-consultation message, member as 0 and doctor as 1, with Chinese labels.
 * fromCode resolves a stored int code to a constant.
 */
package com.lanrerex.kkzxysb.enums;

/**
 * 免费咨询用户类型
 * 会员  0
 * 医生  1
 */
public enum FreeUserType {

	User(0,"会员"),
	Doctor(1,"医生");
	
	private final int code;
	
	private final String description;
	
	private FreeUserType(int code, String description) {
		this.code        = code;
		this.description = description;
	}

	/**
	 * Linear scan of values(): fromCode(1) gives Doctor and fromCode(7) gives null.
	 */
	public static FreeUserType fromCode(int code) {
		for (FreeUserType enumCode : FreeUserType.values()) {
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
