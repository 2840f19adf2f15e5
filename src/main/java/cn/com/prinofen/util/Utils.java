/*
 * Static helpers for escaping and unescaping XML entities through two index-paired tables, turning
 * timestamps into conversation labels, reducing PCM samples to a one-byte loudness level, and
 * stripping dialing prefixes from long phone numbers. The methods do not call one another; the
 * only shared state is the two static formatters and the tag tables.
 */
package cn.com.prinofen.util;

import cn.com.prinofen.LogF;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Utils {
	
	private static final SimpleDateFormat mSimpleDateFormatToString  = new SimpleDateFormat("MM月dd日  HH:mm");
	private static final SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("HH:mm");
	
	/**
	 * The two tables are paired by index, so XML_TAG[i] is escaped as XML_TAG_ESCAPE[i]; '&' sits
	 * first so encoding handles it before the others.
	 */
	public static String[] XML_TAG = { "&", "<", ">", "\"", "'", "\n", "\r" };
	public static String[] XML_TAG_ESCAPE = { "&amp;", "&lt;", "&gt;", "&quot;", "&apos;", "&#xa;", "&#xd;" };
	
	private static final String[] PHONE_PREFIX = {
	    "+86",
	    "17951",
	    "12593",
	};
	
	public static String xmlEncode(String str) {
		if (str != null) {
			for (int i = 0; i < XML_TAG.length; i++) {
				// Escaping & first keeps the ampersands added by later entities from being escaped
				// again; none of the tags are regex metacharacters, so replaceAll matches them
				// literally.
				str = str.replaceAll(XML_TAG[i], XML_TAG_ESCAPE[i]);
			}
		}
		return str;
	}

	public static String xmlDecode(String str) {
		if (str != null) {
			int len = XML_TAG_ESCAPE.length;
			// Runs backwards so &amp; is decoded last, e.g. "&amp;lt;" becomes "&lt;" rather than
			// "<".
			for (int i = len - 1; i >= 0; i--) {
				str = str.replaceAll(XML_TAG_ESCAPE[i], XML_TAG[i]);
			}
		}
		return str;
	}
	
	public static long formatDateStringToTimeMillis(String dateStr){
		long time = 0;
		
		try {
			SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			Date date = simpleDateFormat.parse(dateStr);
			time = date.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
			// An unparseable string yields the current time rather than an error.
			time = System.currentTimeMillis();
		}
		return time;
	}

	/**
	 * 格式化会话页面的时间显示<br>
	 * 	1: 时间差小于3分钟且分钟数相同不显示；<br>
	 *  2: 当天显示 HH:mm;<br>
	 *  3：昨天 显示  昨天时间 HH:mm ;<br>
	 *  4: 其他时间显示： MM月dd日  HH:mm
	 *  
	 */
	public static String formatDateToConversationStyle(long currentTime, long preTime){
		String dateString = null;
		Date date = null;
		try{
			 date = new Date(currentTime);
			 
			 Date preDate = new Date(preTime);
			 
			 Date nowDate = new Date();
			 
			 /* 今天的起始时间 */
			 long dayBegin=0,dayEnd=0;
			 Calendar ca=Calendar.getInstance();
			 ca.set(ca.get(Calendar.YEAR), ca.get(Calendar.MONTH), ca.get(Calendar.DATE), 0, 0, 0);
			 dayBegin=ca.getTimeInMillis();
			 // dayEnd is the milliseconds elapsed since today's midnight, e.g. at 10:00 a message
			 // from 23:00 yesterday is 11 h old, above 10 h but within 34 h, so it is labelled '昨天
			 // 23:00'.
			 dayEnd = nowDate.getTime() - dayBegin;
			 
			 /* 计算时间差的 */
			 long currentDateLong = date.getTime();
			 int currentMin = date.getMinutes();
			 
			 long preDateLong = preDate.getTime();
			 int preMin = preDate.getMinutes();
			 // When the message is under 3 minutes after preTime and shows the same minute,
			 // dateString stays null and no time label is shown.
			 if ((currentDateLong - preDateLong)>=3*60*1000 || currentMin != preMin) {// 与前一条相差3分钟以上或分钟数不同
				 /* 当前时间和压入时间的差值 */
				 long timeMillis = nowDate.getTime() - currentDateLong;
				 if ( timeMillis <= dayEnd) {
					dateString = mSimpleDateFormat.format(date);
				} else if (timeMillis > dayEnd	&& timeMillis <= (dayEnd + 24 * 60 * 60 * 1000)) {
					dateString = "昨天 " + mSimpleDateFormat.format(date);
				}
				else {
					dateString = mSimpleDateFormatToString.format(date);
				}
			 }
		}catch(Exception e){
			LogF.e("tag", "ConversationAdapter.......format date stirng error");
			dateString = mSimpleDateFormatToString.format(date);
		}
		return dateString;
	}
	
	/**
	 * Both extremes start at 0, so min is never positive and max never negative; only the first
	 * size samples are scanned.
	 */
	public static byte getWaveLevel(short[] wave, int size) {
		short min = 0;
		short max = 0;
		for(int i = 0; i < size; i++) {
			if(wave[i] > max) {
				max = wave[i];
			}
			if(wave[i] < min) {
				min = wave[i];
			}
		}

		// The extreme with the larger magnitude wins, with min taking ties when negative, and its
		// high byte is returned with its sign, e.g. max 1000 and min -3000 give -3000 >> 8 = -12.
		short mark = max;
		if(min < 0) {
			mark = min;
		}
		if(Math.abs(max) > Math.abs(min)) {
			mark = max;
		}
		return (byte) (mark>>8);
	}
	
	
	/**
	 * 去掉号码中带的冗余前缀
	 */
	public static String delPhonePrefix(String phone) {
	    // Only numbers longer than 11 characters are touched, and only the first matching prefix
	    // is removed, e.g. '+86' followed by 11 digits loses the '+86'; phone must not be null.
	    if (phone.length() > 11) {
	        int arrayLen = PHONE_PREFIX.length;
	        for (int i = 0; i < arrayLen; i++) {
	            if (phone.startsWith(PHONE_PREFIX[i])) {
	                phone = phone.substring(PHONE_PREFIX[i].length());
	                break;
	            }
	        }
	    }
	    return phone;
	}
}
