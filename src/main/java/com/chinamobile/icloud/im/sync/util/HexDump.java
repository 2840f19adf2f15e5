/*
 * Turns a byte array into uppercase hex, two characters per byte, so an empty array gives "".
 */
package com.chinamobile.icloud.im.sync.util;

public class HexDump {
    private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

    public static String toHexString(byte[] array) {
        char[] buf = new char[array.length * 2];
        for (int i = 0; i < array.length; i++) {
            // The shift widens a negative byte with sign bits, and the 0x0F mask keeps only the
            // high nibble; e.g. (byte) 0xAB gives 'A' here and 'B' below.
            buf[i * 2] = DIGITS[(array[i] >>> 4) & 0x0F];
            buf[i * 2 + 1] = DIGITS[array[i] & 0x0F];
        }
        return new String(buf);
    }
}
