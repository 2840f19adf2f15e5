/*
 * Response wrapper whose prmOut, and the StopPhoneInfo nested inside it, are both created at
 * construction.
 */
package com.renverix.commhelper.bean.integralhall.res;

import com.renverix.commhelper.bean.BaseResBean;

/**
 * 功能描述：停机报销信息
 * 
 * 
 */
public class StopPhoneRes extends BaseResBean {

	public StopPhoneRes_PrmOut prmOut = new StopPhoneRes_PrmOut();

}
