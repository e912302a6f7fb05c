/*
 * Global message kinds, each with an int code and a Chinese label. A kind can be looked up by code
 * or by label. Two constants share code 6, so code lookup cannot tell them apart.
 */
package com.lanrerex.kkzxysb.enums;

/**
 * 全局消息类型
 * 文字     0
 * 媒体      1
 * 图片      2
 * 其它  3
 * 报告解读 4
 * 体检报告 5
 * 化验单 6
 * 电子病历 7
 * 门诊处方 8
 * 基因报告 6
 */
public enum MsgType {

	Text(0,"文字"),Media(1,"媒体"),Image(2,"图片"),Tips(3,"其它"),ReportRead(4,"报告解读"),
	TestReport(5,"体检报告"),LaboratoryTest(6,"化验单"),
	electronicMedicalRecord(7,"电子病历"),OutpatientPrescriptions(8,"门诊处方"),
	/**
	 * Shares code 6 with LaboratoryTest, so fromCode(6) never yields this constant. Only
	 * fromDescription("基因报告") reaches it.
	 */
	GeneReport(6,"基因报告")
	;
	
	private final int code;
	
	private final String description;
	
	private MsgType(int code, String description) {
		this.code        = code;
		this.description = description;
	}

	/**
	 * Returns the first constant in declaration order whose code matches: fromCode(6) gives
	 * LaboratoryTest, and a code above 8 gives null.
	 */
	public static MsgType fromCode(int code) {
		for (MsgType enumCode : MsgType.values()) {
			if (enumCode.code == code) {
				return enumCode;
			}
		}
		return null;
	}
	
	/**
	 * Matches on the exact Chinese label. A null argument matches nothing and returns null,
	 * because equals(null) is false.
	 */
	public static MsgType fromDescription(String des) {
		for (MsgType enumCode : MsgType.values()) {
			if (enumCode.description.equals(des)) {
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
