/*
 * Logs named wall-clock timing intervals. start stores the current time under a tag, and end looks
 * that time up, removes it and logs the elapsed milliseconds along with any extra parameters. Two
 * other methods log SystemClock readings.
 */
package cn.com.prinofen.test;

import android.os.SystemClock;

import cn.com.prinofen.LogF;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class TestTimeRangeUtil {

	private static final String sTag = "TimeR";
	/**
	 * Holds one start time per tag. Starting the same tag again keeps only the later time.
	 */
	private static final Map<String, Long> sTags = new HashMap<String, Long>();

	public static void uptimeMillis() {
		LogF.d(sTag, "系统从启动到当前处于非休眠期的时间：" + SystemClock.uptimeMillis() + " 毫秒");
	}
	
	public static void elapsedRealTime() {
		LogF.d(sTag, "系统从启动到现在的时间：" + SystemClock.elapsedRealtime() + " 毫秒");
	}
	
	public static void start(String tag) {
		long time = new Date().getTime();
		sTags.put(tag, time);
		LogF.d(sTag, ">>>>>> 计时开始<" + tag + ">");
	}

	public static void end(String tag, String... params) {
		Long time = sTags.get(tag);
		if (time != null) {
			// Removing the entry means a second end for the same tag logs that timing never
			// started.
			sTags.remove(tag);
			long ms = new Date().getTime() - time;
			LogF.d(sTag, ">>>>>> 计时结束<" + tag + ((params != null && params.length > 0) ? "，"
					+ Arrays.toString(params) : "") + ">，用时：" + ms + " 毫秒");
		} else {
			LogF.d(sTag, ">>>>>> 计时没有开始<" + tag + ">");
		}
	}
}
