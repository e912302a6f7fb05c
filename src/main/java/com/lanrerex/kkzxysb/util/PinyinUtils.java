/*
 * Converts Chinese text to pinyin forms with the pinyin4j library, for contact sorting and search.
 * toPinyin gives the full uppercase spelling, getPinyinInitial the sorting letter of the first
 * character, and getPinyinHeadChars the uppercase first letter of every character. For a character
 * with several readings, only the first reading returned is used.
 */
package com.lanrerex.kkzxysb.util;

public class PinyinUtils {
	/**
	 * 将传进来的字符串的所有汉字转为拼音,其他字符不变,结果转为大写
	 * 
	 * @param words 原字符串
	 */
	public static String toPinyin(String words) {
		char[] charsOfWords = words.toCharArray();
		String[] pinyins = new String[charsOfWords.length];
		String pinyin = ""; // 装拼音的结果
		// Lowercase, no tone marks and v for ü, so for example 张三 becomes ZHANGSAN after the final
		// upper-casing.
		net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat outputFormat = new net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat(); // 输出格式
		outputFormat.setCaseType(net.sourceforge.pinyin4j.format.HanyuPinyinCaseType.LOWERCASE);
		outputFormat.setToneType(net.sourceforge.pinyin4j.format.HanyuPinyinToneType.WITHOUT_TONE);
		outputFormat.setVCharType(net.sourceforge.pinyin4j.format.HanyuPinyinVCharType.WITH_V);
		try {
			for (int i = 0, length = charsOfWords.length; i < length; i++) {
				// 首先判断是否为汉字
				if (Character.toString(charsOfWords[i]).matches(
						"[\\u4E00-\\u9FA5]+")) {
					// 将汉字的几种全拼都存到pinyins数组
					pinyins = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(charsOfWords[i], outputFormat);
					// 只取一个读音并将其连接到pinyin后面
					pinyin += pinyins[0];
				} else {
					pinyin += Character.toString(charsOfWords[i]);
				}
			}
			return pinyin.toUpperCase();
		} catch (net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination e) {
			e.printStackTrace();
		}
		// Reached only when the output format is rejected; it returns whatever was built before
		// the failure.
		return pinyin.toUpperCase();

	}
	
	/**
	 * 返回传进来的字符串首字的拼音首字母(大写),不是字母则返回#
	 * 
	 * @param text 原始字符串
	 */
	public static String getPinyinInitial(String text) {
		//输入字符为空,返回#
		if (text == null || text.equals("")) 
			return "#";
		
		//取拼音首字母
		char firstChar = text.charAt(0); //获取首字符
		// Non-Chinese characters give null and are used as they are. Anything outside A to Z after
		// upper-casing gives #, for example 李 gives L and 3x gives #.
		String[] pinyins = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(firstChar); //通过首字符提取汉字拼音
		
		String firstChars = ""; //拼音首字符
		
		if (pinyins != null) { //返回不为null,char为汉字
			firstChars += pinyins[0].charAt(0); //取拼音首字母
		} else {               //返回null,char为非汉字
			firstChars += firstChar;
		}
		
		//如果是26个英文字符,则返回英文名字首字母
		if (firstChars.toUpperCase().matches("[A-Z]")) {
			return firstChars.toUpperCase();
		} else { //如果是数字或字符均返回#
			return "#";
		}
	}
	
	/**
	 * 返回传进来的字符串的汉字拼音首字母
	 * 
	 * @param text 原始字符串
	 */
	public static String getPinyinHeadChars(String text) {
		String pyHeadChars = "";
		for (int i = 0; i < text.length(); i++) {
			char tempChar = text.charAt(i); //获取第i个字符
			// Unlike toPinyin, there is no range check here: any character pinyin4j can read is
			// converted, for example 张三 gives ZS. A null text throws.
			String[] pinyins = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(tempChar); //获取汉字拼音
			if (pinyins != null) { //如果返回不为null,char为汉字
				pyHeadChars += pinyins[0].charAt(0); //取首字母 
			} else { //如果字母或数字则返回原
				pyHeadChars += tempChar;
			}
		}
		return pyHeadChars.toUpperCase();
	}
}
