/*
 * Response wrapper whose prmOut is created at construction and so starts non-null.
 */
package com.renverix.commhelper.bean.integralhall.res;

import com.renverix.commhelper.bean.BaseResBean;

/**
 * 功能描述：获取中奖信息
 * 
 * 
 */
public class LotteryRes extends BaseResBean {

	public LotteryRes_PrmOut prmOut = new LotteryRes_PrmOut();

}
