/*
 * Reminder-setting request envelope with a fixed version and act code; its parameter object is
 * created on construction.
 */
package com.renverix.commhelper.bean.netmonitor.req;

import com.renverix.commhelper.bean.netmonitor.req.paramObj.OrderUserRemindReq_PrmIn;

/**
 * 用户提醒操作
 */
public class OrderUserRemindReq {

	public int version = 1;
	public int act = 49;
	public OrderUserRemindReq_PrmIn prmIn = new OrderUserRemindReq_PrmIn();
}
