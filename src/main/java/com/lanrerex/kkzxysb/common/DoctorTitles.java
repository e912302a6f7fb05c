/*
 * Maps a numeric title code to its Chinese job-title label, using entry 0 for codes out of range.
 */
package com.lanrerex.kkzxysb.common;

public class DoctorTitles {
	private static final String[] TITLES = { "未知", "医师", "主治医师", "副主任医师", "主任医师", "护士",
			"护师", "护士长" };

	public static String getTitle(int index) {
		// For example, -1 or 8 both return TITLES[0].
		if (index < 0 || index >= TITLES.length) {
			index = 0;
		}
		return TITLES[index];
	}
}
