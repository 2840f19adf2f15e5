/*
 * Response wrapper whose prmOut is an IntegralExchange_PrmOut created at construction.
 */
package com.renverix.commhelper.bean.integralhall.res;

import com.renverix.commhelper.bean.BaseResBean;

/**
 * 功能描述：积分兑换报销
 * 
 * 
 */
public class IntegralExchangeRes extends BaseResBean {

	public IntegralExchange_PrmOut prmOut=new IntegralExchange_PrmOut();

}
