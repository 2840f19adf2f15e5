/*
 * Encrypts strings with an embedded RSA public key and decrypts them with an embedded private key,
 * passing ciphertext as Base64 text. Keys are rebuilt from their Base64 encodings on every call,
 * and any failure is printed and gives null.
 */
package cn.com.prinofen.protocol.socket;

import android.util.Base64;

import java.security.Key;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAHelper {

	/**
	 * Base64 of an X.509 SubjectPublicKeyInfo, as getPublicKey expects; the private key below must
	 * be PKCS#8 encoded for getPrivateKey.
	 */
	private static final String PUBLICK_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCaphvhU2wIM+cI9570hporETpWH2DT8LkrZ9FcYMZxsuH790qAK13tgoRPZ9tOX8hPN03jA0+FieuFkTaInPPIuW1do1no59X+H7MGb3obhsP3dJBdDztuFirboS90KObrRXQmsqoaeIk7rJ7+uCSiv7KlGcCO4kVVYaxMF6p8tQIDAQAB";
	private static final String PRIVATE_KEY = "RSA_PRIVATE_KEY_PLACEHOLDER";

	private static PublicKey getPublicKey(String key) throws Exception {
		PublicKey publicKey = null;
		if (key != null) {
			// A null key string yields a null key rather than throwing.
			X509EncodedKeySpec keySpec = new X509EncodedKeySpec(Base64.decode(key, Base64.DEFAULT));
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			publicKey = keyFactory.generatePublic(keySpec);
		}
		return publicKey;
	}

	private static PrivateKey getPrivateKey(String key) throws Exception {
		PrivateKey privateKey = null;
		if (key != null) {
			PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(Base64.decode(key, Base64.DEFAULT));
			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			privateKey = keyFactory.generatePrivate(keySpec);
		}
		return privateKey;
	}

	public static String getKeyString(Key key) throws Exception {
		byte[] keyBytes = key.getEncoded();
		// Base64.DEFAULT output contains line breaks and a trailing newline.
		return Base64.encodeToString(keyBytes, Base64.DEFAULT);
	}

	public static String encode(String msg) {
		String entryMsg = null;
		try {
			if (msg != null) {
				Cipher cipher = Cipher.getInstance("RSA");
				PublicKey key = getPublicKey(PUBLICK_KEY);
				cipher.init(Cipher.ENCRYPT_MODE, key);
				// The whole message goes through one doFinal, so its bytes, in the platform
				// default charset, must fit into one RSA block less padding; longer input throws
				// and gives null.
				entryMsg = Base64.encodeToString(cipher.doFinal(msg.getBytes()), Base64.DEFAULT);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return entryMsg;
	}

	public static String decode(String entryMsg) {
		String msg = null;
		try {
			if (entryMsg != null) {
				Cipher cipher = Cipher.getInstance("RSA");
				PrivateKey key = getPrivateKey(PRIVATE_KEY);
				cipher.init(Cipher.DECRYPT_MODE, key);
				// Input must be Base64 text as produced by encode; the plaintext bytes become a
				// String in the default charset, matching encode.
				byte[] b = cipher.doFinal(Base64.decode(entryMsg, Base64.DEFAULT));
				msg = new String(b);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return msg;
	}
}
