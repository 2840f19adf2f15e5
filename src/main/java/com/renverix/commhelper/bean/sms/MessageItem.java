/*
 * Holds the fields of one message record in a mutable bean. The fields are package-private, so
 * code in the same package can read or set them directly as well as through the getters and
 * setters. No method checks or converts anything: each setter stores the value as given, and each
 * getter returns it unchanged. toString joins almost every field into a single line of text.
 */
package com.renverix.commhelper.bean.sms;

public class MessageItem {

	/**
	 * Numeric fields start at 0, flags at false and strings at null, so an item built without any
	 * setter calls reports those defaults everywhere.
	 */
	long thread_id = 0;// thread id
	long id = 0;
	int type = 0;// sms type
	String showStr = null;
	long date = 0;
	boolean isMMS = false;
	boolean isHasDown = false;
	String mmsData = null;
	String mmsText = null;
	String mmsType = null;
	String mmsUrl = null;
	long mms_part_id = 0;
	String mmsContentLocal = null;
	boolean isMulPart = false;
	long exp_date = 0;
	int STATUS = 0;
	int RESPONSE_STATUS = 0;
	/**
	 * lockedStatus has no initializer, so it also starts at the Java default of 0.
	 */
	int lockedStatus;

	String smsName = null;
	String smsPhone = null;
	
	long mmsSize = 0;

	/**
	 * Unlike the other fields, the selection flag is private, so only setSelected can change it,
	 * and toString leaves it out.
	 */
	private boolean isSelected = false;

	public boolean getSelected() {
		return isSelected;
	}

	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}

	public String getMmsContentLocal() {
		return mmsContentLocal;
	}

	public void setMmsContentLocal(String mmsContentLocal) {
		this.mmsContentLocal = mmsContentLocal;
	}

	public long getMms_part_id() {
		return mms_part_id;
	}

	public void setMms_part_id(long mms_part_id) {
		this.mms_part_id = mms_part_id;
	}

	public long getThread_id() {
		return thread_id;
	}

	public void setThread_id(long thread_id) {
		this.thread_id = thread_id;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getShowStr() {
		return showStr;
	}

	public void setShowStr(String showStr) {
		this.showStr = showStr;
	}

	public long getDate() {
		return date;
	}

	public void setDate(long date) {
		this.date = date;
	}

	public boolean isMMS() {
		return isMMS;
	}

	/**
	 * Setting this to false does not clear the mms fields, so they keep whatever values were set
	 * before.
	 */
	public void setMMS(boolean isMMS) {
		this.isMMS = isMMS;
	}

	public String getMmsData() {
		return mmsData;
	}

	public void setMmsData(String mmsData) {
		this.mmsData = mmsData;
	}

	public String getMmsType() {
		return mmsType;
	}

	public void setMmsType(String mmsType) {
		this.mmsType = mmsType;
	}

	public String getMmsUrl() {
		return mmsUrl;
	}

	public void setMmsUrl(String mmsUrl) {
		this.mmsUrl = mmsUrl;
	}

	public long getMmsSize() {
		return mmsSize;
	}

	public void setMmsSize(long mmsSize) {
		this.mmsSize = mmsSize;
	}

	public boolean isHasDown() {
		return isHasDown;
	}

	public void setHasDown(boolean isHasDown) {
		this.isHasDown = isHasDown;
	}

	public String getMmsText() {
		return mmsText;
	}

	public void setMmsText(String mmsText) {
		this.mmsText = mmsText;
	}

	public boolean isMulPart() {
		return isMulPart;
	}

	public void setMulPart(boolean isMulPart) {
		this.isMulPart = isMulPart;
	}

	public long getExp_date() {
		return exp_date;
	}

	public void setExp_date(long exp_date) {
		this.exp_date = exp_date;
	}

	public int getSTATUS() {
		return STATUS;
	}

	/**
	 * The parameter differs from the field only in letter case, so the plain assignment writes the
	 * field without needing this.
	 */
	public void setSTATUS(int sTATUS) {
		STATUS = sTATUS;
	}

	public int getRESPONSE_STATUS() {
		return RESPONSE_STATUS;
	}

	public void setRESPONSE_STATUS(int rESPONSE_STATUS) {
		RESPONSE_STATUS = rESPONSE_STATUS;
	}

	public String getSmsName() {
		return smsName;
	}

	public void setSmsName(String smsName) {
		this.smsName = smsName;
	}

	public String getSmsPhone() {
		return smsPhone;
	}

	public void setSmsPhone(String smsPhone) {
		this.smsPhone = smsPhone;
	}

	public int getLockedStatus() {
		return lockedStatus;
	}

	public void setLockedStatus(int lockedStatus) {
		this.lockedStatus = lockedStatus;
	}

	@Override
	public String toString() {
		// Every field except isSelected is appended after its name, and null strings print as the
		// word null; for example, a fresh item shows thread_id=0 and showStr=null.
		return "MessageItem [thread_id=" + thread_id + ", id=" + id + ", type=" + type + ", showStr=" + showStr + ", date=" + date + ", isMMS=" + isMMS
				+ ", isHasDown=" + isHasDown + ", mmsData=" + mmsData + ", mmsText=" + mmsText + ", mmsType=" + mmsType + ", mmsUrl=" + mmsUrl
				+ ", mms_part_id=" + mms_part_id + ", mmsContentLocal=" + mmsContentLocal + ", isMulPart=" + isMulPart + ", exp_date=" + exp_date
				+ ", STATUS=" + STATUS + ", RESPONSE_STATUS=" + RESPONSE_STATUS + ", mmsSize=" + mmsSize + ", smsName=" + smsName + ", smsPhone="
				+ smsPhone + ", lockedStatus=" + lockedStatus + "]";
	}
}
