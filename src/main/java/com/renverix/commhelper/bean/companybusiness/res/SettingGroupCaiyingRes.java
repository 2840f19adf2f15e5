/*
 * Extends BaseResBean with one public SettingGroupCaiying_PrmOut field, prmOut, which stays null
 * until assigned.
 */
package com.renverix.commhelper.bean.companybusiness.res;

import com.renverix.commhelper.bean.BaseResBean;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.SettingGroupCaiying_PrmOut;

public class SettingGroupCaiyingRes extends BaseResBean {
	public SettingGroupCaiying_PrmOut prmOut;
}
