/*
 * Two-state flag for whether a free consultation has ended, with int codes 0 and 1 and Chinese
 * labels. fromCode returns null for any other code.
 */
package com.lanrerex.kkzxysb.enums;

/**
 * 免费咨询是否结束
 * 未结束    0
 * 已结束    1
 */
public enum FreeEndState {

	NoEnd(0,"未结束"),
	End(1,"已结束");
	
	private final int code;
	
	private final String description;
	
	private FreeEndState(int code, String description) {
		this.code        = code;
		this.description = description;
	}

	/**
	 * Linear scan of values(): fromCode(1) gives End and fromCode(2) gives null.
	 */
	public static FreeEndState fromCode(int code) {
		for (FreeEndState enumCode : FreeEndState.values()) {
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
