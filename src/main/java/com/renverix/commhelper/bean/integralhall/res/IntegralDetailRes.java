/*
 * Response wrapper that eagerly creates its output block for a list of detail entries.
 */
package com.renverix.commhelper.bean.integralhall.res;

import com.renverix.commhelper.bean.BaseResBean;

/**
 * 功能描述:积分明细
 * 
 * 
 */
public class IntegralDetailRes extends BaseResBean {

	public IntegralDetailRes_PrmOut prmOut = new IntegralDetailRes_PrmOut();
}
