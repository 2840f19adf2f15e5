package com.melvenia.control.util;

import com.melvenia.control.util.client.Setting;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** Times for the service: HTTP dates in GMT, corrected by the server-minus-local offset kept in Setting. */
public class UTCCode {
	private static final String HTTP_DATE = "EEE, dd MMM yyyy HH:mm:ss 'GMT'";

	private static SimpleDateFormat gmt(String pattern) {
		SimpleDateFormat f = new SimpleDateFormat(pattern, Locale.US);
		f.setTimeZone(TimeZone.getTimeZone("GMT"));
		return f;
	}

	/** Now, as an HTTP date in GMT. */
	public static String getUTC() {
		return gmt(HTTP_DATE).format(new Date());
	}

	/** The server's now (local clock plus the saved offset), as yyyyMMddHHmmss in GMT. */
	public static String getCurrentUTC() {
		long offset = 0;
		try {
			Long saved = Setting.loadDistanceTime();
			offset = saved == null ? 0 : saved;
		} catch (Exception e) {
		}
		return gmt("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis() + offset));
	}

	public static String getDateTime() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
	}

	/** Today as yyyy-MM-dd, the form settingStartDate/EndDate are stored in. */
	public static String getCurrentDate() {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
	}

	/** Now as HH:mm:ss, the form settingStartTime/EndTime are stored in. */
	public static String getCurrentTime() {
		return new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date());
	}

	/** Today's weekday, 1 (Monday) to 7 (Sunday), as settingWeek lists them. */
	public static String getCurrentWeekOfDate() {
		int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
		return String.valueOf(day == Calendar.SUNDAY ? 7 : day - 1);
	}

	/** The server's Date header minus the local clock, in milliseconds (0 when unreadable). */
	public static Long utc2Local(String httpDate) {
		try {
			return gmt(HTTP_DATE).parse(httpDate).getTime() - System.currentTimeMillis();
		} catch (Exception e) {
			return 0L;
		}
	}
}
