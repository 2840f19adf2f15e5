/*
 * Encodes a byte array as text and back, packing each three bytes into four symbols from a
 * 64-symbol alphabet. compress writes a four-symbol header group whose first byte is the length
 * modulo 3 and whose other bytes carry the leftover bytes, then encodes the rest three at a time;
 * unCompress reads that header to size its result and restore the leftover bytes before decoding
 * the remaining groups.
 */
package com.renverix.commhelper.util;

public class SfaByteUtil {

	private static String SFA = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ+=";

	public static String compress(byte[] text) {

		StringBuilder result = new StringBuilder();
		// E.g. 4 bytes give m = 1: header (1, 0, text[0]), then one group for text[1..3], 8
		// symbols in all; unCompress then sizes 8 / 4 * 3 - 2 = 4 bytes.
		int m = text.length % 3;

		// 首组：第一个字节记录余数，后面存放不足三字节的部分
		if (m == 0) {
			byte b = 0;
			result.append(byte2sfa(b, b, b));
		} else if (m == 1) {
			byte b = 1;
			result.append(byte2sfa(b, (byte) 0, text[0]));
		} else {
			byte b = 2;
			result.append(byte2sfa(b, text[0], text[1]));
		}

		for (int i = m; i < text.length; i += 3) {
			result.append(byte2sfa(text[i], text[i + 1], text[i + 2]));
		}

		return result.toString();
	}

	public static byte[] unCompress(String base64) {
		byte[] arrCtrl = sfa2byte(base64.charAt(0), base64.charAt(1),
				base64.charAt(2), base64.charAt(3));
		int m = 0;
		byte[] result;
		if (arrCtrl[0] == (byte) 0) {
			result = new byte[base64.length() / 4 * 3 - 3];
		} else if (arrCtrl[0] == (byte) 1) {
			result = new byte[base64.length() / 4 * 3 - 2];
			m = 1;
			result[0] = arrCtrl[2];
		} else {
			result = new byte[base64.length() / 4 * 3 - 1];
			m = 2;
			result[0] = arrCtrl[1];
			result[1] = arrCtrl[2];
		}

		int pos = m;
		char[] arr = base64.toCharArray();
		for (int i = 4; i < arr.length; i += 4) {
			arrCtrl = sfa2byte(arr[i], arr[i + 1], arr[i + 2], arr[i + 3]);
			result[pos++] = arrCtrl[0];
			result[pos++] = arrCtrl[1];
			result[pos++] = arrCtrl[2];
		}

		return result;
	}

	private static String byte2sfa(byte a, byte b, byte c) {
		char c1;
		char c2;
		char c3;
		char c4;
		// Joins the bytes into a 24-bit value, split into four 6-bit digits; e.g. (0, 0, 1) gives
		// tmp 1 and symbol indices 0, 0, 0, 1, most significant first.
		int tmp = (a & 0xFF) * 256 * 256 + (b & 0xFF) * 256 + (c & 0xFF);

		c1 = SFA.charAt(tmp % 64);
		c2 = SFA.charAt((tmp / 64) % 64);
		c3 = SFA.charAt((tmp / 64 / 64) % 64);
		c4 = SFA.charAt((tmp / 64 / 64 / 64) % 64);

		return c4 + "" + c3 + "" + c2 + "" + c1;
	}

	private static byte[] sfa2byte(char a, char b, char c, char d) {
		byte[] result = new byte[3];

		int tmp = SFA.indexOf(a) * 64 * 64 * 64 + SFA.indexOf(b) * 64 * 64
				+ SFA.indexOf(c) * 64 + SFA.indexOf(d);

		result[2] = (byte) (tmp % 256);
		result[1] = (byte) ((tmp / 256) % 256);
		result[0] = (byte) ((tmp / 256 / 256) % 256);

		return result;
	}

}
