/*
 * Serializable record of one ringtone box: identity, owner, pricing, timing and status strings,
 * the list of its tones, and two view flags. Almost every field is private and reached through a
 * plain getter and setter that store and return the value unchanged; only type and pageNow are
 * public. Some fields have two accessor names for the same storage, so either name reads or writes
 * the same value. Java serialization of an instance succeeds only if the tones list and every
 * ToneInfo in it are serializable as well.
 */
package com.renverix.commhelper.bean.ringtone;

import java.io.Serializable;
import java.util.List;

/**
 * 铃音盒子详情信息类
 */
public class ToneBoxInfo implements Serializable{

	/**
	 * 类型 public = 公共的铃音 / 铃音盒 personal = 自己购买的铃音 / 铃音盒
	 */
	public String type;
	/**
	 * Starts at 0 and nothing in this class changes it, so page tracking is left to whoever holds
	 * the object.
	 */
	public int pageNow = 0; // 当前界面显示页

	private String askType;

	/**
	 * 回来的时间
	 */
	private String availableDateTime;

	private String canSplit;

	/**
	 * 是否需要更新 1=表示可以更新，0表示不能更新
	 */
	private String canUpdate;

	/**
	 * Held as a String like the other counts and prices here, so any arithmetic needs the caller
	 * to parse it first.
	 */
	private String downloadTimes;

	private String feeType;

	/**
	 * 铃音试听地址
	 */
	private String listenAddress;

	private String modifyID;

	private String orderInfo;

	private String ownerID;

	private String ownerType;

	private String personToneBoxID;

	public String getOwnerID() {
		return ownerID;
	}

	public void setOwnerID(String ownerID) {
		this.ownerID = ownerID;
	}

	/**
	 * Kept as raw text; the setter checks no format or currency.
	 */
	private String price;

	private String refuseReason;

	private String relativeTime;

	private String remark;

	/**
	 * 设置时间
	 */
	private String setTime;

	private String setTimes;

	private String spCode;

	private String spName;

	private String status;

	private String tableType;

	private String toneBoxCode;

	private String toneBoxDescription;

	private String toneBoxDownTime;

	private String toneBoxID;

	private String toneBoxName;

	private String toneBoxServType;

	/**
	 * 该铃音盒的所有铃音
	 */
	private List<ToneInfo> tones;

	private String updateTime;

	private String validDay;

	/**
	 * Starts false; setBoxSetting and setIsBoxSetting both write it and getIsBoxSetting reads it,
	 * so either setter may be used.
	 */
	private boolean isBoxSetting = false; // 是否有设置过

	/**
	 * Starts false and, like isBoxSetting, only changes through its setter.
	 */
	private boolean isShowSetting = false; // 是否显示被设置标志

	/**
	 * 是否是显示被设置的标记
	 * 
	 * @return
	 */
	public boolean isShowSetting() {
		return isShowSetting;
	}

	public void setShowSetting(boolean isShowSetting) {
		this.isShowSetting = isShowSetting;
	}

	public String getListenAddress() {
		return listenAddress;
	}

	public void setListenAddress(String listenAddress) {
		this.listenAddress = listenAddress;
	}

	public List<ToneInfo> getTones() {
		return tones;
	}

	/**
	 * Stores the caller's list reference itself, so later changes to that list show through
	 * getTones and getToneInfoList.
	 */
	public void setTones(List<ToneInfo> tones) {
		this.tones = tones;
	}

	public void setBoxSetting(boolean isBoxSetting) {
		this.isBoxSetting = isBoxSetting;
	}

	/**
	 * Returns false until one of the two setters has been called with true.
	 */
	public boolean getIsBoxSetting() {
		return isBoxSetting;
	}

	public void setIsBoxSetting(boolean _isBoxSetting) {
		isBoxSetting = _isBoxSetting;
	}

	/**
	 * Same as getTones: both return the one tones field.
	 */
	public List<ToneInfo> getToneInfoList() {
		return tones;
	}

	/**
	 * Same as setTones; whichever of the two setters ran last decides the list both getters
	 * return.
	 */
	public void setToneInfoList(List<ToneInfo> toneInfoList) {
		this.tones = toneInfoList;
	}

	public String getAskType() {
		return askType;
	}

	public void setAskType(String askType) {
		this.askType = askType;
	}

	public String getAvailableDateTime() {
		return availableDateTime;
	}

	public void setAvailableDateTime(String availableDateTime) {
		this.availableDateTime = availableDateTime;
	}

	public String getCanSplit() {
		return canSplit;
	}

	public void setCanSplit(String canSplit) {
		this.canSplit = canSplit;
	}

	/**
	 * Returns the flag string as stored; comparing it against the documented values is left to
	 * callers.
	 */
	public String getCanUpdate() {
		return canUpdate;
	}

	public void setCanUpdate(String canUpdate) {
		this.canUpdate = canUpdate;
	}

	public String getDownloadTimes() {
		return downloadTimes;
	}

	public void setDownloadTimes(String downloadTimes) {
		this.downloadTimes = downloadTimes;
	}

	public String getFeeType() {
		return feeType;
	}

	public void setFeeType(String feeType) {
		this.feeType = feeType;
	}

	public String getModifyID() {
		return modifyID;
	}

	public void setModifyID(String modifyID) {
		this.modifyID = modifyID;
	}

	public String getOrderInfo() {
		return orderInfo;
	}

	public void setOrderInfo(String orderInfo) {
		this.orderInfo = orderInfo;
	}

	public String getOwnerType() {
		return ownerType;
	}

	public void setOwnerType(String ownerType) {
		this.ownerType = ownerType;
	}

	public String getPersonToneBoxID() {
		return personToneBoxID;
	}

	public void setPersonToneBoxID(String personToneBoxID) {
		this.personToneBoxID = personToneBoxID;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getRefuseReason() {
		return refuseReason;
	}

	public void setRefuseReason(String refuseReason) {
		this.refuseReason = refuseReason;
	}

	public String getRelativeTime() {
		return relativeTime;
	}

	public void setRelativeTime(String relativeTime) {
		this.relativeTime = relativeTime;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getSetTime() {
		return setTime;
	}

	public void setSetTime(String setTime) {
		this.setTime = setTime;
	}

	public String getSetTimes() {
		return setTimes;
	}

	public void setSetTimes(String setTimes) {
		this.setTimes = setTimes;
	}

	public String getSpCode() {
		return spCode;
	}

	public void setSpCode(String spCode) {
		this.spCode = spCode;
	}

	public String getSpName() {
		return spName;
	}

	public void setSpName(String spName) {
		this.spName = spName;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTableType() {
		return tableType;
	}

	public void setTableType(String tableType) {
		this.tableType = tableType;
	}

	public String getToneBoxCode() {
		return toneBoxCode;
	}

	public void setToneBoxCode(String toneBoxCode) {
		this.toneBoxCode = toneBoxCode;
	}

	public String getToneBoxDescription() {
		return toneBoxDescription;
	}

	public void setToneBoxDescription(String toneBoxDescription) {
		this.toneBoxDescription = toneBoxDescription;
	}

	public String getToneBoxDownTime() {
		return toneBoxDownTime;
	}

	public void setToneBoxDownTime(String toneBoxDownTime) {
		this.toneBoxDownTime = toneBoxDownTime;
	}

	public String getToneBoxID() {
		return toneBoxID;
	}

	public void setToneBoxID(String toneBoxID) {
		this.toneBoxID = toneBoxID;
	}

	public String getToneBoxName() {
		return toneBoxName;
	}

	public void setToneBoxName(String toneBoxName) {
		this.toneBoxName = toneBoxName;
	}

	public String getToneBoxServType() {
		return toneBoxServType;
	}

	public void setToneBoxServType(String toneBoxServType) {
		this.toneBoxServType = toneBoxServType;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	/**
	 * Like the other time fields here, stored as the string given, with no parsing or formatting
	 * on set.
	 */
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getValidDay() {
		return validDay;
	}

	/**
	 * Stores the text unchanged; validDay is not parsed or checked against availableDateTime or
	 * any other time field.
	 */
	public void setValidDay(String validDay) {
		this.validDay = validDay;
	}

}
