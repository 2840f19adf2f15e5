/*
 * Returns the MD5 of a string's default-charset bytes as 32 lowercase hex digits.
 */
package com.melvenia.control.util.encry;

import java.security.MessageDigest;

public class Snippet {
	public static String md5Encode(String pass) {

		String re_md5 = new String();

		StringBuffer buf = new StringBuffer();

		try {
			MessageDigest md = MessageDigest.getInstance("MD5");

			md.update(pass.getBytes());

			byte b[] = md.digest();

			int i;

			for (int offset = 0; offset < b.length; offset++) {

				i = b[offset];

				// Shifts negative bytes into 0–255 and pads values below 16 with a leading zero,
				// so every byte gives exactly two digits.
				if (i < 0) {
					i += 256;
				}
				if (i < 16) {
					buf.append("0");
				}
				buf.append(Integer.toHexString(i));
			}
			re_md5 = buf.toString();

		} catch (Exception e) {
		}
		// Any exception, including a null pass, leaves the result as "".
		return re_md5;
	}

}
