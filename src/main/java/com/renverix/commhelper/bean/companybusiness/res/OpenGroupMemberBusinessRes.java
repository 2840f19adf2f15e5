/*
 * Extends BaseResBean with one public prmOut field of type OpenGroupMemberBusinessRes_PrmOut,
 * which is null until assigned.
 */
package com.renverix.commhelper.bean.companybusiness.res;

import com.renverix.commhelper.bean.BaseResBean;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.OpenGroupMemberBusinessRes_PrmOut;

public class OpenGroupMemberBusinessRes extends BaseResBean {
	public OpenGroupMemberBusinessRes_PrmOut prmOut;
}
