/*
 * Two-state flag for whether a free consultation has been rated, with int codes 0 and 1 and
 * Chinese labels. fromCode maps a stored int back to a constant, or to null.
 */
package com.lanrerex.kkzxysb.enums;

/**
 * 免费咨询评价状态
 * 未评价    0
 * 已评价    1
 */
public enum FreeEvaluationState {

	NoEvaluation(0,"未评价"),
	Evaluation(1,"已评价");
	
	private final int code;
	
	private final String description;
	
	private FreeEvaluationState(int code, String description) {
		this.code        = code;
		this.description = description;
	}

	/**
	 * Linear scan of values(): fromCode(0) gives NoEvaluation and fromCode(-1) gives null.
	 */
	public static FreeEvaluationState fromCode(int code) {
		for (FreeEvaluationState enumCode : FreeEvaluationState.values()) {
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
