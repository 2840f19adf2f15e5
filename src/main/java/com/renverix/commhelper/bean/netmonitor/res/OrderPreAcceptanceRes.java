package com.renverix.commhelper.bean.netmonitor.res;

import com.renverix.commhelper.bean.BaseResBean;
import com.renverix.commhelper.bean.netmonitor.res.paramObj.OrderPreAcceptance_PrmOut;

/**
 * 预受理接口
 */
public class OrderPreAcceptanceRes  extends BaseResBean {

	/** 返回参数对象 */
	public OrderPreAcceptance_PrmOut prmOut;
}
