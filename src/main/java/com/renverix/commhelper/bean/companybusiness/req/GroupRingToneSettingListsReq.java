/*
 * Envelope with act 205 whose prmIn takes mobileNumber and payPhoneNumber.
 */
package com.renverix.commhelper.bean.companybusiness.req;

public class GroupRingToneSettingListsReq {

	public int version = 1;
	public int act = 205;
	public GroupRingToneSettingListsReq_PrmIn prmIn = new GroupRingToneSettingListsReq_PrmIn();

}
