/*
 * A response bean whose prmOut starts out non-null, with an empty WeekTime list filled in by the
 * instance initializer.
 */
package com.renverix.commhelper.bean.companybusiness.res;

import com.renverix.commhelper.bean.BaseResBean;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.GroupWorkTimeData;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.GroupWorkTime_PrmOut;

import java.util.ArrayList;

public class GroupWorkTimeRes extends BaseResBean {
	public GroupWorkTime_PrmOut prmOut = new GroupWorkTime_PrmOut();
	{
		// This runs after the field initializer, so prmOut already exists here.
		prmOut.WeekTime = new ArrayList<GroupWorkTimeData>();
	}
}
