/*
 * Decides whether a page's first-run guide should appear and, if so, opens GuideActivity with the
 * page type. Each type maps to a boolean key in the guide_prefer preferences that defaults to
 * true. isFirstShow reads that key and writes false in the same call, so each guide opens at most
 * once until the preference data is cleared. Because showGuide is synchronized, concurrent
 * showGuide calls for one type cannot both see the flag as true.
 */
package com.renverix.commhelper.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.renverix.commhelper.view.activity.GuideActivity;

/**
 * 显示各个页面的引导界面
 */

public class GuideUtil {
	
	/**
	 * Type codes passed to showGuide and forwarded to GuideActivity as the type extra.
	 */
	public static final int GUIDE_TYPE_NAVIGATION_BAR = 0;
	public static final int GUIDE_TYPE_CONTACT_MORE = 1;
	public static final int GUIDE_TYPE_DIAL = 2;
	public static final int GUIDE_TYPE_SMS_LIST = 3;
	public static final int GUIDE_TYPE_NEW_SMS = 4;
	public static final int GUIDE_TYPE_COLOR_PRINT = 5;
	public static final int GUIDE_TYPE_COLOR_RING = 6;
	public static final int GUIDE_TYPE_CENTER = 7;
	public static final int GUIDE_TYPE_CONTACT_COMPANY = 8;
	public static final int GUIDE_TYPE_SMS_GROUP_LIST = 9;
	
	private static final String PREFER_NAME = "guide_prefer";
	
	//导航栏是否显示过
	private static final String PRE_IS_FIRST_NAVIGATION = "isfirst_navigation";
	//联系人是否显示过
	private static final String PRE_IS_FIRST_CONTACT_MORE = "isfirst_contact_guide";
	//拨号页面是否显示过
	private static final String PRE_IS_FIRST_DIAL = "isfirst_dial";
	//短信页面是否显示过
	private static final String PRE_IS_FIRST_SMS_LIST = "isfirst_sms";
	//写短信页面是否显示过
	private static final String PRE_IS_FIRST_NEW_SMS = "isfirst_sms_list";
	//是否第一次彩印
	private static final String PRE_IS_FIRST_COLOR_PRINT = "isfirst_color_print";
	//是否第一次彩铃
	private static final String PRE_IS_FIRST_COLOR_RING = "isfirst_color_ring";
	//中心是否显示过
	private static final String PRE_IS_FIRST_CENTER = "isfirst_center";
	//公司联系页面
	private static final String PRE_IS_FIRST_COMPANY = "isfirst_contact_company_guide";
	//群发短信引导页
	private static final String PRE_IS_FIRST_SMS_GROUP_LIST = "isfirst_smsgroup";
	//短信开窗是否第一次显示与置顶操作相关
	public static final String PRE_IS_FIRST_SET_TOP = "isfirst_set_top";
	/**
	 * 开始引导界面
	 * @param context 上下文
	 * @param type 传入的类型
	 */
	public static synchronized void showGuide(Context context,int type) {
		// Only seven types are handled. NEW_SMS, COLOR_PRINT, COLOR_RING and any unknown value
		// fall to default and return without opening anything.
		switch (type) {
		case GUIDE_TYPE_NAVIGATION_BAR://主界面
			// The check also marks the guide as shown, so it is not offered again even if starting
			// the activity later fails.
			if(!isFirstShow(context, PRE_IS_FIRST_NAVIGATION)){
				return;
			}
			break;
		case GUIDE_TYPE_CONTACT_MORE://通讯录多选
			if(!isFirstShow(context, PRE_IS_FIRST_CONTACT_MORE)){
				return;
			}
			break;
		case GUIDE_TYPE_DIAL://拨号盘
			if(!isFirstShow(context, PRE_IS_FIRST_DIAL)){
				return;
			}
			break;
		case GUIDE_TYPE_SMS_LIST://短信列表
			if(!isFirstShow(context, PRE_IS_FIRST_SMS_LIST)){
				return;
			}
			break;
		case GUIDE_TYPE_CENTER://个人中心
			if(!isFirstShow(context,PRE_IS_FIRST_CENTER)){
				return;
			}
			break;
		case GUIDE_TYPE_CONTACT_COMPANY://公司联系页面
			if(!isFirstShow(context,PRE_IS_FIRST_COMPANY)){
				return;
			}
			break;
		case GUIDE_TYPE_SMS_GROUP_LIST://群发短信引导页
			if(!isFirstShow(context,PRE_IS_FIRST_SMS_GROUP_LIST)){
				return;
			}
			break;
		default:
			return;
		}
		//开启guide界面
		Intent intent = new Intent(context, GuideActivity.class);
		//传入标志,表明是哪个需要显示引导的界面
		intent.putExtra("type", type);
		// NO_ANIMATION opens the guide without the window transition.
		intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		context.startActivity(intent);
	}
	/**
	 * @param context 上下文
	 * @param preBoolean 传入的受否第一次显示的标志
	 * @return 返回boolean标签
	 */
	public static boolean isFirstShow(Context context,String preBoolean){
		SharedPreferences share =context.getSharedPreferences(PREFER_NAME, Context.MODE_PRIVATE);
		// A key never written reads as true, so the first call writes false and returns true, and
		// every later call returns false. Example: on a fresh install, a call with isfirst_dial
		// returns true and the stored value becomes false.
		boolean isFirstShow = share.getBoolean(preBoolean, true);
		if(isFirstShow){//第一次显示
			share.edit().putBoolean(preBoolean, false).commit();
		}
		return isFirstShow;
	}
	
	public static boolean isFirstOpenPersonCenter(Context context){
		SharedPreferences share =context.getSharedPreferences(PREFER_NAME, Context.MODE_PRIVATE);
		// Reads the center flag without changing it, unlike isFirstShow.
		return share.getBoolean(PRE_IS_FIRST_CENTER, true);
	}
	
	public static void noFirstOpenCenter(Context context){
		// Called only for its side effect of setting the center flag to false; the returned value
		// is discarded.
		isFirstShow(context, PRE_IS_FIRST_CENTER);
	}
}
