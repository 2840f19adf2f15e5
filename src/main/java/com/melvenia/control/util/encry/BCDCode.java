/*
 * Converts between ASCII hex text and packed bytes. ASCII_To_BCD packs two hex characters into
 * each byte through hexCharToValue, and bcd2Str unpacks bytes back into uppercase hex text.
 */
package com.melvenia.control.util.encry;

public class BCDCode {

    /**
     * Packs asc_len characters with the high nibble first. An odd length gets a zero low nibble in
     * the last byte, so "1A3" gives {0x1A, 0x30}.
     */
    public byte[] ASCII_To_BCD(byte[] ascii, int asc_len) {
        byte[] bcd = new byte[(asc_len + 1) / 2];
        int j = 0;
        for (int i = 0; i < (asc_len + 1) / 2; i++) {
            bcd[i] = this.hexCharToValue(ascii[j++]);
            byte b2 = 0;
            if (j >= asc_len) {
                b2 = 0;
            } else {
                b2 = this.hexCharToValue(ascii[j++]);
            }
            bcd[i] = (byte) ((b2 + (bcd[i] << 4)));
        }
        return bcd;
    }

    private byte hexCharToValue(byte ch) {
        byte result = 0;
        // Digits and both letter cases map to 0–15. Any other character falls through to ch minus
        // '0' with no range check.
        if (ch >= '0' && ch <= '9') {
            result = (byte) (ch - 0x30);
        } else if (ch >= 'A' && ch <= 'F') {
            result = (byte) (ch - 'A' + 10);
        } else if (ch >= 'a' && ch <= 'f') {
            result = (byte) (ch - 'a' + 10);
        } else {
            result = (byte) (ch - 0x30);
        }
        return result;
    }

    public String bcd2Str(byte[] bytes) {
        char temp[] = new char[bytes.length * 2], val;

        for (int i = 0; i < bytes.length; i++) {
            // Each byte yields two uppercase digits, high nibble first, so {0x1A, 0x30} gives
            // "1A30".
            val = (char) (((bytes[i] & 0xf0) >> 4) & 0x0f);
            temp[i * 2] = (char) (val > 9 ? val + 'A' - 10 : val + '0');
            val = (char) (bytes[i] & 0x0f);
            temp[i * 2 + 1] = (char) (val > 9 ? val + 'A' - 10 : val + '0');
        }
        return new String(temp);
    }

}
