/*
 * Holds one public string field, IntegralqueryRsp, and contains no logic.
 */
package com.renverix.commhelper.bean.companybusiness.res.paramObj;

public class GroupIntegral_PrmOut {
	/**
	 * 积分查询接口
	 */
	public String IntegralqueryRsp;
}
