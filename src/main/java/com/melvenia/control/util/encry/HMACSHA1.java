/*
 * Computes HMAC-SHA1 in two ways. getHmacSHA1 builds the inner and outer padded keys by hand and
 * hashes them with the local SHA1 class, while getSignature delegates to the JCE Mac. getHmacSHA1
 * turns strings into bytes with the platform default charset, and getSignature uses the charset it
 * is given.
 */
package com.melvenia.control.util.encry;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HMACSHA1 {
    public static byte[] getHmacSHA1(String value, String key) {
        byte[] ipad = new byte[64];
        byte[] opad = new byte[64];
        byte[] keyb = new byte[64];
        byte[] dig = null;
        int i = 0;

        // Keys longer than the 64-byte block are first hashed down to 20 bytes. Shorter keys are
        // copied as they are, and the loop below zero-fills the rest of keyb up to 64 bytes.
        int kLength = key.getBytes().length;

        if (kLength > 64) {
            SHA1 sha1 = new SHA1();
            byte[] kb = sha1.getDigestOfBytes(key.getBytes());
            kLength = kb.length;

            for (i = 0; i < kLength; i++) {
                keyb[i] = kb[i];
            }

        } else {
            byte[] kb = key.getBytes();

            for (i = 0; i < kb.length; i++) {
                keyb[i] = kb[i];
            }
        }

        while (kLength < 64) {
            keyb[kLength] = (byte) 0x00;
            kLength++;
        }

        for (i = 0; i < 64; i++) {

            // XORs the key with the inner and outer pad bytes. The result is computed as SHA1(opad
            // || SHA1(ipad || value)).
            ipad[i] = (byte) (keyb[i] ^ 0x36);
            opad[i] = (byte) (keyb[i] ^ 0x5c);
        }

        SHA1 sha1i = new SHA1();
        byte[] iph = sha1i.getDigestOfBytes(concat(ipad, value.getBytes()));

        SHA1 sha1o = new SHA1();
        dig = sha1o.getDigestOfBytes(concat(opad, iph));

        return dig;
    }

    /**
     * Returns a new array holding bs1 followed by bs2, so neither input is changed.
     */
    private static byte[] concat(byte[] bs1, byte[] bs2) {

        byte[] out = new byte[bs1.length + bs2.length];

        for (int i = 0; i < bs1.length; i++) {
            out[i] = bs1[i];
        }
        for (int i = 0; i < bs2.length; i++) {
            out[bs1.length + i] = bs2[i];
        }
        return out;
    }

    public static byte[] getSignature(String encryptText, String encryptKey, String charsetName) {
        byte[] result = null;
        Mac mac;
        try {
            mac = Mac.getInstance("HmacSHA1");
            // Both the key and the text are encoded with charsetName, so a charset the platform
            // does not know ends in the UnsupportedEncodingException branch.
            SecretKeySpec key = new SecretKeySpec((encryptKey).getBytes(charsetName), "HmacSHA1");
            mac.init(key);
            result = mac.doFinal((encryptText).getBytes(charsetName));
            mac.doFinal();
        } catch (InvalidKeyException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }
}
