/*
 * Mutable holder that pairs one phone number with a contact's name, contactId, dataVersion,
 * location text and a CallerInfo. Each field is read and written only through its getter and
 * setter, and nothing is checked. contactId and dataVersion stay 0 and the other fields stay null
 * until they are set.
 */
package com.renverix.commhelper.bean.contact;

import com.renverix.commhelper.bean.CallerInfo;

/**
 * 带号码的联系人简要信息
 */
public class SimpleContactWithNumber {

	private String number;
	private String name;
	private int contactId;
	private int dataVersion;
	private String location;
	private CallerInfo callerInfo;

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getContactId() {
		return contactId;
	}

	public void setContactId(int contactId) {
		this.contactId = contactId;
	}

	public int getDataVersion() {
		return dataVersion;
	}

	public void setDataVersion(int dataVersion) {
		this.dataVersion = dataVersion;
	}

	public String getLocation() {
		return location;
	}

	public void setLocation(String location) {
		this.location = location;
	}

	public CallerInfo getCallerInfo() {
		return callerInfo;
	}

	public void setCallerInfo(CallerInfo callerInfo) {
		this.callerInfo = callerInfo;
	}
}
