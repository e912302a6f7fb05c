/*
 * Joins the three ids with underscores and appends ".jpg"; a null part appears as "null".
 */
package com.lanrerex.kkzxysb.util;

/**
 * 咨询图片的本地文件名
 */
public class ImageNameUtil {

	/**
	 * 医生编号、咨询编号、记录序号组成的文件名，例如 D1001_Z001_3.jpg
	 */
	public static String buildImageFileName(String doctorId, String consultId, String recordNo) {
		return doctorId + "_" + consultId + "_" + recordNo + ".jpg";
	}
}
