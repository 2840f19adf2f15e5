/*
 * Converts between strings and bytes in a named charset. A null value passes through as null, and
 * an unsupported charset name becomes an IllegalStateException whose message starts with that
 * name.
 */
package com.renverix.commhelper.codec;

import java.io.UnsupportedEncodingException;

public final class CharsetCodec {
	
	 public static byte[] encode(final String value, final String charset) {
	        try {
	        	return value == null ? null : value.getBytes(charset);
	        } catch (final UnsupportedEncodingException e) {
	            throw encodingError(charset, e);
	        }
	    }
	 
	 private static IllegalStateException encodingError(final String charset, final UnsupportedEncodingException e ){
	        return new IllegalStateException(charset+": " + e);	
	 }

	public static String decode(byte[] sumStr,String charset) {
		try {
			return sumStr == null ? null : new String(sumStr,charset);
        } catch (final UnsupportedEncodingException e) {
            throw encodingError(charset, e);
        }
	}
}
