/*
 * A response bean whose public prmOut field holds the GroupCaiyingPlayTimes_PrmOut payload, null
 * until set.
 */
package com.renverix.commhelper.bean.companybusiness.res;

import com.renverix.commhelper.bean.BaseResBean;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.GroupCaiyingPlayTimes_PrmOut;

public class GroupCaiyingPlayTimesRes extends BaseResBean {
	public GroupCaiyingPlayTimes_PrmOut prmOut;
}
