package com.renverix.commhelper.bean.netmonitor.res;

import com.renverix.commhelper.bean.BaseResBean;
import com.renverix.commhelper.bean.netmonitor.res.paramObj.UserBaseSumProductRes_PrmOut;

/**
 * 流量基础套餐总览
 */
public class UserBaseSumProductRes extends  BaseResBean {

	/** 返回参数 */
	public UserBaseSumProductRes_PrmOut prmOut;

}
