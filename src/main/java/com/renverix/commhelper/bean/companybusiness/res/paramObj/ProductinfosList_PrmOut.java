/*
 * Response adding an allApp ProductinfosAll and a single AppDetailData to the base fields.
 */
package com.renverix.commhelper.bean.companybusiness.res.paramObj;

import com.renverix.commhelper.bean.BaseResponsePrmout;

public class ProductinfosList_PrmOut extends BaseResponsePrmout {
	public ProductinfosAll allApp;
	public AppDetailData data;
}
