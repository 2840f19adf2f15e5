/*
 * A response bean whose public prmOut holds the CaiyingContent_PrmOut payload, null until set.
 */
package com.renverix.commhelper.bean.companybusiness.res;

import com.renverix.commhelper.bean.BaseResBean;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.CaiyingContent_PrmOut;

public class CaiyingContentRes extends BaseResBean {
	public CaiyingContent_PrmOut prmOut;
}
