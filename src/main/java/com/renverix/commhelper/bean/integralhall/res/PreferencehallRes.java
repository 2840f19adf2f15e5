/*
 * Response wrapper whose prmOut exists from construction while its product list starts null.
 */
package com.renverix.commhelper.bean.integralhall.res;

import com.renverix.commhelper.bean.BaseResBean;

/**
 * 功能描述：底价商城列表
 * 
 * 
 */
public class PreferencehallRes extends BaseResBean {

	public PreferencehallRes_PrmOut prmOut = new PreferencehallRes_PrmOut();

}
