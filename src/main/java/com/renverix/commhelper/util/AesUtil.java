/*
 * Encrypts and decrypts strings with AES under a 16-character key, in two wire forms. encrypt and
 * decrypt produce and read lowercase hex. encryptAndcompress and decryptAndunCompress produce and
 * read the SfaByteUtil compressed form, using the built-in key and UTF-8. Each encrypting path
 * turns text into bytes with the charset, runs Cipher with a key made from the key's ASCII bytes,
 * and then encodes the ciphertext. Each decrypting path decodes first and decrypts second, so a
 * string has to be read back with the same pair that wrote it.
 */
package com.renverix.commhelper.util;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesUtil
{

	/**
	 * Must be exactly 16 characters, because both cipher methods reject any other length. Its
	 * ASCII bytes give a 128-bit key.
	 */
	private static final String AES_KEY = "YOUR_AES_KEY_16B";

	static String WEB_CHARSET = "utf-8";

	/**
	 * Runs decryptAndunCompress on a sample string and prints the result, which is null if
	 * decoding or decryption fails.
	 */
	public static void main(String[] args) throws Exception
	{
		String down = "0000TW6NUGXYUIaxV5TD9yJGWlMYES7VLH6S8hLZlFvakAPIeyD848uCovSw0WBWU8u0ww8X+0227vQiys5Awl2Oat=6q03q8ae6ObBoIxWF+9TzRoT=Ddw4g0ztvwOFPIWn6umoP4CdISApZvjt9yV9uyqoZsQmsUp0JrpYsWqzLaGPBE+guki9CcesKWxLjFeyknTFTdH+bnFpatb9sGIrl5aXw+UV83+P0m7J=O3v537tkc=sdj43SqGNnoydYBOInEfppRyIVzF1jdHdfvoqMyj4j7nrCQ7BpFSIlZM2vVzmhXxWbs+PIFclCU=ZIAxSzpeucwbFdWRSECl68ecgqD57XOt0F6MZZBqHzIDDQc1B36CWQvdjYuv4n9XMZPCOrfXJQd8K+MhhhE=sRglzIELqaaCoPuxvdhZzMjJqaz1O8we317zRbsGc4NehbW8n4L761isJBj66n61pGqhe9aP3OZw2fb+A4vxGFL1I79V8WMHZtKnRvoR9ZqhU1bCHmwJTWo4jIQug+c9Lhc6duZElLc+ivlx4kK73b8i1DhKpexyX0y9vuD0=qe7RjeBEXOVZ2vXv9PFItOH53eFnhi2iiqRJ9euvbfHpZn33P4Si6y5g4JfexWm71PwnSmEoMFdvJsUdoMw72BBI2PhYKDVourDoFf9ksmiZ+aGVKRkpCA75NQz35C6kJSgSg+iJ2UsJiPMsIeJF3gXFS6Pp0=y1SjdIsYxMu5=CuuwIOudymHDlTEzGrGfGxp37m3VO";
		System.out.println(decryptAndunCompress(down));
	}

	/**
	 * 加密压缩
	 */
	public static String encryptAndcompress(String str) throws Exception
	{
		String decodedata = null;
		try
		{
			// Encrypts first, then passes the raw ciphertext to SfaByteUtil.compress, which
			// produces the returned string. Any failure is printed and null is returned instead of
			// an exception.
			decodedata = SfaByteUtil.compress(encryptToByte(str, AES_KEY, WEB_CHARSET));
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return decodedata;
	}

	/**
	 * 解密解压
	 */
	public static String decryptAndunCompress(String str) throws Exception
	{
		String decodedata = null;
		try
		{
			// Mirrors encryptAndcompress in reverse order: the string is decoded to bytes before
			// decryption. A failure is printed and null is returned.
			byte[] decodebyte = SfaByteUtil.unCompress(str);
			decodedata = decryptFromByte(decodebyte, AES_KEY, WEB_CHARSET);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return decodedata;
	}

	/**
	 * 
	 * @param text 要加密的文本
	 * @param key 密钥 （必须16位）
	 * @param charset 字符集编码
	 *            UTF-8
	 * @return 加密后的密文
	 * @throws Exception
	 */
	public static String encrypt(String text, String key, String charset) throws Exception
	{
		byte[] resultBytes = encryptToByte(text, key, charset);
		return byte2hex(resultBytes); // 转成16进制字符串形式
	}

	/**
	 * 加密并返回 byte[]
	 */
	public static byte[] encryptToByte(String text, String key, String charset) throws Exception
	{

		// A 16-character key gives 16 ASCII bytes, the 128-bit size AES accepts. The check runs
		// before any cipher work is done.
		if (key == null || key.length() != 16)
		{
			throw new Exception("Key必须是16位长度的字符串！");
		}

		byte[] raw = key.getBytes("ASCII");
		SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
		// The bare algorithm name leaves mode and padding to the provider's defaults, so
		// decryptFromByte must use the same name to read this output back.
		Cipher cipher = Cipher.getInstance("AES");
		cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
		return cipher.doFinal(text.getBytes(charset));
	}

	/**
	 * 
	 * @param text 要解密的密文
	 * @param key 密钥 （必须16位）
	 * @param charset 字符集编码
	 *            UTF-8
	 * @return 解密后的明文
	 * @throws Exception
	 */
	public static String decrypt(String text, String key, String charset) throws Exception
	{
		byte[] resultBytes = hex2byte(text);
		return decryptFromByte(resultBytes, key, charset);
	}

	/**
	 * @param resultBytes 要解密的密文
	 * @param key 密钥 （必须16位）
	 * @param charset 字符集编码
	 *            UTF-8
	 * @return 解密后的明文
	 * @throws Exception
	 */
	public static String decryptFromByte(byte[] resultBytes, String key, String charset) throws Exception
	{

		if (key == null || key.length() != 16)
		{
			throw new Exception("Key必须是16位长度的字符串！");
		}

		byte[] raw = key.getBytes("ASCII");
		SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
		Cipher cipher = Cipher.getInstance("AES");
		cipher.init(Cipher.DECRYPT_MODE, skeySpec);
		byte[] clearBytes = cipher.doFinal(resultBytes);
		// The bytes become text with the caller's charset, which has to match the charset used
		// when encrypting.
		return new String(clearBytes, charset);
	}

	/**
	 * inputString regular ＆＆ bytes lenth%2==0
	 */
	private static byte[] hex2byte(String hexStr)
	{
		// Stays null for null or odd-length input, so the caller receives null rather than an
		// exception from this method.
		byte[] b = null;
		if (hexStr != null)
		{
			int len = hexStr.length();
			if (len % 2 == 0)
			{
				b = new byte[len / 2];
				// Each pass parses characters 2i and 2i+1 as one base-16 byte. For example, "0aff"
				// gives 10, then 255 cast to -1. A pair that is not hex throws
				// NumberFormatException.
				for (int i = 0; i != len / 2; i++)
				{
					b[i] = (byte) Integer.parseInt(hexStr.substring(i * 2, i * 2 + 2), 16);
				}
			}
		}
		return b;
	}

	/**
	 * Masks each byte with 0xFF so negative bytes print in the range 00 to ff, and pads single
	 * digits with a zero. For example, byte -1 gives "ff" and byte 10 gives "0a", so the output is
	 * always twice the input length.
	 */
	private static String byte2hex(byte[] resultBytes)
	{
		String hvn = "";
		String result = "";
		for (int i = 0; i < resultBytes.length; i++)
		{
			hvn = Integer.toHexString(resultBytes[i] & 0xFF);
			if (hvn.length() == 1)
			{
				result = result + "0" + hvn;
			}
			else
			{
				result = result + hvn;
			}
		}
		/* 把字符串变小写 */
		return result.toLowerCase();
	}

}
