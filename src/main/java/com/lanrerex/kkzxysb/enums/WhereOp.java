/*
 * Three joining keywords, where, and, or, coded 0 to 2. The description holds the lowercase
 * keyword itself, and fromCode resolves an int code back to a constant.
 */
package com.lanrerex.kkzxysb.enums;

/**
 * 请求服务的数据库操作
 * where  0      where插入
 * and    1      and插入
 * or    2      or插入
 */
public enum WhereOp {

	Where(0,"where"),And(1,"and"),Or(2,"or");
	
	private final int code;
	
	private final String description;
	
	private WhereOp(int code, String description) {
		this.code        = code;
		this.description = description;
	}

	/**
	 * Linear scan of values(): fromCode(2) gives Or and fromCode(3) gives null.
	 */
	public static WhereOp fromCode(int code) {
		for (WhereOp enumCode : WhereOp.values()) {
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
