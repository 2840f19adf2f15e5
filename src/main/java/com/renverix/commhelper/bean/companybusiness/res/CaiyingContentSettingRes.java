/*
 * A response bean whose public prmOut field holds the CaiyingContentSetting_PrmOut payload, null
 * until set.
 */
package com.renverix.commhelper.bean.companybusiness.res;

import com.renverix.commhelper.bean.BaseResBean;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.CaiyingContentSetting_PrmOut;

public class CaiyingContentSettingRes extends BaseResBean {
	public CaiyingContentSetting_PrmOut prmOut;
}
