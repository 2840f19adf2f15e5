/*
 * Extends BaseResBean with one public ReworkCaiyingContent_PrmOut field, prmOut, which stays null
 * until assigned.
 */
package com.renverix.commhelper.bean.companybusiness.res;

import com.renverix.commhelper.bean.BaseResBean;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.ReworkCaiyingContent_PrmOut;

public class ReworkCaiyingContentRes extends BaseResBean {
	public ReworkCaiyingContent_PrmOut prmOut;
}
