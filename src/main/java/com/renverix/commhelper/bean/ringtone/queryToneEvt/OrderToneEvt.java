/*
 * Mutable request entity with six String fields: validCode, orderType, phoneNumber, resourceType,
 * resourceID and toneSetType. Every field starts as null and is set one at a time. The class
 * applies no checks, so callers must fill whichever fields the request needs before it is sent.
 */
package com.renverix.commhelper.bean.ringtone.queryToneEvt;

/**
 * 订购彩铃请求实体
 */
public class OrderToneEvt {

	private String validCode;
	private String orderType;
	private String phoneNumber;
	private String resourceType;
	private String resourceID;
	private String toneSetType;

	public String getValidCode() {
		return validCode;
	}

	public void setValidCode(String validCode) {
		this.validCode = validCode;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getResourceType() {
		return resourceType;
	}

	public void setResourceType(String resourceType) {
		this.resourceType = resourceType;
	}

	public String getResourceID() {
		return resourceID;
	}

	public void setResourceID(String resourceID) {
		this.resourceID = resourceID;
	}

	public String getToneSetType() {
		return toneSetType;
	}

	public void setToneSetType(String toneSetType) {
		this.toneSetType = toneSetType;
	}
}
