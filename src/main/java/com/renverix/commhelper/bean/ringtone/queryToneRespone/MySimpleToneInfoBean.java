/*
 * Mutable record of a simplified tone, with each property stored as a String behind the getter and
 * setter pair the interface demands. It is the element type of GuessYouLikeBean's list. Because it
 * implements Serializable, an instance can be written with standard Java serialization. No
 * serialVersionUID is declared, so the JVM derives one from the class shape, and adding, removing
 * or retyping a field stops older serialized instances from being read back.
 */
package com.renverix.commhelper.bean.ringtone.queryToneRespone;

import java.io.Serializable;

/**
 * 简化的铃音信息类
 */
public class MySimpleToneInfoBean implements IMySimpleToneInfoBean , Serializable{
	/**
	 * Per their notes, orderTimes, price and toneValidDay hold a count, a price and a number of
	 * days, all as Strings, so callers must parse them before doing arithmetic or numeric
	 * comparison.
	 */
	private String orderTimes;//订购次数
	private String personID;//铃音所有者ID
	private String price;//铃音价格
	private String singerName;//铃音演唱者
	private String toneCode;//音乐编码
	private String toneID;//音乐ID
	private String toneName;//音乐名
	private String tonePreListenAddress;//试听路径
	private String toneValidDay;//有效保留天数
	/**
	 * Info is the only field declared after the note-commented group, and its accessors come after
	 * toString.
	 */
	private String info;//简要介绍描述
	
	@Override
	public String getOrderTimes() {
		return orderTimes;
	}

	@Override
	public void setOrderTimes(String orderTimes) {
		this.orderTimes = orderTimes;
	}
	@Override
	public String getPersonID() {
		return personID;
	}
	@Override
	public void setPersonID(String personID) {
		this.personID = personID;
	}
	@Override
	public String getPrice() {
		return price;
	}
	@Override
	public void setPrice(String price) {
		this.price = price;
	}
	@Override
	public String getSingerName() {
		return singerName;
	}
	@Override
	public void setSingerName(String singerName) {
		this.singerName = singerName;
	}
	@Override
	public String getToneCode() {
		return toneCode;
	}
	@Override
	public void setToneCode(String toneCode) {
		this.toneCode = toneCode;
	}
	@Override
	public String getToneID() {
		return toneID;
	}
	@Override
	public void setToneID(String toneID) {
		this.toneID = toneID;
	}
	@Override
	public String getToneName() {
		return toneName;
	}
	@Override
	public void setToneName(String toneName) {
		this.toneName = toneName;
	}
	@Override
	public String getTonePreListenAddress() {
		return tonePreListenAddress;
	}
	@Override
	public void setTonePreListenAddress(String tonePreListenAddress) {
		this.tonePreListenAddress = tonePreListenAddress;
	}
	@Override
	public String getToneValidDay() {
		return toneValidDay;
	}
	@Override
	public void setToneValidDay(String toneValidDay) {
		this.toneValidDay = toneValidDay;
	}
	
	/**
	 * Lists every field except info, so two beans that differ only in info print identically.
	 */
	@Override
	public String toString() {
		return "MySimpleToneInfoBean [orderTimes=" + orderTimes + ", personID="
				+ personID + ", price=" + price + ", singerName=" + singerName
				+ ", toneCode=" + toneCode + ", toneID=" + toneID
				+ ", toneName=" + toneName + ", tonePreListenAddress="
				+ tonePreListenAddress + ", toneValidDay=" + toneValidDay + "]";
	}
	@Override
	public String getInfo() {
		return info;
	}

	@Override
	public void setInfo(String info) {
		this.info = info;
	}

	
}
