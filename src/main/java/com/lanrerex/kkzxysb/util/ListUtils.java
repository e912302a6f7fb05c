/*
 * Treats a null list and a list of size zero alike as empty.
 */
package com.lanrerex.kkzxysb.util;

import java.util.List;

public class ListUtils {

	public static boolean isEmpty(List<?> list) {
		if (list == null || list.size() == 0) {
			return true;
		} else {
			return false;
		}
	}
}
