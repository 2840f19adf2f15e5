/*
 * A response bean whose public prmOut field holds the GroupWorkTimeSetting_PrmOut payload, null
 * until set.
 */
package com.renverix.commhelper.bean.companybusiness.res;

import com.renverix.commhelper.bean.BaseResBean;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.GroupWorkTimeSetting_PrmOut;

public class GroupWorkTimeSetttingRes extends BaseResBean {
	public GroupWorkTimeSetting_PrmOut prmOut;
}
