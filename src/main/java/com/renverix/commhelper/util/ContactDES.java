/*
 * Encrypts and decrypts byte arrays with DES in CBC mode with PKCS5 padding, and converts between
 * bytes and uppercase hex text. desENC and desDEC each build the DES key from identical local key
 * strings and the IV from the shared static iv field, so desDEC reverses desENC only while both
 * stay in step. Neither method throws: any failure is printed and null is returned. main
 * round-trips three strings through desENC, byte2hex, hex2byte and desDEC.
 */
package com.renverix.commhelper.util;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class ContactDES {
    /**
     * Shared by desENC and desDEC; both must see the same bytes for decryption to reverse
     * encryption.
     */
    private static byte[] iv = {};
    
    public static void main(String[] args) {
        String key = "sample12345";
        String des = byte2hex(ContactDES.desENC(key.getBytes())); 
        System.out.println(des);
        String str2 = new String(ContactDES.desDEC(ContactDES.hex2byte(des)));
        System.out.println(str2);
        
        String str3 = "1234567890+";
        String des3 = byte2hex(ContactDES.desENC(str3.getBytes())); 
        System.out.println(des3);
        String str3_1 = new String(ContactDES.desDEC(ContactDES.hex2byte(des3)));
        System.out.println(str3_1);
        
        String str4 = "";
        String des4 = byte2hex(ContactDES.desENC(str4.getBytes())); 
        System.out.println(des4);
        String str4_1 = new String(ContactDES.desDEC(ContactDES.hex2byte(des4)));
        System.out.println(str4_1);
    }

    /**
     * Reads the text two characters at a time, so a trailing odd character is ignored.
     */
    private static byte[] hex2byte(String hex) {
        byte[] bts=hex.getBytes();
        byte []result=new byte[bts.length/2];
        for(int i=0;i<result.length;i++){
         result[i]=uniteBytes(bts[i*2],bts[i*2+1]);
        }
        return result;
    }
    /**
     * Decodes each character with Byte.decode, shifts the first four bits left and XORs in the
     * second: '1' and '2' give 16 ^ 2 = 18.
     */
    private static byte uniteBytes(byte high, byte low) {
        byte []bys=new byte[1];
        bys=new byte[]{high};
        String h=new String(bys);
        byte b=Byte.decode(h+"");
        b=(byte) (b<<4);
        bys=new byte[]{low};
        String l=new String(bys);
        byte wl=Byte.decode(l+"");
        b=(byte) (b^wl);
        return b;
    }
    /**
     * Masks each byte to 0..255 and pads single digits: -1 becomes "ff" and 10 becomes "0a", and
     * the whole string is then upper-cased.
     */
    public static String byte2hex(byte[] bs) {
        String result = "";
        String temp = "";
        for (int i = 0; i < bs.length; i++) {
            temp = (java.lang.Integer.toHexString(bs[i] & 0xFF));
            if (temp.length() == 1) {
                result += "0" + temp;
            } else {
                result += temp;
            }
        }
        return result.toUpperCase();
    }

    public static byte[] desENC(byte[] data) {
        SecureRandom sr = new SecureRandom();
        byte[] result = null;
        try {
            String key = "";
            byte[] rawKeyData = key.getBytes();
            DESKeySpec dks = new DESKeySpec(rawKeyData);
            SecretKeyFactory keyFactory = SecretKeyFactory
                    .getInstance("DES");
            SecretKey key2 = keyFactory.generateSecret(dks);
            IvParameterSpec iv_p = new IvParameterSpec(iv);
            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
         cipher.init(Cipher.ENCRYPT_MODE, key2, iv_p);
            // PKCS5 padding rounds up to whole 8-byte blocks, so the 11-byte "sample12345" from
            // main yields 16 bytes, which is 32 hex characters.
            result = cipher.doFinal(data);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    public static byte[] desDEC(byte[] data) {
        SecureRandom sr = new SecureRandom();
        byte[] result = null;
        try {
            String key = "";
            byte[] rawKeyData = key.getBytes();

            DESKeySpec dks = new DESKeySpec(rawKeyData);

            SecretKeyFactory keyFactory = SecretKeyFactory
                    .getInstance("DES");

            SecretKey key2 = keyFactory.generateSecret(dks);
            IvParameterSpec iv_p = new IvParameterSpec(iv);

            Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");

            cipher.init(Cipher.DECRYPT_MODE, key2, iv_p);

            // Input must be a whole number of 8-byte blocks, or doFinal throws and the catch
            // leaves result null; the padding is stripped here.
            result = cipher.doFinal(data); 
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
