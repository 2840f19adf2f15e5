// Stand-in for javabase64 1.3.1 (it.sauronsoftware.base64.Base64, not served): standard Base64, no line wrap.
package it.sauronsoftware.base64;

import java.io.UnsupportedEncodingException;

public class Base64 {
    public static byte[] encode(byte[] bytes) {
        return java.util.Base64.getEncoder().encode(bytes);
    }

    public static byte[] decode(byte[] bytes) {
        return java.util.Base64.getMimeDecoder().decode(bytes);
    }

    public static String encode(String string, String charset) throws RuntimeException {
        try {
            return new String(encode(string.getBytes(charset)), "ASCII");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Unsupported charset: " + charset, e);
        }
    }

    public static String decode(String string, String charset) throws RuntimeException {
        try {
            return new String(decode(string.getBytes("ASCII")), charset);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Unsupported charset: " + charset, e);
        }
    }
}
