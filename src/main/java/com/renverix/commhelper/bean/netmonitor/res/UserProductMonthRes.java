package com.renverix.commhelper.bean.netmonitor.res;

import com.renverix.commhelper.bean.BaseResBean;
import com.renverix.commhelper.bean.netmonitor.res.paramObj.UserProductMonth_PrmOut;

/**
 * 查询包年叠加产品年度套餐余量
 */
public class UserProductMonthRes extends BaseResBean {

	/** 返回参数对象 */
	public UserProductMonth_PrmOut prmOut = new UserProductMonth_PrmOut();
}
