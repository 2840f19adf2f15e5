package com.renverix.commhelper.bean.companybusiness.req;

/**
 * One time range; a list of these goes in cotptimes.
 */
public class GroupWorkTimeSettingDataInfo {
	public String begintime;//begin_time 开始时间
	public String endtime;// end_time 结束时间
	
}
