/*
 * Response wrapper whose prmOut is created up front and is non-null after construction.
 */
package com.renverix.commhelper.bean.integralhall.res;

import com.renverix.commhelper.bean.BaseResBean;

/**
 * 功能描述：首页信息
 * 
 * 
 */
public class GetHomeInfoRes extends BaseResBean {

	public GetHomeInfoRes_PrmOut prmOut = new GetHomeInfoRes_PrmOut();

}
