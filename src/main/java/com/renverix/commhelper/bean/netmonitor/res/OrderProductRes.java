package com.renverix.commhelper.bean.netmonitor.res;

import com.renverix.commhelper.bean.BaseResBean;

/**
 * 订购接口
 */
public class OrderProductRes  extends BaseResBean {

	/** 返回参数对象 */
	public OrderProduct_PrmOut prmOut;
}
