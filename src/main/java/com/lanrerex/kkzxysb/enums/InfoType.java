/*
 * Kinds of doctor-side information, numbered 0 to 4 with Chinese labels. fromCode resolves a
 * stored int to its constant and returns null outside that range.
 */
package com.lanrerex.kkzxysb.enums;

/**
 * 医生消息类型
 * Im  0
 * 报告  1
 * 新闻2
 * 免费咨询 3
 * 报告解读 4
 */
public enum InfoType {

	Im(0,"Im"),Report(1,"报告"),News(2,"新闻"),Free(3,"免费咨询"),ReportRead(4,"报告解读");
	
	private final int code;
	
	private final String description;
	
	private InfoType(int code, String description) {
		this.code        = code;
		this.description = description;
	}

	/**
	 * Linear scan in declaration order: fromCode(3) gives Free and fromCode(9) gives null.
	 */
	public static InfoType fromCode(int code) {
		for (InfoType enumCode : InfoType.values()) {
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
