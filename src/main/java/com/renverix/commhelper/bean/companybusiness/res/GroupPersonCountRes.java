/*
 * A response bean whose public prmOut holds the GroupPersonCount_PrmOut payload, null until set.
 */
package com.renverix.commhelper.bean.companybusiness.res;

import com.renverix.commhelper.bean.BaseResBean;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.GroupPersonCount_PrmOut;

public class GroupPersonCountRes extends BaseResBean {
	public GroupPersonCount_PrmOut prmOut;
}
