/*
 * A response bean whose public prmOut holds the GroupCaiyingList_PrmOut payload, null until set.
 */
package com.renverix.commhelper.bean.companybusiness.res;

import com.renverix.commhelper.bean.BaseResBean;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.GroupCaiyingList_PrmOut;

public class GroupCaiyingListRes extends BaseResBean {
	public GroupCaiyingList_PrmOut prmOut;
}
