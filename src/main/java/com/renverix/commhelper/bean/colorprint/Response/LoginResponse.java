/*
 * A login response that holds account fields as package-private strings with getters and setters,
 * plus three string constants for a binding state: "1", "0" and "-1". Every field starts null
 * until its setter runs.
 */
package com.renverix.commhelper.bean.colorprint.Response;

public class LoginResponse extends BaseCyResponse {

	String phoneNumber;//手机号
	String provinceID;//省份ID
	String locationID;//地址ID
	String chargeSetID;//计费方式ID
	String prinofenFlag;//飞信标志
	String listFlag;//清单查询标志
	String createTime;//创建时间
	
	/**
	 * These binding states are strings, so compare them with equals, not ==.
	 */
	public final static String isBindStr = "1";
	public final static String noBindStr = "0";
	public final static String noQueryBind = "-1";//未查询彩云绑定       
	
	public String getChargeSetID() {
		return chargeSetID;
	}
	
	public void setChargeSetID(String chargeSetID) {
		this.chargeSetID = chargeSetID;
	}
	
	public String getCreateTime() {
		return createTime;
	}
	
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	
	public String getPrinofenFlag() {
		return prinofenFlag;
	}
	
	public void setPrinofenFlag(String prinofenFlag) {
		this.prinofenFlag = prinofenFlag;
	}
	
	public String getListFlag() {
		return listFlag;
	}
	
	public void setListFlag(String listFlag) {
		this.listFlag = listFlag;
	}
	
	public String getLocationID() {
		return locationID;
	}
	
	public void setLocationID(String locationID) {
		this.locationID = locationID;
	}
	
	public String getPhoneNumber() {
		return phoneNumber;
	}
	
	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}
	
	public String getProvinceID() {
		return provinceID;
	}
	
	public void setProvinceID(String provinceID) {
		this.provinceID = provinceID;
	}
		
}
