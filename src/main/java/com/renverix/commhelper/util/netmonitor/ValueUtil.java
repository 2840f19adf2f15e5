/*
 * Small helpers: one shows a plan quota in megabytes on a NetFlowText, one keeps a weekly refresh
 * flag in Share.getShareNet preferences, and one changes full-width characters to their half-width
 * forms.
 */
package com.renverix.commhelper.util.netmonitor;

import android.content.SharedPreferences;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.view.custom.NetFlowText;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ValueUtil {

	/**
	 * 需要注意：值的单位是M，为"0"或"- "时显示红色的"- "，否则转换为字节显示
	 */
	public static void setNetQuotaValue(NetFlowText text, String value) {
		if (value.equals("0") || value.equals("- ")) {
			text.setValueColor(R.color.red);
			text.setValue("- ");
		} else {
			text.setValueColor(R.color.netValue2);
			// Text such as "3" is taken as megabytes and passed on as 3145728 bytes. Non-numeric
			// text throws NumberFormatException.
			text.setFlowBytes(Long.valueOf(Integer.valueOf(value).intValue() * 1024 * 1024L));
		}
	}

	/**
	 * 判断网站数据是否更新了，一周更新一次
	 **/
	public static void isUpNet() {
		SharedPreferences shareNet = Share.getShareNet();
		Date nowDate = new Date();
		SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
		String nowday = sf.format(nowDate);// 现在时间

		LogUtils.i("TAG_RECEIVER", "当前日期=" + nowday);
		String oldday = shareNet.getString("uday", null);
		// On the first run the date is stored with ustat false. Later, ustat is only set to true
		// here, and nothing in this method sets it back.
		if (oldday == null) {
			SharedPreferences.Editor edit = shareNet.edit();
			edit.putString("uday", nowday);
			edit.putBoolean("ustat", false);
			edit.commit();
		} else {
			Date olDate = null;
			try {
				olDate = sf.parse(oldday);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			if (olDate != null) {
				// The stored date is parsed to midnight while now includes the time of day. The
				// 604800000 ms limit is therefore passed from the seventh calendar day onward. An
				// unparseable stored date leaves the preferences as they are.
				long c = nowDate.getTime() - olDate.getTime();
				LogUtils.i("TAG_RECEIVER", "betweenTime=" + c);
				if (c > 1000 * 60 * 60 * 24 * 7) {// 超过7天
					SharedPreferences.Editor edit = shareNet.edit();
					edit.putString("uday", nowday);
					edit.putBoolean("ustat", true);
					edit.commit();
				}
			}
		}
	}

	// 将全角字符转为半角
	public static String ToDBC(String input) {
		char[] c = input.toCharArray();
		for (int i = 0; i < c.length; i++) {
			// The ideographic space (12288) becomes an ASCII space. Characters 65281 to 65374 are
			// moved down by 65248 to ASCII 33 to 126, so '１' (65297) becomes '1'.
			if (c[i] == 12288) {
				c[i] = (char) 32;
				continue;
			}
			if (c[i] > 65280 && c[i] < 65375)
				c[i] = (char) (c[i] - 65248);
		}
		return new String(c);
	}

}
