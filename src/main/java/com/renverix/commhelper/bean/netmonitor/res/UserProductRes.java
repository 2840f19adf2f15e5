package com.renverix.commhelper.bean.netmonitor.res;

import com.renverix.commhelper.bean.BaseResBean;

/**
 * 查询包年叠加产品年度套餐余量
 */
public class UserProductRes extends BaseResBean {

	/** 返回参数对象 */
	public UserProductRes_PrmOut prmOut;
}
