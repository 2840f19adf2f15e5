/*
 * Wraps android.util.Log in static methods; i, d, v and the timing calls log only while the
 * constant DEBUG is true, whereas e and w always log.
 */
package com.renverix.commhelper.util;

import android.util.Log;

/**
 *  程序日志,唯一出口,所有日志由此输出
 *  正式发布时 DEBUG 置为false;  LOGIN_DEBUG = false
 */
 public class LogUtils {
   public static final boolean DEBUG = false;
   public static final boolean LOGIN_DEBUG = false;
   private static long curTime;

 	private LogUtils() {

 	}

 	public static void i(String tag, String msg) {
 		if (DEBUG) {
 			Log.i(tag, msg);
 		}
 	}

 	public static void d(String tag, String msg) {
 		if (DEBUG) {
 			Log.d(tag, msg);
 		}
 	}

 	public static void e(String tag, String msg) {
 		Log.e(tag, msg);
 	}

 	public static void v(String tag, String msg) {
 		if (DEBUG) {
 			Log.v(tag, msg);
 		}
 	}
 	
 	public static void w(String tag, String msg) {
 		Log.w(tag, msg);
 	}
 	
 	public static void time(String tag, String msg) {
 	  if (DEBUG) {
 	   long temp = System.currentTimeMillis();
 	   // Appends the milliseconds since the last resetTime or time call; curTime starts at 0, so a
 	   // call before any reset logs the full epoch time.
 	   Log.d(tag,msg + (temp - curTime));
 	   curTime = temp;
 	  }
 	}
 	
 	public static void resetTime(){
 	  if (DEBUG) {
 	   curTime = System.currentTimeMillis();
 	  }
 	}

}
