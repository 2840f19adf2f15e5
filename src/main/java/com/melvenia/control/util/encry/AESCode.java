/*
 * Wraps raw key bytes as an AES key and encrypts with it, creating a new Cipher on each encrypt
 * call.
 */
package com.melvenia.control.util.encry;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** AES (ECB, PKCS5 padding) with a raw key. */
public class AESCode {
	public Key toKey(byte[] key) {
		// AES accepts only 16, 24 or 32 key bytes; other lengths fail when the cipher is
		// initialised.
		return new SecretKeySpec(key, "AES");
	}

	public byte[] encrypt(byte[] data, Key key) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, key);
		return cipher.doFinal(data);
	}
}
