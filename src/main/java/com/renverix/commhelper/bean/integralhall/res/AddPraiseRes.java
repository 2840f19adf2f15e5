/*
 * Response wrapper whose prmOut is created up front, so it is non-null right after construction.
 */
package com.renverix.commhelper.bean.integralhall.res;

import com.renverix.commhelper.bean.BaseResBean;

/**
 * 功能描述：点赞
 * 
 * 
 */
public class AddPraiseRes extends BaseResBean {

	public AddPraiseRes_PrmOut prmOut=new AddPraiseRes_PrmOut();

}
