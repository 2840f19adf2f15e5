/*
 * A response bean whose public prmOut holds the GroupBillRes_PrmOut payload, null until set.
 */
package com.renverix.commhelper.bean.companybusiness.res;

import com.renverix.commhelper.bean.BaseResBean;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.GroupBillRes_PrmOut;

public class GroupBillRes extends BaseResBean {
	public GroupBillRes_PrmOut prmOut;
}
