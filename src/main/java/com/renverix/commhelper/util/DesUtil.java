/*
 * Wraps DES encryption and decryption for one key, plus hex conversion and a hex digest helper.
 * The constructor derives an 8-byte key and initializes one encrypting and one decrypting Cipher,
 * and every later encrypt and decrypt call reuses them. The string methods are therefore inverses:
 * encrypt(String) yields lowercase hex that decrypt(String) turns back into text.
 */
package com.renverix.commhelper.util;

import java.io.UnsupportedEncodingException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class DesUtil
{

    /**
     * Created once in the constructor; Cipher objects keep per-operation state, so concurrent
     * calls on one DesUtil share it.
     */
    private Cipher encryptCipher = null;

    private Cipher decryptCipher = null;
    
    public DesUtil(String key) throws Exception {
        Key k = getKey(key.getBytes());
        encryptCipher = Cipher.getInstance("DES");
        encryptCipher.init(Cipher.ENCRYPT_MODE, k);
        decryptCipher = Cipher.getInstance("DES");
        decryptCipher.init(Cipher.DECRYPT_MODE, k);
    }
    /** 
     * 将byte数组转换为表示16进制值的字符串， 如：byte[]{8,18}转换为：0812， 和public static 
     * byte[] hexStr2ByteArr(String strIn) 互为可逆的转换过程 
     *  
     * @param arrB 
     *            需要转换的byte数组 
     * @return 转换后的字符串 
     * @throws Exception 
     *             本方法不处理任何异常，所有异常全部抛出 
     */  
    public static String byteArr2HexStr(byte[] arrB) throws Exception {  
        int iLen = arrB.length;  
        // 每个byte用两个字符才能表示，所以字符串的长度是数组长度的两倍  
        StringBuffer sb = new StringBuffer(iLen * 2);  
        for (int i = 0; i < iLen; i++) {  
            int intTmp = arrB[i];  
            // 把负数转换为正数  
            while (intTmp < 0) {  
                // Runs at most once, since a byte is never below -128: -1 becomes 255, later
                // written as "ff".
                intTmp = intTmp + 256;  
            }  
            // 小于0F的数需要在前面补0  
            if (intTmp < 16) {  
                sb.append("0");  
            }  
            sb.append(Integer.toString(intTmp, 16));  
        }  
        return sb.toString();  
    }  
    /** 
     * 将表示16进制值的字符串转换为byte数组， 和public static String byteArr2HexStr(byte[] arrB) 
     * 互为可逆的转换过程 
     *  
     * @param strIn 
     *            需要转换的字符串 
     * @return 转换后的byte数组 
     * @throws Exception 
     *             本方法不处理任何异常，所有异常全部抛出 
     */  
    public static byte[] hexStr2ByteArr(String strIn) throws Exception {  
        byte[] arrB = strIn.getBytes();  
        int iLen = arrB.length;  
  
        // 两个字符表示一个字节，所以字节数组长度是字符串长度除以2  
        byte[] arrOut = new byte[iLen / 2];  
        for (int i = 0; i < iLen; i = i + 2) {  
            String strTmp = new String(arrB, i, 2);  
            // Each pair is read in base 16 and narrowed to a byte, so "ff" gives 255 and then -1.
            arrOut[i / 2] = (byte) Integer.parseInt(strTmp, 16);  
        }  
        return arrOut;  
    }  
    public byte[] encrypt(byte[] arrB) throws Exception{
        return encryptCipher.doFinal(arrB);
    }
    public String encrypt(String strIn) throws Exception {  
        return byteArr2HexStr(encrypt(strIn.getBytes()));  
    }
    public byte[] decrypt(byte[] arrB) throws Exception {  
        return decryptCipher.doFinal(arrB);  
    }
    /**
     * Any failure, such as malformed hex or a wrong key, is swallowed, and the initial empty value
     * is returned.
     */
    public String decrypt(String strIn) throws Exception {
    	String result = "" ;
    	try{
    		result = new String(decrypt(hexStr2ByteArr(strIn)));
    	}catch (Exception e) {
			
		}
        return result;
    }
    /**
     * Copies at most the first 8 key bytes and leaves the rest zero: "abc" gives a, b, c and five
     * zero bytes. Keys sharing their first 8 bytes therefore produce the same cipher.
     */
    private Key getKey(byte[] arrBTmp) throws Exception {  
        // 创建一个空的8位字节数组（默认值为0）  
        byte[] arrB = new byte[8];  
  
        // 将原始字节数组转换为8位  
        for (int i = 0; i < arrBTmp.length && i < arrB.length; i++) {  
            arrB[i] = arrBTmp[i];  
        }  
  
        // 生成密钥  
        Key key = new javax.crypto.spec.SecretKeySpec(arrB, "DES");  
  
        return key;  
    }
    
    public String md5(String str){
    	MessageDigest md;
		String pwd = "";
		try {
			md = MessageDigest.getInstance("");
			md.update(str.getBytes("UTF8"));
			byte[] encryption = md.digest();
			for (int i = 0; i < encryption.length; i++) {
				// OR-ing 0xFFFFFF00 forces an eight-digit hex string whose last two digits are the
				// byte, keeping leading zeros: 0x0A gives "ffffff0a", then "0a".
				pwd += Integer.toHexString((0x000000FF & encryption[i]) | 0xFFFFFF00)
						.substring(6);
			}

		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}

		// On either caught exception the digits built so far, possibly none, are returned.
		return pwd;
    }
    
    /**
     * Encrypts a sample message, decrypts the ciphertext again and prints each stage.
     */
    public static void main(String[] args) {
        try {
			DesUtil d = new DesUtil("KEY_PLACEHOLDER");
			String msg = "";
			System.out.println("加密前的字符：" + msg);
			System.out.println("加密后的字符：" + new String(d.encrypt(msg.getBytes())));
			System.out.println("解密后的字符：" + new String(d.decrypt(d.encrypt(msg.getBytes()))));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
