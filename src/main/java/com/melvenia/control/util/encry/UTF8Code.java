/*
 * Joins fields into newline-separated tokens for signing and renders bytes as a spaced hex dump.
 */
package com.melvenia.control.util.encry;

import com.melvenia.control.util.UTCCode;

import java.util.Locale;

public class UTF8Code {
    /**
     * Writes two uppercase digits and a space for each byte, so {0x0A, 0xFF} gives "0A FF ".
     */
    static String toHexDump(byte[] b) {
        String h = "";
        for (int i = 0; i < b.length; i++) {
            String x = Integer.toHexString(((int) b[i]) & 0xFF);
            if (x.length() == 1) {
                h = h + "0" + x;
            } else {
                h = h + x;
            }
            h = h + " ";
        }
        return h.toUpperCase(Locale.getDefault());
    }

    public static String utf8_code(String t, String channelId) {
        // Joins t, UTCCode.getUTC() and channelId with "\n". The UTF-8 bytes are decoded back with
        // the default charset, and any failure returns "".
        String token = t + "\n" + UTCCode.getUTC() + "\n" + channelId;
        String text = "";
        try {
            byte[] t1 = token.getBytes("UTF-8");
            text = new String(t1);
        } catch (Exception e) {
            e.printStackTrace();
            text = "";
        }
        return text;
    }

    /**
     * Joins the four fields with "\n" exactly as given, with no encoding step.
     */
    public static String utf8_code(String t, String time, String channelId, String tradeId) {
        String token = t + "\n" + time + "\n" + channelId + "\n" + tradeId;
        return token;
    }

}
