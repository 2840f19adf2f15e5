/*
 * Reads an asset file into a string decoded with the charset named by sysCode. An empty string is
 * returned if opening, reading or decoding fails, and the stream is closed in finally.
 */
package com.renverix.commhelper.util;

import android.content.Context;

import java.io.InputStream;

public class LinXiFucUtil {
	public static String readFile(Context context, String fileName, String sysCode) {
		String res = "";
		InputStream in = null;
		try{
			in = context.getAssets().open(fileName);
			int length = in.available();
			byte[] buffer = new byte[length];
			in.read(buffer, 0, length);
			res = new String(buffer, sysCode);
		}catch(Exception e){
			e.printStackTrace();
		}finally{
			if(in != null){
				try{
					in.close();
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		}
		return res;
	}
}
