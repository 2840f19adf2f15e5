/*
 * Per-recipient entry for a group send. It holds the number, the original name, an editable
 * smartName and a showHigh flag that starts false. The only constructor builds it from a
 * SmsContactInfo.
 */
package com.renverix.commhelper.bean.sms;

/**
 * 智能群发：收件人原名与智能称呼
 */
public class SmsAISendInfo {

	private String number;
	private String orgName;
	private String smartName;
	private boolean showHigh;

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public String getSmartName() {
		return smartName;
	}

	public void setSmartName(String smartName) {
		this.smartName = smartName;
	}

	public boolean isShowHigh() {
		return showHigh;
	}

	public void setShowHigh(boolean showHigh) {
		this.showHigh = showHigh;
	}

	/**
	 * 原名取联系人姓名，无姓名时取号码；智能称呼初始为原名
	 */
	public SmsAISendInfo(SmsContactInfo info) {
		this.number = info.getNumber();
		// An empty but non-null name is kept as it is; only a null name falls back to the number.
		this.orgName = info.getName() != null ? info.getName() : info.getNumber();
		this.smartName = this.orgName;
	}
}
