/*
 * Encodes a byte array as standard Base64 text, using the alphabet A–Z, a–z, 0–9, "+", "/" and "="
 * padding. Each group of three input bytes becomes four six-bit indexes into ALPHABET. After every
 * fifteen full groups (60 characters) a space is written. A tail of one or two bytes is padded
 * with "==" or "=". An empty array gives "".
 */
package com.cmsc.cmmusic.common;

/**
 * 功能描述：base64编码
 *
 */
public final class Base642 {

    private static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/"
            .toCharArray();

    /**
     * 需要编码的转换成Base64
     */
    public static String encode(byte[] pArray) {
        int iLen = pArray.length; // 要转换的字节数
        StringBuffer out = new StringBuffer((iLen * 3) / 2);
        int index = 0;
        int n = 0;
        // The loop runs while at least three bytes remain; for 7 bytes it handles offsets 0 and 3
        // and leaves index at 6, so the one-byte tail branch below runs.
        while (index <= iLen - 3) {
            int i0 = pArray[index++] & 0xff;
            int i1 = pArray[index++] & 0xff;
            int i2 = pArray[index++] & 0xff;
            int o0 = i0 >>> 2;
            int o1 = ((i0 & 3) << 4) | (i1 >>> 4);
            int o2 = ((i1 & 0xf) << 2) | (i2 >>> 6);
            int o3 = i2 & 0x3F;
            out.append(ALPHABET[o0]);
            out.append(ALPHABET[o1]);
            out.append(ALPHABET[o2]);
            out.append(ALPHABET[o3]);
            // 每15组输出后插入一个空格
            if (n++ >= 14) {
                n = 0;
                out.append(" ");
            }
        }
        // For the two-byte tail "Ma" (0x4D, 0x61) the indexes are o0=19, o1=22 and o2=4, giving
        // "TWE=".
        if (index == iLen + 0 - 2) {// % 3>0
            int i0 = pArray[index++] & 0xff;// 待转字符
            int i1 = pArray[index++] & 0xff;// 待转字符
            int o0 = i0 >>> 2;
            int o1 = ((i0 & 3) << 4) | (i1 >>> 4);
            int o2 = ((i1 & 0xf) << 2);
            out.append(ALPHABET[o0]);
            out.append(ALPHABET[o1]);
            out.append(ALPHABET[o2]);
            out.append("=");
        } else if (index == iLen + 0 - 1) {// %3>0
            int i0 = pArray[index++] & 0xff;
            // 待转字符
            int o0 = i0 >>> 2;
            int o1 = ((i0 & 3) << 4);
            out.append(ALPHABET[o0]);
            out.append(ALPHABET[o1]);
            out.append("==");
        }
        return out.toString();
    }
}
