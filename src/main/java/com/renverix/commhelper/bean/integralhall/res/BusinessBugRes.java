/*
 * Response wrapper that eagerly creates an output block describing one product.
 */
package com.renverix.commhelper.bean.integralhall.res;

import com.renverix.commhelper.bean.BaseResBean;

/**
 * 功能描述：积分商城列表
 * 
 * 
 */
public class BusinessBugRes extends BaseResBean {

	public BusinessBugRes_PrmOut prmOut = new BusinessBugRes_PrmOut();

}
