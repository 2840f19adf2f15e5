/*
 * A response bean whose public prmOut holds the DaibanInfo_PrmOut payload, null until set.
 */
package com.renverix.commhelper.bean.companybusiness.res;

import com.renverix.commhelper.bean.BaseResBean;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.DaibanInfo_PrmOut;

public class DaibanInfoRes extends BaseResBean {
	public DaibanInfo_PrmOut prmOut;
}
