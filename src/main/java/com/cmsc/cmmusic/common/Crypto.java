package com.cmsc.cmmusic.common;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/** Password encryption for the server: DES (first 8 key bytes), ECB, PKCS5 padding, Base64 text. */
final class Crypto {

	static String encrypt(String pwd, String key) throws Exception {
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE,
				SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key.getBytes("UTF-8"))));
		return Base642.encode(cipher.doFinal(pwd.getBytes("UTF-8")));
	}
}
