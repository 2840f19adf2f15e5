/*
 * A response bean whose public prmOut holds the GroupIntegral_PrmOut payload, null until set.
 */
package com.renverix.commhelper.bean.companybusiness.res;

import com.renverix.commhelper.bean.BaseResBean;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.GroupIntegral_PrmOut;

public class GroupIntegralRes extends BaseResBean {
	public GroupIntegral_PrmOut prmOut;
}
