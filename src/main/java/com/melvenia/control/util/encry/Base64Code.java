/*
 * Wraps the sauronsoftware Base64 codec and swaps '+' for '-' and '/' for '_' so the output is
 * URL-safe. The String overloads work on UTF-8 text and the byte overloads work on raw bytes, and
 * null input yields "".
 */
package com.melvenia.control.util.encry;

import it.sauronsoftware.base64.Base64;

public class Base64Code {

    public static String encodedBase64(String token) {
        String result = "";
        // Empty text is treated like null and also returns "".
        if (token != null && !token.equals("")) {
            result = Base64.encode(token, "UTF-8");
            result = result.replaceAll("\\+", "-");
            result = result.replaceAll("/", "_");
        }
        return result;
    }

    public static String decodedBase64(String token) {
        String result = "";
        if (token != null && !token.equals("")) {
            // Reverses the character swaps before decoding, so it accepts the output of
            // encodedBase64(String).
            result = token.replaceAll("-", "\\+");
            result = result.replaceAll("_", "/");

            result = Base64.decode(result, "UTF-8");
        }
        return result;
    }

    public static String encodedBase64(byte[] token) {
        String result = "";
        if (token != null) {
            result = new String(Base64.encode(token));
            result = result.replaceAll("\\+", "-");
            result = result.replaceAll("/", "_");
            // Unlike encodedByteBase64, this overload also strips the '=' padding.
            result = result.replaceAll("=", "");
        }
        return result;
    }

    public static String encodedByteBase64(byte[] token) {
        String result = "";
        if (token != null) {
            result = new String(Base64.encode(token));
            result = result.replaceAll("\\+", "-");
            result = result.replaceAll("/", "_");
        }
        return result;
    }

}
