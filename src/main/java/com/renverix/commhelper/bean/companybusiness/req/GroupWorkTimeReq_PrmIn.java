/*
 * Payload for act 108 holding only eccode, null until set.
 */
package com.renverix.commhelper.bean.companybusiness.req;

public class GroupWorkTimeReq_PrmIn {
	public String eccode;// group_line_id #工作组ID
}
