/*
 * A response bean whose prmOut holds the GroupLogo_PrmOut payload, null until set.
 */
package com.renverix.commhelper.bean.companybusiness.res;

import com.renverix.commhelper.bean.BaseResBean;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.GroupLogo_PrmOut;

public class GroupLogoRes extends BaseResBean {
	public GroupLogo_PrmOut prmOut;
}
