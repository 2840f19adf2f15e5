/*
 * Payload for act 109.
 */
package com.renverix.commhelper.bean.companybusiness.req;

import java.util.ArrayList;

public class GroupWorkTimeSettingReq_PrmIn {
	public String opruser;//group_line_id #操作员
	public String eccode;//group_line_id #工作组ID
	/**
	 * Null until the caller assigns a list; each entry holds one begintime and endtime pair.
	 */
	public ArrayList<GroupWorkTimeSettingDataInfo> cotptimes;

}
