/*
 * A response bean whose public prmOut holds the GroupWeekSetting_PrmOut payload, null until set.
 */
package com.renverix.commhelper.bean.companybusiness.res;

import com.renverix.commhelper.bean.BaseResBean;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.GroupWeekSetting_PrmOut;

public class GroupWeekSettingRes extends BaseResBean {
	public GroupWeekSetting_PrmOut prmOut;
}
