/*
 * Carries one picture item to be shown, as a bean whose fields are all Strings with accessors.
 * Some fields are public and can be written either directly or through their setters, and both
 * ways reach the same field.
 */
package com.melvenia.control.bean;

public class CaiXiangShowingObject {
	/**
	 * These type codes are ints; nothing in this class reads them or ties them to any field, so
	 * callers decide where they apply.
	 */
	public static final int RANDOM_TYPE_ALL = 4;
	public static final int TYPE_GROUP = 2 ; 
	public static final int TYPE_SINGLE_PERSON = 1;
	public static final int TYPE_ALL = 3;
			
	private String gid;// group id
	/**
	 * endTime and the public guoQiDate are separate fields with separate accessors; setting one
	 * does not change the other.
	 */
	private String endTime; // 结束时间 yyyyMMddhhmmsss
	private String thumUrl; // 缩略图
	/**
	 * iscurrent and isgif default to "0", while every other field starts null.
	 */
	private String iscurrent = "0";
	private String description;
	public String url; // - 图片URL

	public String guoQiDate; 	// - 结束时间 yyyyMMddhhmmsss
	public String start_time;	// - 开始时间 yyyyMMddhhmmsss
	public String missdn;	// - 接受用户手机号
	public String cid; 	// - alway = 0?|null
	public String uid;	// - 默认图片id
	public String show_method;	// - 显示类型， 0显示缺省、1显示开始、2显示结束、3 全显示
	public String setDate;	// - 设置时间 yyyyMMddhhmmsss
	public String greeting;	// - 留言
	
	private String isgif = "0";
	
	/**
	 * The accessor names Thum_url and End_time differ from the fields thumUrl and endTime, so
	 * name-based lookups must use the accessor spelling.
	 */
	public String getThum_url() {
		return (thumUrl);
	}

	public void setThum_url(String thum_url) {
		this.thumUrl = thum_url;
	}

	public String getStart_time() {
		return (start_time);
	}

	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public String getEnd_time() {
		return (endTime);
	}

	public void setEnd_time(String end_time) {
		this.endTime = end_time;
	}

	public String getMissdn() {
		return (missdn);
	}

	public void setMissdn(String missdn) {
		this.missdn = missdn;
	}

	public String getCid() {
		return (cid);
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getSetDate() {
		return (setDate);
	}

	public void setSetDate(String set_date) {
		this.setDate = set_date;
	}

	public String getGuoQiDate() {
		return (guoQiDate);
	}

	public void setGuoQiDate(String guoQiDate) {
		this.guoQiDate = guoQiDate;
	}

	public String getGreeting() {
		return (greeting);
	}

	public void setGreeting(String greeting) {
		this.greeting = greeting;
	}

	public String getUrl() {
		return (url);
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getShow_method() {
		return (show_method);
	}

	public void setShow_method(String show_method) {
		this.show_method = show_method;
	}

	public String getUid() {
		return (uid);
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
	
	public String getDescription() {
		return (description);
	}
	public void setDescription(String description) {
		this.description = description;
	}

	public String getIscurrent() {
		return iscurrent;
	}

	public void setIscurrent(String iscurrent) {
		this.iscurrent = iscurrent;
	}
	
	public String getIsgif() {
		return isgif;
	}

	public void setIsgif(String isgif) {
		this.isgif = isgif;
	}

	public String getGid() {
		return gid;
	}

	public void setGid(String gid) {
		this.gid = gid;
	}

	@Override
	public String toString() {
		// Returns an empty string, so logging an instance prints nothing of its fields.
		return "";
	}
	
	
}
