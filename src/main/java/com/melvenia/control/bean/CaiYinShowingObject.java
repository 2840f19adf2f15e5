/*
 * Holds one scheduled display setting as a bean of String fields with plain accessors. No field
 * has a default, so each reads null until set, and no method parses, checks or converts any value.
 */
package com.melvenia.control.bean;

public class CaiYinShowingObject {
	private String uid; // UID
	private String missdn; // - 接受用户手机号
	private String cid; // - alway = 0|null
	/**
	 * priority is text, so any ordering by it needs parsing by the caller; compared as strings,
	 * "10" sorts before "9".
	 */
	private String priority; // - 优先级 ??暂不清楚
	private String settingId; // - 设置id
	private String dateType; // - 具体时间类型 0: daily ;
								// 1:一次性、2：每周、3每月、4每年
	private String settingWeek; // - 星期数 0 1 2 3 4 5 6 ??？
	/**
	 * The date and time fields use different text formats, eight digits for dates and four for
	 * times per their notes, so comparing them with each other or with timing and lastTime needs
	 * conversion by the caller.
	 */
	private String settingStartDate; // - 开始日期 yyyyMMdd=>2008-05-12
										// 2008-06-30
	private String settingEndDate; // - 结束日期 yyyyMMdd=>2008-05-12
	private String settingStartTime; // - 开始时间 hhmm
	private String settingEndTime; // - 结束时间 hhmm
	private String timing; // - 定时 yyyyMMddhhmmssss
	/**
	 * Per its note, greeting is URL-encoded; this class neither encodes nor decodes it, so that is
	 * left to the code that fills and reads it.
	 */
	private String greeting; // - 短信内容 URL Encode
	private String url; // - 彩音URL
	private String posterUrl; // - 彩象URL
	private String lastTime; // - 上次显示时间 yyyyMMddhhmmsss

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public String getMissdn() {
		return missdn;
	}

	public void setMissdn(String missdn) {
		this.missdn = missdn;
	}

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getPriority() {
		return priority;
	}

	public void setPriority(String priority) {
		this.priority = priority;
	}

	public String getSettingId() {
		return settingId;
	}

	public void setSettingId(String settingId) {
		this.settingId = settingId;
	}

	public String getDateType() {
		return dateType;
	}

	public void setDateType(String dateType) {
		this.dateType = dateType;
	}

	public String getSettingWeek() {
		return settingWeek;
	}

	public void setSettingWeek(String settingWeek) {
		this.settingWeek = settingWeek;
	}

	public String getSettingStartDate() {
		return settingStartDate;
	}

	public void setSettingStartDate(String settingStartDate) {
		this.settingStartDate = settingStartDate;
	}

	public String getSettingEndDate() {
		return settingEndDate;
	}

	public void setSettingEndDate(String settingEndDate) {
		this.settingEndDate = settingEndDate;
	}

	public String getSettingStartTime() {
		return settingStartTime;
	}

	public void setSettingStartTime(String settingStartTime) {
		this.settingStartTime = settingStartTime;
	}

	public String getSettingEndTime() {
		return settingEndTime;
	}

	public void setSettingEndTime(String settingEndTime) {
		this.settingEndTime = settingEndTime;
	}

	public String getTiming() {
		return timing;
	}

	public void setTiming(String timing) {
		this.timing = timing;
	}

	public String getGreeting() {
		return greeting;
	}

	public void setGreeting(String greeting) {
		this.greeting = greeting;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getPosterUrl() {
		return posterUrl;
	}

	public void setPosterUrl(String posterUrl) {
		this.posterUrl = posterUrl;
	}

	/**
	 * The accessor name Last_time differs from the field lastTime, so anything that finds this
	 * value by accessor name must use Last_time.
	 */
	public String getLast_time() {
		return lastTime;
	}

	public void setLast_time(String last_time) {
		this.lastTime = last_time;
	}

}
