/*
 * A response bean whose public prmOut holds the GroupLogoUp_PrmOut payload, null until set.
 */
package com.renverix.commhelper.bean.companybusiness.res;

import com.renverix.commhelper.bean.BaseResBean;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.GroupLogoUp_PrmOut;

public class GroupLogoUpRes extends BaseResBean {
	public GroupLogoUp_PrmOut prmOut;
}
