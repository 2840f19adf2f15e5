/*
 * A response bean whose public prmOut holds the GroupCounter_PrmOut payload, null until set.
 */
package com.renverix.commhelper.bean.companybusiness.res;

import com.renverix.commhelper.bean.BaseResBean;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.GroupCounter_PrmOut;

public class GroupCounterRes extends BaseResBean {
	public GroupCounter_PrmOut prmOut;
}
