/*
 * Adds one public TelephoneGroup_PrmOut field, prmOut, to BaseResBean; it is null until assigned.
 */
package com.renverix.commhelper.bean.companybusiness.res;

import com.renverix.commhelper.bean.BaseResBean;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.TelephoneGroup_PrmOut;

public class TelephoneGroupRes extends BaseResBean {
	public TelephoneGroup_PrmOut prmOut;
}
