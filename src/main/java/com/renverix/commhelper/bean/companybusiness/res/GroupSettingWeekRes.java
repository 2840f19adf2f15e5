/*
 * A response bean whose public prmOut holds the GroupSettingWeek_PrmOut payload, null until set.
 */
package com.renverix.commhelper.bean.companybusiness.res;

import com.renverix.commhelper.bean.BaseResBean;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.GroupSettingWeek_PrmOut;

public class GroupSettingWeekRes extends BaseResBean {
	public GroupSettingWeek_PrmOut prmOut;
}
