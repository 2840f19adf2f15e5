package com.renverix.commhelper.bean.netmonitor.res;

import com.renverix.commhelper.bean.BaseResBean;
import com.renverix.commhelper.bean.netmonitor.res.paramObj.UserRemindInfoRes_PrmOut;

/**
 * 用户短信提醒查询接口
 */
public class UserRemindInfoRes  extends BaseResBean {

	/** 返回参数对象 */
	public UserRemindInfoRes_PrmOut prmOut;
}
