/*
 * Builds request signatures in three ways. getSignature computes an HMAC-SHA1 over a time-based
 * token, keyed by the phone number or IMEI. The two AES methods encrypt text under a key given as
 * hex, and cipherSSO encrypts with AES-CBC and returns uppercase hex. Results pass through
 * Base64Code or toHex.
 */
package com.melvenia.control.util.encry;

import com.melvenia.control.util.PrintLog;
import com.melvenia.control.util.client.AppConfigDP;

import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class Signature {
	private static final String HEX_DIGITS = "0123456789ABCDEF";
	
	/**
	 * An authtype of "7" selects imei instead of mobile as the HMAC key, and the message is
	 * utf8_code(time, AppConfigDP.api). A null or empty key, or any exception, gives "". The
	 * output keeps its '=' padding.
	 */
	public static String getSignature(String mobile,String authtype,String imei,String time) {
		String text = mobile;
		try {
			if(authtype!=null&&!authtype.equals("")&&authtype.equals("7")){
				text = imei;
			} 

			PrintLog.i("统一登录sdk鉴权认证方式", "鉴权方式:"+authtype+"号码："+text);

			String sign = text;
			if (sign != null && !sign.equals("")) {
				byte[] byte_token = HMACSHA1.getHmacSHA1(
						UTF8Code.utf8_code(time, AppConfigDP.api),
						sign);
				text = Base64Code.encodedByteBase64(byte_token);
			} else {
				text = "";
			}
		} catch (Exception e) {
			e.printStackTrace();
			text = "";
		}
		return text;
	}
	
	public static String getPasswordSignature(String info) {
		AESCode aesCode = new AESCode();
		
		String encryptkey = "YOUR_AES_KEY_HEX";
		
		// ASCII_To_BCD packs the hex text into half as many bytes before AESCode.toKey builds the
		// key from them.
		Key key = aesCode.toKey(new BCDCode().ASCII_To_BCD(encryptkey.getBytes(), encryptkey.length()));
		
		byte[] byte_token = null;
		
		// If encryption fails, byte_token stays null and the byte[] overload of encodedBase64
		// returns "".
		try {
			byte_token = aesCode.encrypt(info.getBytes(), key);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return Base64Code.encodedBase64(byte_token);
	}

	/**
	 * Follows the same steps as getPasswordSignature, returning padless URL-safe Base64.
	 */
	public static String getIMEISignature(String info) {
		AESCode aesCode = new AESCode();
		
		String encryptkey = "YOUR_AES_KEY_HEX";
		
		Key key = aesCode.toKey(new BCDCode().ASCII_To_BCD(encryptkey.getBytes(), encryptkey.length()));				
		
		byte[] byte_token = null;
		
		try {
			byte_token = aesCode.encrypt(info.getBytes(), key);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return Base64Code.encodedBase64(byte_token);
	}	
	
	public static String cipherSSO(String strKey, String strText) throws Exception{
     	// The key bytes serve as both key and IV, so strKey has to encode to 16 bytes, the AES
     	// block size that CBC requires for the IV.
     	IvParameterSpec mIvParameterSpec =new IvParameterSpec(strKey.getBytes());  
     	SecretKeySpec mKeySpec = new SecretKeySpec(strKey.getBytes(), "AES");  
     	Cipher mCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");  
     	mCipher.init(Cipher.ENCRYPT_MODE, mKeySpec, mIvParameterSpec);  
     	byte[] encryptedData = mCipher.doFinal(strText.getBytes());  
		return toHex(encryptedData);
     }
	public static String toHex(String txt) {
      
        // Encodes the text with the platform default charset.
        return toHex(txt.getBytes());
       
    }
	
	/**
	 * Null input gives "". Otherwise each byte becomes two uppercase digits, high nibble first.
	 */
	public static String toHex(byte[] buf) {
      
      if (buf == null){
      	return "";
  }
      StringBuffer result = new StringBuffer(2 * buf.length);
      for (int i = 0; i < buf.length; i++) {
          appendHex(result, buf[i]);
      }
      return result.toString();
     
    }
	 private static void appendHex(StringBuffer sb, byte b) {
         sb.append(HEX_DIGITS.charAt((b >> 4) & 0x0f)).append(HEX_DIGITS.charAt(b & 0x0f));
     }
	 
	 public static void main(String[] args) {
		}


}
