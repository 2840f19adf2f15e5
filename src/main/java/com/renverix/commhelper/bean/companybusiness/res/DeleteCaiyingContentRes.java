/*
 * A response bean whose public prmOut field holds the DeleteCaiyingContent_PrmOut payload, null
 * until set.
 */
package com.renverix.commhelper.bean.companybusiness.res;

import com.renverix.commhelper.bean.BaseResBean;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.DeleteCaiyingContent_PrmOut;

public class DeleteCaiyingContentRes extends BaseResBean {
	public DeleteCaiyingContent_PrmOut prmOut;
}
