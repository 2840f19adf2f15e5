/*
 * Keeps network-monitoring settings and counters in the private netSetting SharedPreferences file
 * and defines the key names other code uses with it. getShareNet opens that file on each call from
 * the application context. Each counter method reads a stored long, adds one and writes it back
 * with a synchronous commit. For the GPRS and Wi-Fi counts, the new value is also copied into
 * MonitorService's static fields.
 */
package com.renverix.commhelper.util.netmonitor;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.TrafficStats;

import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.components.netmonitor.MonitorService;
import com.renverix.commhelper.util.LogUtils;

/**
 * 流量监控模块
 */
public class Share {

	private static String TAG=Share.class.getSimpleName();
	/** 网络流量sharePreference配置文件名称 */
	private static final String spName="netSetting";
	/** 限制的流量 */
	private static final String NET_LIMIT="limit";
	/**
	 * 1024*1024 = 1,048,576 bytes, the Wi-Fi counting threshold.
	 */
	public static final int  WIFI_MAX_CONNECTIVITY =1024*1024;
	public static final String LIMIT_NULL="- ";//不限制流量时显示为横线
	public static final String STR_0="0";
	
	public static final String DATE_UP_NET="uday";
	public static final String UP_NET_STATE="ustat";
	
	/**
	 * 短信签名
	 */
	public static final String SMS_SIGNATURE = "smssignature";
	/** 未读邮件数 */
	public static final String UNREAD_COUNT = "unreadcount";
	/** 飞信未读信息数 */
	public static final String PRINOFEN_UNREAD_COUNT = "fetionunreadcount";
	/** APP推荐未读广告 */
	public static final String APP_REMMAND_ADS_ID = "app_remmand_adsid";
	/** APP推荐未读铃声 **/
	public static final String APP_REMMAND_RING_ID = "app_remmand_ringid";
	/** 当前app 广告标志 **/
	public static final String ADS_ID = "adsid";
	/** 广告更新的日期 **/
	public static final String DATE_ADS = "adsday";
	/** 监听开机启动的次数 */
	public static final String BOOT_COUNT = "bootid";
	/** 监听关机,以解决死机的情况 SHUTDOWN_ID */
	public static final String SHUTDOWN_ID = "shutdid";
	/*** 短信息号码本地化*/
	public static final String NUMBER_TYPE = "numbertype";
	/** 多号码功能集合*/
	public static final String MULTI_NUMNER = "multinumber";
	/** 网络流量是否有提示过 **/
	public static final String NET_PROMPT = "net_prompt";
	/** 流量统计页面没有选择拨号的 不在进行弹层显示**/
	public static final String NET_SHOW_STATEMEN = "net_show_statemen";
	/** gprs连接成功次数key**/
	public static final String GPRS_COUNT = "gprs";
	/** wifi连接成功次数key**/
	public static final String WIFI_COUNT = "wfi";
	/** 用户引导状态 key**/
	public static final String USER_GUIDE_STATE = "ugstats";
	
	
	/**
	 * Each call re-fetches the preferences from CommHelperApp.appContext, which must already be
	 * set.
	 */
	public static SharedPreferences getShareNet(){
		return CommHelperApp.appContext.getSharedPreferences(spName, Context.MODE_PRIVATE);
	}
	
	public static String getNetLimit(){
		// Defaults to "0" when unset; setNetLimit never stores a value starting with 0.
		return getShareNet().getString(NET_LIMIT, "0");
	}
	
	public static void setGprsCountAdd_1(){
		//计算gprs总count
		
		long h = TrafficStats.getMobileRxBytes();
		LogUtils.i(TAG, "网络连接时,=GPRS总接受=============="+h);
		long r = TrafficStats.getMobileTxBytes();
		LogUtils.i(TAG, "网络连接时,=GPRS总发送=============="+r);
		
		// Counts only when mobile receive and send totals since boot are both below 2048 bytes;
		// TrafficStats returns -1 when unsupported, which also passes.
		if(h<2048L && r<2048L){
			SharedPreferences sp=getShareNet();
			MonitorService.gprsBytes=sp.getLong(GPRS_COUNT, 0) + 1;
			sp.edit().putLong(GPRS_COUNT, MonitorService.gprsBytes).commit();
		}
	}
	
	public static void setWifiCountAdd_1(){
		//计算wifi总count
		
		long TotalBytes = TrafficStats.getTotalRxBytes()-TrafficStats.getMobileRxBytes();
		LogUtils.i(TAG, "=网络连接时,Wifi总发送=============="+TotalBytes);
		long TotalTxBytes = TrafficStats.getTotalTxBytes()-TrafficStats.getMobileTxBytes();
		LogUtils.i(TAG, "=网络连接时,Wifi总接收=============="+TotalTxBytes);
		
		if(TotalBytes<WIFI_MAX_CONNECTIVITY && TotalTxBytes<WIFI_MAX_CONNECTIVITY){
			SharedPreferences sp=getShareNet();
			MonitorService.wifiBytes=sp.getLong(WIFI_COUNT, 0) + 1;
			sp.edit().putLong(WIFI_COUNT, MonitorService.wifiBytes).commit();
		}
	}
	
	public static void setBootCountAdd_1(){
		//计算开机总count
		
		SharedPreferences sp=getShareNet();
		// Boot counts are stored but not mirrored into MonitorService.
		Long bootCount=sp.getLong(BOOT_COUNT, 0) + 1;
		sp.edit().putLong(BOOT_COUNT, bootCount).commit();
	}
	
	/**
	 * 设置限制流量，为空或以0开头时视为不限制
	 * @param netLimit
	 */
	public static String setNetLimit(String netLimit) {
		
		
		// Empty or leading-zero input stores the dash placeholder, e.g. "050" and "" become "- "
		// while "500" is kept; a null argument throws NullPointerException.
		if(netLimit.equals("")){
			netLimit=Share.LIMIT_NULL;
		}else if(netLimit.substring(0,1).equals(Share.STR_0)){
			netLimit=Share.LIMIT_NULL;
		}
		
		// The stored value, placeholder included, is also returned for display.
		getShareNet().edit().putString(NET_LIMIT, netLimit).commit();
		return netLimit;
	}
}
