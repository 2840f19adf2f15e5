/*
 * Response wrapper whose prmOut exists from construction, though the list inside it starts null.
 */
package com.renverix.commhelper.bean.integralhall.res;

import com.renverix.commhelper.bean.BaseResBean;

/**
 * 功能描述：超值精选
 * 
 * 
 */
public class GreatValueRes extends BaseResBean {

	public GreatValueRes_PrmOut prmOut = new GreatValueRes_PrmOut();

}
