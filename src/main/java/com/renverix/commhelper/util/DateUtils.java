/*
 * Formats the current date, shifted months or given dates with SimpleDateFormat, and turns date
 * strings back into dates or shorter strings. Every method makes its own formatter, so no
 * formatter state is shared between calls. Parse failures are printed and answered with null or an
 * empty string rather than thrown.
 */
package com.renverix.commhelper.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

	/**
	 * 获得当前月份
	 */
	public static String getNowMonth() {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM");
		return df.format(new Date());
	}

	/**
	 * 获得当前月份
	 */
	public static String getNowMonthDat() {
		SimpleDateFormat df = new SimpleDateFormat("");
		return df.format(new Date());
	}

	/**
	 * 日期格式化工具类
	 */
	public static String getNetWidgetTime() {
		 SimpleDateFormat sdf = new SimpleDateFormat("");
		 return sdf.format(new Date());
	}

	/**
	 * 获得当前月份
	 */
	public static String getNowMonth2() {
		SimpleDateFormat df = new SimpleDateFormat("MM");
		return df.format(new Date());
	}

	/**
	 * 获得当前月份-用于标题处显示
	 */
	public static String getNowMonthCn() {
		SimpleDateFormat df = new SimpleDateFormat("");
		return df.format(new Date());
	}

	/**
	 * 获得当前月份-用于切换月份按钮的显示
	 */
	public static String[] getNowMonthCns() {
		String monthCn = getNowMonthCn();
		// Index 0 repeats getNowMonthCn around " - "; index 1 is the four-digit-year,
		// two-digit-month value from getNowMonth.
		String[] monthCns = { monthCn + " - " + monthCn, getNowMonth() };
		return monthCns;
	}

	/**
	 * 获取当前日期
	 */
	public static String getToday() {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		return df.format(new Date());
	}

	/**
	 * 获取上个月的月份
	 */
	public static String getMonth() {
		int month = 12;
		try {
			Calendar cal = Calendar.getInstance();
			
			// Calendar.MONTH is zero-based, so the raw value equals the previous month's number:
			// in March it is 2, and January's 0 becomes 12.
			month = cal.get(Calendar.MONTH);
			if (month == 0) {
				month = 12;
			}
		} catch (Exception e) {
		}
		return month + "";
	}
	
	public static String getMonthByReduce(int monthLong)
	  {
	    SimpleDateFormat df = new SimpleDateFormat("yyyyMM");
	    String month = "";
	    try
	    {
	      Calendar cal = Calendar.getInstance();

	      // A negative count moves back and Calendar carries across years: -1 in January yields
	      // December of the prior year as yyyyMM.
	      cal.add(Calendar.MONTH, monthLong);
	      Date resultDate = cal.getTime();
	      month = df.format(resultDate);
	    }
	    catch (Exception e)
	    {
	    }
	    return month;
	  }

	/**
	 * 时间转换 字符转成日期
	 */
	public static Date strToDate(String dateString) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = null;
		try {
			date = sdf.parse(dateString);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * 时间转换 日期转成字符串
	 */
	public static String dateToStr(Date date) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return sdf.format(date);
	}
	
	public static String strToStrFormat(String dateString)
	  {
	    SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
	    Date date = null;
	    try
	    {
	      date = sdf.parse(dateString);
	    } catch (ParseException e) {
	      e.printStackTrace();
	      return "";
	    }
	    // Date.getMonth is zero-based, hence the +1; an input ending in "07" returns "7" with no
	    // leading zero.
	    return date.getMonth() + 1 + "";
	  }
	
	/**
	 * 时间转换 进行字符串时间转换
	 */
	public static String strToFormat(String dateString) {
		String dateStr = "";
		// Each segment is added only once the string reaches its end index: length 4 or 5 keeps
		// the year part, 6 or 7 adds the month part, 8 or more adds the day part, and anything
		// past index 8 is dropped.
		if (dateString.length() >= 4) {
			dateStr = dateStr + dateString.substring(0, 4) + "";
		}
		if (dateString.length() >= 6) {
			dateStr = dateStr + dateString.substring(4, 6) + "";
		}
		if (dateString.length() >= 8) {
			dateStr = dateStr + dateString.substring(6, 8) + "";
		}
		return dateStr;
	}
}
