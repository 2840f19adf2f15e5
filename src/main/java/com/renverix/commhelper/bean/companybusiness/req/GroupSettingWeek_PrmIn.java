package com.renverix.commhelper.bean.companybusiness.req;

/**
 * workday is sent as a string exactly as the caller builds it.
 */
public class GroupSettingWeek_PrmIn {
	public String eccode;// group_line_id #工作组ID
	public String workday;// week_code 星期数
	public String opruser;//group_line_id #操作员
}
