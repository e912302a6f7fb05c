/*
 * Days of the week plus an every-day option, keyed by the string codes "0" to "7" and by Chinese
 * labels. The two lookups resolve a constant from either one and return null when nothing matches.
 */
package com.lanrerex.kkzxysb.enums;

/** Enum about Week. */
public enum WeekType {

	/** EveryDay */
	EveryDay("0","每日"),
	/** Monday */
	Monday("1","周一"),
	/** Tuesday */
	Tuesday("2","周二"),
	/** Wednesday */
	Wednesday("3","周三"),
	/** Thursday */
	Thursday("4","周四"),
	/** Friday */
	Friday("5","周五"),
	/** Saturday */
	Saturday("6","周六"),
	/** Sunday */
	Sunday("7","周日");
	
	/**
	 * A string, not an int: "0" means every day and "1" to "7" run Monday to Sunday.
	 */
	private final String code;
	
	private final String description;
	
	private WeekType(String code, String description) {
		this.code        = code;
		this.description = description;
	}

	/**
	 * Compares with String.equals, so fromCode("1") gives Monday, while fromCode(null) and
	 * fromCode("8") give null.
	 */
	public static WeekType fromCode(String code) {
		for (WeekType enumCode : WeekType.values()) {
			if (enumCode.code.equals(code)) {
				return enumCode;
			}
		}
		return null;
	}
	
	/**
	 * Looks up by the Chinese label, for example fromValue("周日") gives Sunday. Any unknown or null
	 * label gives null.
	 */
	public static WeekType fromValue(String value) {
		for (WeekType enumCode : WeekType.values()) {
			if (enumCode.description.equals(value)) {
				return enumCode;
			}
		}
		return null;
	}
	
	public String getCode() {
		return code;
	}

	public String getDescription() {
		return description;
	}
}
