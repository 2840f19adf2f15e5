/*
 * Response wrapper that eagerly creates its output block of status, money and isGive fields.
 */
package com.renverix.commhelper.bean.integralhall.res;

import com.renverix.commhelper.bean.BaseResBean;

/**
 * 功能描述：首访
 * 
 * 
 */
public class FirstLoginRes extends BaseResBean {

	public FirstLoginRes_PrmOut prmOut=new FirstLoginRes_PrmOut();

}
