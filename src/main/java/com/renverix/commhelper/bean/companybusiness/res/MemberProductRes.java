/*
 * Extends BaseResBean with a single public MemberProduct_PrmOut field, prmOut, which stays null
 * until assigned.
 */
package com.renverix.commhelper.bean.companybusiness.res;

import com.renverix.commhelper.bean.BaseResBean;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.MemberProduct_PrmOut;

public class MemberProductRes extends BaseResBean {
	public MemberProduct_PrmOut prmOut;
}
