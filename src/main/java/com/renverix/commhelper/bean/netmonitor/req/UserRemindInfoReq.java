/*
 * Reminder query envelope with a fixed version and act code; its parameter object is pre-built, so
 * callers only set fields.
 */
package com.renverix.commhelper.bean.netmonitor.req;

import com.renverix.commhelper.bean.netmonitor.req.paramObj.UserRemindInfoReq_PrmIn;

/**
 * 用户短信提醒查询接口
 */
public class UserRemindInfoReq {

	public int version = 1;
	public int act = 57;
	public UserRemindInfoReq_PrmIn prmIn = new UserRemindInfoReq_PrmIn();
}
