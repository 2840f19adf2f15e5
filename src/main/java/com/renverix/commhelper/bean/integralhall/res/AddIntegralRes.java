/*
 * Response wrapper whose prmOut starts as an empty output object rather than null.
 */
package com.renverix.commhelper.bean.integralhall.res;

import com.renverix.commhelper.bean.BaseResBean;

/**
 * 功能描述：分享返积分、积分提案返积分
 * 
 * 
 */
public class AddIntegralRes extends BaseResBean {

	public AddIntegralRes_PrmOut prmOut=new AddIntegralRes_PrmOut();

}
