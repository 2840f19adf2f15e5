/*
 * A response bean whose public prmOut field holds the GroupRingToneSettingLists_PrmOut payload,
 * which stays null until set.
 */
package com.renverix.commhelper.bean.companybusiness.res;

import com.renverix.commhelper.bean.BaseResBean;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.GroupRingToneSettingLists_PrmOut;

public class GroupRingToneSettingListsRes extends BaseResBean {
	public GroupRingToneSettingLists_PrmOut prmOut;
}
