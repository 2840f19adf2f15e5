/*
 * Parameters for setting or deleting reminders: opr_type takes OPR_TYPE_SETTING or OPR_TYPE_DEL,
 * the target reuses the order object type, and entries reuse the reminder response type. The
 * target and the list are created eagerly, while opr_type stays null until set.
 */
package com.renverix.commhelper.bean.netmonitor.req.paramObj;

import com.renverix.commhelper.bean.netmonitor.req.OrderProduct_ObjectInfo;
import com.renverix.commhelper.bean.netmonitor.res.paramObj.UserRemindInfoData;

import java.util.ArrayList;

public class OrderUserRemindReq_PrmIn {
	
	/** 操作代码（1：设置/修改 2：删除）*/
	public String opr_type;
	/** 对象信息（订购对象）*/
	public OrderProduct_ObjectInfo object_info = new OrderProduct_ObjectInfo();
	/** 取值（ 1：关闭 2：开启）*/
	public ArrayList<UserRemindInfoData> notify_info = new ArrayList<UserRemindInfoData>();

	/** 开启状态(设置提醒状态) */
	public static final String OPR_TYPE_SETTING = "1";
	
	/** 关闭状态（删除提醒状态）*/
	public static final String OPR_TYPE_DEL = "2";
}
