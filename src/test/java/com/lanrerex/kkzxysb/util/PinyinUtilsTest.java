/*
 * Checks the full pinyin, first initial and per-character initials of a Chinese name, all
 * upper-case, and that a leading digit falls under # while a Latin letter is upper-cased.
 */
package com.lanrerex.kkzxysb.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class PinyinUtilsTest {

	@Test
	public void givesPinyinAndInitialsOfAName() {
		assertEquals("ZHANGSAN", PinyinUtils.toPinyin("张三"));
		assertEquals("Z", PinyinUtils.getPinyinInitial("张三"));
		assertEquals("ZS", PinyinUtils.getPinyinHeadChars("张三"));
	}

	@Test
	public void namesNotStartingWithALetterIndexUnderHash() {
		assertEquals("#", PinyinUtils.getPinyinInitial("123****8901"));
		assertEquals("L", PinyinUtils.getPinyinInitial("lucy"));
	}
}
