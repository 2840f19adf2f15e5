/*
 * Provides DES encryption and decryption keyed from the class constant KEY, plus helpers that
 * render bytes or a string's bytes as uppercase hex. desENC and desDEC derive the key the same way
 * and initialize the cipher without an IV, so the output of one is meant for the other. Both print
 * any failure and return null. main is empty.
 */
package com.renverix.commhelper.util;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class ContactDESDefault {
	public static void main(String[] args) {
	}

	private static byte[] hex2byte(String hex) {
		byte[] bts = hex.getBytes();
		byte[] result = new byte[bts.length / 2];
		for (int i = 0; i < result.length; i++) {
			result[i] = uniteBytes(bts[i * 2], bts[i * 2 + 1]);
		}
		return result;
	}

	private static byte uniteBytes(byte high, byte low) {
		byte[] bys = new byte[1];
		bys = new byte[] { high };
		String h = new String(bys);
		byte b = Byte.decode(h + "");
		b = (byte) (b << 4);
		bys = new byte[] { low };
		String l = new String(bys);
		byte wl = Byte.decode(l + "");
		b = (byte) (b ^ wl);
		return b;
	}

	/**
	 * Same as ContactDES.byte2hex: each byte is masked to 0..255, zero-padded to two digits, then
	 * upper-cased.
	 */
	public static String byte2hex(byte[] bs) {
		String result = "";
		String temp = "";
		for (int i = 0; i < bs.length; i++) {
			temp = (java.lang.Integer.toHexString(bs[i] & 0xFF));
			if (temp.length() == 1) {
				result += "0" + temp;
			} else {
				result += temp;
			}
		}
		return result.toUpperCase();
	}

	/**
	 * Splits each byte of the platform-default encoding into high and low nibbles and looks each
	 * up in the digit table; 'A' (0x41) gives "41", and the 0x0f0 mask keeps the high nibble in
	 * 0..15 for negative bytes.
	 */
	public static String str2HexStr(String str) {

		char[] chars = "0123456789ABCDEF".toCharArray();
		StringBuilder sb = new StringBuilder("");
		byte[] bs = str.getBytes();
		int bit;
		for (int i = 0; i < bs.length; i++) {
			bit = (bs[i] & 0x0f0) >> 4;
			sb.append(chars[bit]);
			bit = bs[i] & 0x0f;
			sb.append(chars[bit]);
		}
		return sb.toString().trim();
	}

	/**
	 * Read by both desENC and desDEC, so changing it makes earlier ciphertext undecryptable here.
	 */
	private static final String KEY = "";

	public static byte[] desENC(byte[] data) {
		SecureRandom sr = new SecureRandom();
		byte[] result = null;
		try {
			byte[] rawKeyData = KEY.getBytes();
			DESKeySpec dks = new DESKeySpec(rawKeyData);
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			SecretKey key = keyFactory.generateSecret(dks);
			Cipher cipher = Cipher.getInstance("");
			cipher.init(Cipher.ENCRYPT_MODE, key);
			result = cipher.doFinal(data);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static byte[] desDEC(byte[] data) {
		SecureRandom sr = new SecureRandom();
		byte[] result = null;
		try {
			byte[] rawKeyData = KEY.getBytes();

			DESKeySpec dks = new DESKeySpec(rawKeyData);

			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");

			SecretKey key = keyFactory.generateSecret(dks);

			Cipher cipher = Cipher.getInstance("");

			cipher.init(Cipher.DECRYPT_MODE, key);

			result = cipher.doFinal(data);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

}
