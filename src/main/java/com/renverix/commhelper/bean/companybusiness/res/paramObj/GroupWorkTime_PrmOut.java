/*
 * Response adding a WeekTime list of GroupWorkTimeData entries to the inherited base fields.
 */
package com.renverix.commhelper.bean.companybusiness.res.paramObj;

import com.renverix.commhelper.bean.BaseResponsePrmout;

import java.util.ArrayList;

public class GroupWorkTime_PrmOut extends BaseResponsePrmout {
	public ArrayList<GroupWorkTimeData> WeekTime;
}
