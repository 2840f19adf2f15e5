/*
 * Reads per-id TCP byte counters from /proc/uid_stat/<id>/tcp_snd and tcp_rcv, whose content is a
 * decimal number, returning 0 when the file is absent. readInStream loads the whole file and
 * closes the stream.
 */
package com.renverix.commhelper.util.netmonitor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * 流量监控模块
 */
public class TraGet {
	public static String readInStream(FileInputStream inStream) {  
	      
	    // Reads in 1024-byte chunks and decodes with the platform default charset; an IOException
	    // yields null.
	    ByteArrayOutputStream outStream =  new ByteArrayOutputStream();  
	    byte[] buffer = new byte[1024];  
	    try {
	        int length = -1;  
	        while((length = inStream.read(buffer)) != -1)   {  
	            outStream.write(buffer, 0, length);  
	        }  
	        inStream.close();  
	        outStream.close();  
	        return outStream.toString();  
	    } catch (IOException e) {
	        e.printStackTrace();
	    }
	      
	    return null;  
	  }  
	
	public static long getTx(int pid){
		long long_tx=0;
		String path="/proc/uid_stat/"+String.valueOf(pid)+"/tcp_snd";
		File file=new File(path);
		
		// A missing file leaves 0 as the result.
		if(file.exists()){
			
			try {
				FileInputStream f=new FileInputStream(file);
				String mystr=readInStream(f);
				mystr=mystr.trim();
				// Whitespace such as a trailing newline is trimmed before parsing.
				long_tx=Long.parseLong(mystr);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			
		}
	 return(long_tx);
	}
	
	public static long getRx(int pid){
		long long_rx=0;
		// Same as getTx but for received bytes.
		String path="/proc/uid_stat/"+String.valueOf(pid)+"/tcp_rcv";
		File file=new File(path);
		
		if(file.exists()){
			
			try {
				FileInputStream f=new FileInputStream(file);
				String mystr=readInStream(f);
				
				mystr=mystr.trim();
				long_rx=Long.parseLong(mystr);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			}
			
		}
	 return(long_rx);
	}
	
	


}
