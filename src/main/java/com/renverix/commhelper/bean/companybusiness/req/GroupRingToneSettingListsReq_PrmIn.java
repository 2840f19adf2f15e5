/*
 * Payload for act 205 holding two phone-number strings, null by default.
 */
package com.renverix.commhelper.bean.companybusiness.req;

public class GroupRingToneSettingListsReq_PrmIn {
	public String mobileNumber;
	public String payPhoneNumber;
}
