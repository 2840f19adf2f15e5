/*
 * Shared constants for the market-activity beans: integer type and reminder codes, string keys,
 * string type codes, and share-related keys and text. Because they are declared in an interface,
 * each is implicitly public static final and can be read through the interface name.
 */
package com.renverix.commhelper.bean.marketactivity;

public interface BehaviorRecordConstant {
	
	
	int TYPE_LOTTORINFO = 99;
	int TYPE_LOTTORESULT = 100;
	/**
	 * Reminder choices are the distinct values 0, 1 and 2; the two TYPE constants above use 99 and
	 * 100.
	 */
	int LOTTOR_REMIND_TOMORROW = 0;
	int LOTTOR_REMIND_LATTER = 1;
	int LOTTOR_REMIND_NEVER = 2;
	
	
	
	String EVERY_DAY_LOGIN = "lastLoginDay";
	
	String CAIYIN_DAY_LOGIN = "caiyinLoginDay";
	
	String EVERY_DAY_LOTTOR = "lastLottorDay";
	String DIALUP_SHOW_LOTTOR_VIEW = "dialup_show_lottor_view";
	
	
	/**
	 * The value of each string type code equals its name suffix, here "6" to "10"; keep value and
	 * suffix in step when adding one.
	 */
	String TYPE_FREE_FLOW_6 = "6";
	String TYPE_LOGIN_7 = "7";
	String TYPE_SHARE_8 = "8";
	String TYPE_4GMARKET_9 = "9";
	String TYPE_CAIYIN_10 = "10";

	
	/**
	 * A second group of type codes, "1" to "5" plus "11", again matching their suffixes.
	 */
	String TYPE_OPEN_MIGU_1 = "1";
	String TYPE_OPEN_CAIYIN_2 = "2";
	String TYPE_OPEN_MUL_3 = "3";
	String TYPE_ORDER_FLOW_4 = "4";
	String TYPE_ORDER_RING_5 = "5";
	String TYPE_OPEN_TWOCITY_11 = "11";
	String FREE_FLOW_ITEM_TITLE = "free_flow_title";
	String FREE_FLOW_ITEM_DESC = "free_flow_desc";
	
	
	String WEIXIN_ID = "WEIXIN_APP_ID_PLACEHOLDER";
	
	String DEFAULT_SHARE_LINE = "安卓：http://mm.10086.cn/download/android/300002650287" + "  苹果："
			+ "https://itunes.apple.com/cn/app/he-tong-xun-zhu-shou/id844881711。";
	String Share_UM_WX_URL = "share_download_url";
	String Share_UM_DEFAULT_URL = "share_download_del_url";
	String LiangJieUrl = "liangjie_url";
	String Share_UM_CONTENT = "share_content";

	String Share_UM_MOBILE_REGULAR = "mobile_number_regular";
	String Share_UM_DHT_OPEN = "duohaotong_market_open";
}
