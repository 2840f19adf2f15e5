/*
 * Encrypts and decrypts strings with Triple DES (DESede) under a fixed passphrase and
 * Base64-encodes the ciphertext. build3DesKey turns the passphrase into the 24-byte key that both
 * directions share. The transformation names only the algorithm, so the provider's default mode
 * and padding apply.
 */
package com.melvenia.control.util.encry;

import it.sauronsoftware.base64.Base64;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class SecretUtils {
    private final static String cipherAlgorithm = "DESede";
    private final static String keyPassphrase = "YOUR_3DES_KEY";

    /**
     * Returns "" for null or blank input, or after any failure once the trace is printed. The
     * plain text is turned into bytes with the platform default charset.
     */
    public static String encryptMode(String content) {
        String returnString = "";
        try {
            // The trim applies only to the blank check, and the untrimmed content is what gets
            // encrypted.
            if (null != content && !content.trim().equals("")) {
                byte[] src = content.getBytes();
                SecretKeySpec key = new SecretKeySpec(build3DesKey(keyPassphrase), cipherAlgorithm);
                Cipher c1 = Cipher.getInstance(cipherAlgorithm);
                c1.init(Cipher.ENCRYPT_MODE, key);
                
                returnString = new String(Base64.encode(c1.doFinal(src)));
            }
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        } catch (NoSuchPaddingException e2) {
            e2.printStackTrace();
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        return returnString;
    }

    /**
     * Expects Base64 text produced by encryptMode. Null or blank input, or any failure, returns
     * null rather than "".
     */
    public static String decryptMode(String content) {
        String returnString = null;
        try {
            if (null != content && !content.trim().equals("")) {
                byte[] src = Base64.decode(content.getBytes());
                SecretKeySpec key = new SecretKeySpec(build3DesKey(keyPassphrase), cipherAlgorithm);
                Cipher c1 = Cipher.getInstance(cipherAlgorithm);
                c1.init(Cipher.DECRYPT_MODE, key);
                returnString = new String(c1.doFinal(src));
            }
        } catch (NoSuchAlgorithmException e1) {
            e1.printStackTrace();
        } catch (NoSuchPaddingException e2) {
            e2.printStackTrace();
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        return returnString;
    }

    /**
     * Copies at most 24 UTF-8 bytes of the passphrase. A 10-byte passphrase leaves bytes 10–23 as
     * zero, and a longer one is cut off at 24.
     */
    public static byte[] build3DesKey(String keyStr) throws UnsupportedEncodingException {

        byte[] key = new byte[24];

        byte[] temp = keyStr.getBytes("UTF-8");

        if (key.length > temp.length) {
            System.arraycopy(temp, 0, key, 0, temp.length);
        } else {
            System.arraycopy(temp, 0, key, 0, key.length);
        }
        return key;
    }

}
