/*
 * Hashes a byte array with MD5 and writes the digest as uppercase hex, two characters per byte, so
 * a 16-byte digest becomes 32 characters.
 */
package com.renverix.commhelper.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5EncodeUtils {

	private MD5EncodeUtils() {
	}

	/**
	 * 对字节数组进行MD5散列
	 * 
	 * @param bt
	 *            需要散列的对象
	 * @return 散列的结果
	 */
	public static String encode(byte[] bt) {

		String strDes = null;
		try {
			// 生成一个MD5加密计算摘要
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.reset();

			md.update(bt);

			strDes = HexEncode(md.digest());
		} catch (NoSuchAlgorithmException e) {
			// If MD5 is unavailable, the exception is only printed and encode returns null.
			e.printStackTrace();
		}

		return strDes;

	}

	/**
	 * 将字节数组编码为字符串
	 * 
	 * @param bt
	 *            需要编码的字节数组
	 * @return 16进制的字符串
	 */
	public static String HexEncode(byte[] bt) {

		StringBuilder sb = new StringBuilder(bt.length * 2);

		for (byte temp : bt) {

			// byte 右移4位,转为二进制之后,高位自动补零,这样高位效果为0
			sb.append(Integer.toHexString((temp & 0XF0) >>> 4));

			// The low nibble is written alone, so byte 0x0A gives 0 then a, uppercased later to
			// 0A.
			sb.append(Integer.toHexString(temp & 0X0f));

		}
		return sb.toString().toUpperCase();
	}
}
