/*
 * Request describing a tone setting: the login check code, a resource type with a tone box ID and
 * tone IDs, the setting type and the number it applies to.
 */
package com.renverix.commhelper.bean.ringtone.queryToneEvt;

/**
 * 设置彩铃请求实体
 */
public class SetToneEvt {
	/**
	 * This matches the validCode that RingLoginResp exposes after login.
	 */
	private String validCode;//用户登录返回的校验码
	private String resourceType;//铃音类型
	private String toneBoxID;//铃音盒ID
	/**
	 * This is one String despite the plural name, and any joining of several IDs is left to the
	 * caller.
	 */
	private String toneIDs;//铃音ID
	private String toneSetType;//铃音设置类型
	private String calledUserID;//作用号码
	
	public String getValidCode() {
		return validCode;
	}
	public void setValidCode(String validCode) {
		this.validCode = validCode;
	}
	public String getCalledUserID() {
		return calledUserID;
	}
	public void setCalledUserID(String calledUserID) {
		this.calledUserID = calledUserID;
	}
	public String getResourceType() {
		return resourceType;
	}
	public void setResourceType(String resourceType) {
		this.resourceType = resourceType;
	}
	public String getToneBoxID() {
		return toneBoxID;
	}
	public void setToneBoxID(String toneBoxID) {
		this.toneBoxID = toneBoxID;
	}
	public String getToneIDs() {
		return toneIDs;
	}
	public void setToneIDs(String toneIDs) {
		this.toneIDs = toneIDs;
	}
	public String getToneSetType() {
		return toneSetType;
	}
	public void setToneSetType(String toneSetType) {
		this.toneSetType = toneSetType;
	}
	
	
	
}
