/*
 * Response wrapper eagerly holding an output block that carries only a status.
 */
package com.renverix.commhelper.bean.integralhall.res;

import com.renverix.commhelper.bean.BaseResBean;

/**
 * 功能描述：积分扣减
 * 
 * 
 */
public class IntegralSubRes extends BaseResBean {

	public IntegralSub_PrmOut prmOut=new IntegralSub_PrmOut();

}
