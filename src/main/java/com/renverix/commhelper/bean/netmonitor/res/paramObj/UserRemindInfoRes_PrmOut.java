/*
 * Carries a reminder-settings response: a response code and description, plus a list of
 * UserRemindInfoData that starts empty.
 */
package com.renverix.commhelper.bean.netmonitor.res.paramObj;

import java.util.ArrayList;

/**
 * 
  * @ClassName: UserRemindInfoRes_PrmOut
  * @Description: 用户提醒套餐信息响应消息
  *
 */
public class UserRemindInfoRes_PrmOut {
	public String resp_code;
	public String resp_desc;
	public ArrayList<UserRemindInfoData> data = new ArrayList<UserRemindInfoData>();

}
