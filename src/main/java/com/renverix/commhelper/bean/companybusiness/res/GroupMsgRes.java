/*
 * A response bean whose prmOut holds the GroupMsg_PrmOut payload, null until set.
 */
package com.renverix.commhelper.bean.companybusiness.res;

import com.renverix.commhelper.bean.BaseResBean;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.GroupMsg_PrmOut;

public class GroupMsgRes extends BaseResBean {
	public GroupMsg_PrmOut prmOut;
}
