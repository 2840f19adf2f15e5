/*
 * Extends ContactInfoBase, so each entry also carries an id, a name, the letter fields and the
 * search-hit range, and it is Serializable. Serializing an entry also writes groupContact, so that
 * type must be serializable for serialization to succeed.
 */
package com.renverix.commhelper.bean;

import com.renverix.commhelper.bean.companycontact.res.resbean.CorpaddressContactBean;

/**
 * 通话记录
 */
public class CallBean extends ContactInfoBase {

	private String number;
	private long duration;
	private long date;
	private int callType;
	private int idToContact;
	private String address;
	private int nameType;
	/**
	 * Null unless set; copysSearchInfo does not carry it over to the search copy.
	 */
	private CorpaddressContactBean groupContact;

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public long getDuration() {
		return duration;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public long getDate() {
		return date;
	}

	public void setDate(long date) {
		this.date = date;
	}

	public int getCallType() {
		return callType;
	}

	public void setCallType(int callType) {
		this.callType = callType;
	}

	public int getIdToContact() {
		return idToContact;
	}

	public void setIdToContact(int idToContact) {
		this.idToContact = idToContact;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public int getNameType() {
		return nameType;
	}

	public void setNameType(int nameType) {
		this.nameType = nameType;
	}

	public CorpaddressContactBean getGroupContact() {
		return groupContact;
	}

	public void setGroupContact(CorpaddressContactBean groupContact) {
		this.groupContact = groupContact;
	}
}
