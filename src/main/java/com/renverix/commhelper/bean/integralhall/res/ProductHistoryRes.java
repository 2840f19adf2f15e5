/*
 * Response wrapper eagerly creating a ProductHistory_PrmOut that holds a status and a history
 * list.
 */
package com.renverix.commhelper.bean.integralhall.res;

import com.renverix.commhelper.bean.BaseResBean;

/**
 * 功能描述：历史兑换商品
 * 
 * 
 */
public class ProductHistoryRes extends BaseResBean {

	public ProductHistory_PrmOut prmOut=new ProductHistory_PrmOut();

}
