/*
 * Hashes text with MD5 into 32 lowercase hex characters, each byte giving two digits through %02x.
 */
package com.lanrerex.kkzxysb.util;

import java.security.MessageDigest;

public class AliasUtil {

	/**
	 * 32位小写十六进制MD5摘要（AesUtil取其第8到24位作密钥）
	 */
	public static String digest(String text) {
		try {
			byte[] bytes = MessageDigest.getInstance("MD5").digest(text.getBytes("utf-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : bytes) {
				sb.append(String.format("%02x", b));
			}
			return sb.toString();
		} catch (Exception e) {
			// Any failure, including a null text, comes out as an unchecked IllegalStateException.
			throw new IllegalStateException(e);
		}
	}
}
