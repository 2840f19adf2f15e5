/*
 * A response bean whose public prmOut holds the GroupMember_PrmOut payload, null until set.
 */
package com.renverix.commhelper.bean.companybusiness.res;

import com.renverix.commhelper.bean.BaseResBean;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.GroupMember_PrmOut;

public class GroupMemberRes extends BaseResBean {
	public GroupMember_PrmOut prmOut;
}
