/*
 * Binds one DisplaySettingInfo element: an id, a greeting and a priority, a date and time window
 * (DateType, start and end date, start and end time, SettingWeek, Timing), and a
 * SettingContentType child. All simple values stay as raw strings, and nothing here parses or
 * checks dates, times or priority.
 */
package com.melvenia.control.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("DisplaySettingInfo")
public class DisplaySettingInfo {
	@XStreamAlias("SettingId")
	private String settingId;
	@XStreamAlias("Greeting")
	private String greeting;
	@XStreamAlias("Priority")
	private String priority;
	@XStreamAlias("DateType")
	private String dateType;
	@XStreamAlias("SettingStartDate")
	private String settingStartDate;
	@XStreamAlias("SettingEndDate")
	private String settingEndDate;
	@XStreamAlias("SettingStartTime")
	private String settingStartTime;
	@XStreamAlias("SettingEndTime")
	private String settingEndTime;
	@XStreamAlias("SettingWeek")
	private String settingWeek;
	@XStreamAlias("Timing")
	private String timing;
	/**
	 * This child is read with the Cid, Url, PosterUrl and DefaultFlag fields of CRSContent.
	 */
	@XStreamAlias("SettingContentType")
	private CRSContent settingContentType;

	public String getSettingId() {
		return settingId;
	}

	public String getGreeting() {
		return greeting;
	}

	public String getPriority() {
		return priority;
	}

	public CRSContent getSettingContentType() {
		return settingContentType;
	}

	public String getDateType() {
		return dateType;
	}

	public String getSettingStartDate() {
		return settingStartDate;
	}

	public String getSettingEndDate() {
		return settingEndDate;
	}

	public String getSettingStartTime() {
		return settingStartTime;
	}

	public String getSettingEndTime() {
		return settingEndTime;
	}

	public String getSettingWeek() {
		return settingWeek;
	}

	public String getTiming() {
		return timing;
	}
}
