/*
 * Round-trips a JSON body through AesUtil keyed by the action name, and checks that decrypting
 * under another action name gives null instead of throwing.
 */
package com.lanrerex.kkzxysb.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class AesUtilTest {

	@Test
	public void decryptsWithTheActionNameAndRefusesAnotherKey() {
		String sealed = AesUtil.encrypt("{\"SJHM\":\"13800000001\"}", "DoctorLogin");
		assertEquals("{\"SJHM\":\"13800000001\"}", AesUtil.decrypt(sealed, "DoctorLogin"));
		assertNull(AesUtil.decrypt(sealed, "ModifyPassword"));
	}
}
