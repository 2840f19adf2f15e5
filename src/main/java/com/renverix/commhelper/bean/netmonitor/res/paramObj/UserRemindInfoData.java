package com.renverix.commhelper.bean.netmonitor.res.paramObj;

/**
 * 
  * @ClassName: UserRemindInfoData
  * @Description: 用户提醒套餐信息响应消息内部实体类
  *
 */
public class UserRemindInfoData {

	/**
	 * Used as the default dun_type for new instances.
	 */
	public static final String GPRS_DUN_TYPE = "803";//校园GPRS流量
	
	public static final String DUN_CYCLE_DAY = "1";//用户提醒周期-天
	public static final String DUN_CYCLE_WEEK = "7";//用户提醒周期-周
	public static final String DUN_CYCLE_MONTH = "31";//用户提醒周期-月
	
	//上网类型 5000即全国流量，803即校园流量包
	public String dun_type = GPRS_DUN_TYPE;//默认是校园GPRS
	
	public String dun_type_name;
	//是否不再提醒 1为短信提醒，2为不提醒
	public String dun_way = "2";//不提醒
	
	public String dun_way_name;
	    //分段输入的阀值（默认-1） 范围 0-20张 
	public String dun_value = "-1";//默认-1表示不提醒
	//提醒周期    1为每天,7为每周,31为每月
	public String  dun_cycle;
	
	
	
	
}
