/*
 * Symmetric AES/ECB/PKCS5Padding encryption of UTF-8 text, with output written as a string of
 * ASCII '0' and '1' characters. Both methods derive the cipher key the same way: they take
 * characters 8 to 23 of AliasUtil.digest applied to the caller's key. So a value encrypts and
 * decrypts only when both calls get the same key string. Each method logs the problem and returns
 * null on an empty key or on any cipher failure.
 */
package com.lanrerex.kkzxysb.util;

import android.annotation.SuppressLint;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.BinaryCodec;

public class AesUtil {

	/**
	 * 加密
	 * @param content 待加密内容
	 * @param key 密钥
	 * @return 加密后字符串，失败返回null
	 */
	@SuppressLint("TrulyRandom")
	public static String encrypt(String content, String key) {
		if (key != null && !key.equals("")) {
			// substring(8, 24) always yields 16 characters or throws. Here an exception escapes
			// encrypt, because this step sits outside the try. In decrypt it is caught, and
			// decrypt returns null.
			key = AliasUtil.digest(key);
			key = key.substring(8, 24);
		} else {
			Logger.error("Key为空");
			return null;
		}
		if (key.length() != 16) {
			Logger.error("Key长度不是16位");
			return null;
		}
		byte[] raw;
		try {
			// The 16 characters give a 16-byte AES-128 key only when each one encodes to a single
			// UTF-8 byte.
			raw = key.getBytes("utf-8");
			SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");// "算法/模式/补码方式"
			cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
			byte[] encrypted = cipher.doFinal(content.getBytes("utf-8"));
			// BinaryCodec writes each ciphertext byte as eight '0'/'1' characters. For example, 5
			// bytes of text pad to one 16-byte block and become a 128-character string.
			String ret = new String(BinaryCodec.toAsciiBytes(encrypted));
			Logger.debug("kkzxysb-http","加密成：<<" + ret + ">>");
			return ret;
		} catch (Exception e) {
			Logger.error(e);
			return null;
		}
	}


	/**
	 * 解密
	 * @param enCryptStr 待解密字符串
	 * @param key 密钥
	 * @return 字符串，失败返回null
	 */
	public static String decrypt(String enCryptStr, String key) {
		String ret = null;
		try {
			if (key != null && !key.equals("")) {
				key = AliasUtil.digest(key);
				key = key.substring(8, 24);
			} else {
				Logger.error("Key为空");
				return null;
			}
			if (key.length() != 16) {
				Logger.error("Key长度不是16位");
				return null;
			}
			byte[] raw;
			raw = key.getBytes("utf-8");
			SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");// "算法/模式/补码方式"
			cipher.init(Cipher.DECRYPT_MODE, skeySpec);
			// Reverses the bit-string encoding before decrypting. The input should hold only '0'
			// and '1' characters, a multiple of eight of them per byte.
			byte[] original = cipher.doFinal(BinaryCodec.fromAscii(enCryptStr.getBytes()));
			ret = new String(original, "utf-8");
			Logger.debug("将<<" + enCryptStr + ">>解密");
		} catch (Exception e) {
			Logger.error(e);
		}
		return ret;
	}

}
