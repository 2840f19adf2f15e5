package com.renverix.commhelper.bean.netmonitor.res.paramObj;

import com.renverix.commhelper.util.DateUtils;

/**
 * 
  * @ClassName: UserProductMonthData
  * @Description: 用户产品办理清单 月信息 
  *
 */
public class UserProductMonthData {
	
	/**
	 * Expected as yyyyMM, for example 201405; getFormatMonth reformats it for display.
	 */
	public String month;//月yyyyMM
	
	public long yd_sum;//销售品费用
	
	public long used_gprsFlow;//累计GPRS使用流量(单位:KB)
	
	public long used_wlanFlow;//累计无线宽带包月时长(单位:小时)
	
	public long used_wlanTime;//累计无线宽带按次使用时长(单位:小时)
	
	
	/**
	 * Formats on every call instead of caching the result, so a change to month shows up at once.
	 */
	public String getFormatMonth()
	{
		
		return DateUtils.strToStrFormat(month);
	}
	
	

}
