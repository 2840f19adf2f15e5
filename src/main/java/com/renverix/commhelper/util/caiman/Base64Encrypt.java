/*
 * Static helpers converting between strings, byte arrays and Base64 text using Android's DEFAULT
 * flag, which adds line breaks to encoded output; each returns null for null input.
 */
package com.renverix.commhelper.util.caiman;

import android.util.Base64;

/**
 * Base64  
 *   
 */ 
public class Base64Encrypt { 
	
	 public static String getBASE64(String s) {  
	        if (s == null)  
	            return null;  
	        // getBytes and the String constructor below use the platform default charset.
	        return Base64.encodeToString(s.getBytes(), Base64.DEFAULT);  
	    }  
	 public static String getBASE64_byte(byte[] b) {  
	        if (b == null)  
	            return null;  
	        return Base64.encodeToString(b, Base64.DEFAULT);  
	    }  
	  
	    public static byte[] getByteArrFromBase64(String str) throws Exception {  
	        if (str == null)  
	            return null;  
	        return Base64.decode(str, Base64.DEFAULT);  
	    }  
	  
	    public static String getByteArrFromBase641(String str) throws Exception {  
	        if (str == null)  
	            return null;  
	        return new String(getByteArrFromBase64(str));  
	    }  
}
