/*
 * Maps each consult record state to an int code, a two-digit string code and a Chinese label.
 * fromCode scans values() in declaration order and returns null for an unknown code.
 */
package com.lanrerex.kkzxysb.enums;

/**
 * Im聊天记录状态
 * 未回复    0
 * 已回复    1
 * 待评价    2  
 * 结束        3  
 * 关闭        4
 */
public enum ConsultState {

	NoReply(0,"01","未回复"),
	Reply(1,"02","已回复"),
	NoEvaluation(2,"03","待评价"),
	End(3,"04","结束"),
	Close(4,"05","关闭");
	
	private final int code;

	/**
	 * The string code is not the int code: End has code 3 but codeStr "04", and each codeStr is
	 * its code plus one, zero-padded.
	 */
	private final String codeStr;
	
	private final String description;
	
	private ConsultState(int code, String codeStr,String description) {
		this.code        = code;
		this.codeStr    = codeStr;
		this.description = description;
	}

	/**
	 * For example, fromCode(4) returns Close and fromCode(5) returns null.
	 */
	public static ConsultState fromCode(int code) {
		for (ConsultState enumCode : ConsultState.values()) {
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

	public String getCodeStr() {
		return codeStr;
	}
}
