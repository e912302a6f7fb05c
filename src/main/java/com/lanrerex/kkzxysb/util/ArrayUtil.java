/*
 * Returns the array that Java builds for the varargs call. If the caller passes an existing array,
 * that same array is returned.
 */
package com.lanrerex.kkzxysb.util;

public class ArrayUtil
{
	/**
	 * 返回一个T[],效果跟new T[]{}一样。
	 * */
	@SafeVarargs
	static public <T> T[] arrayOf(T... objects)
	{
		return objects;
	}
}
