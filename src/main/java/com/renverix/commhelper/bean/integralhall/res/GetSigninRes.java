/*
 * Response wrapper eagerly holding an output block with a status and a sign count.
 */
package com.renverix.commhelper.bean.integralhall.res;

import com.renverix.commhelper.bean.BaseResBean;

/**
 * 功能描述：签到
 * 
 * 
 */
public class GetSigninRes extends BaseResBean {

	public GetSigninRes_PrmOut prmOut=new GetSigninRes_PrmOut();

}
