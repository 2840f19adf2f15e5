/*
 * Encrypts UTF-8 text with Triple-DES and returns it Base64-coded through Base64Encrypt; any
 * failure is thrown to the caller.
 */
package com.renverix.commhelper.util.caiman;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** Triple-DES (ECB, PKCS5) of a text under a key, Base64 coded. */
public final class Cryptogram {
	private Cryptogram() {
	}

	public static String encryptByKey(String text, String key) throws Exception {
		// The key bytes are cut or zero-padded to the 24 bytes that DESede needs.
		byte[] k = Arrays.copyOf(key.getBytes("UTF-8"), 24);
		Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k, "DESede"));
		return Base64Encrypt.getBASE64_byte(cipher.doFinal(text.getBytes("UTF-8")));
	}
}
