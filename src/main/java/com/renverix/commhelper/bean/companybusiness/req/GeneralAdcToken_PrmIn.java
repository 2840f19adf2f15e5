/*
 * Token payload whose defaults are captured once at construction: timestamp, app version, screen
 * size, device model and login phone; username, flowtype and eccode are left for the caller.
 */
package com.renverix.commhelper.bean.companybusiness.req;

import android.os.Build;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.StringOperate;
import com.renverix.commhelper.view.activity.TabHostActivity;

public class GeneralAdcToken_PrmIn {
	public String username;
	public String Date = System.currentTimeMillis() + "";
	public String device = "Android";
	public String ver = StringOperate.getString(R.string.app_ver);
	/**
	 * Width and height are joined with no separator, so a 1080 by 1920 screen gives "10801920";
	 * framesize repeats the same value.
	 */
	public String resolution = TabHostActivity.screenWidth + ""
			+ TabHostActivity.screenHeight;
	public String framesize = TabHostActivity.screenWidth + ""
			+ TabHostActivity.screenHeight;
	public String unittype = Build.MODEL;
	public String flowtype;
	public String eccode;
	public String fromtelphone = PhoneInfoUtils.getLoginPhoneNum();
}
