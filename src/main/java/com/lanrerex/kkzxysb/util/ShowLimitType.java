package com.lanrerex.kkzxysb.util;

/**
 * Things shown to the user a limited number of times; each type carries its limit.
 */
public enum ShowLimitType {
	PhraseManagement(1);

	final int limit;

	ShowLimitType(int limit) {
		this.limit = limit;
	}
}
