/*
 * Adds a public ProductinfosList_PrmOut field named prmOut to the fields of BaseResBean; it is
 * null until assigned.
 */
package com.renverix.commhelper.bean.companybusiness.res;

import com.renverix.commhelper.bean.BaseResBean;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.ProductinfosList_PrmOut;

public class ProductinfosListRes extends BaseResBean {
	public ProductinfosList_PrmOut prmOut;
}
