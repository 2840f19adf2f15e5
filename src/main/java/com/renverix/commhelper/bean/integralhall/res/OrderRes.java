/*
 * Response wrapper that eagerly creates its OrderRes_PrmOut output block.
 */
package com.renverix.commhelper.bean.integralhall.res;

import com.renverix.commhelper.bean.BaseResBean;

public class OrderRes extends BaseResBean {

	public OrderRes_PrmOut prmOut=new OrderRes_PrmOut();

}
