/*
 * XStream-mapped record for a BuddySettingsCRS element that pairs a buddy's number, nickname and
 * greeting with a nested CRSProfile and TemplateType, all read and written through plain
 * accessors.
 */
package com.melvenia.control.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("BuddySettingsCRS")
public class BuddySettingsCRS {

	@XStreamAlias("BuddyMsisdn")
	public String buddyMsisdn;
	@XStreamAlias("BuddyNickname")
	public String buddyNickname;
	@XStreamAlias("Greeting")
	public String greeting;
	/**
	 * Nested element that XStream fills using the aliases declared in CRSProfile.
	 */
	@XStreamAlias("CRSProfile")
	public CRSProfile crsProfile;
	@XStreamAlias("ContentId")
	public String contentId;
	@XStreamAlias("SetDate")
	public String setDate;

	@XStreamAlias("String")
	public String str;

	@XStreamAlias("TemplateType")
	public TemplateType mTemplateType;

	public String getContentId() {
		return contentId;
	}

	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	/**
	 * Rebuilds the value from characters 0–4, 4–6 and 6–8, so "12345678" becomes "1234.56.78";
	 * null or empty gives an empty string, and the stored field is left unchanged.
	 */
	public String getSetDate() {
		if (setDate != null && !setDate.equals("")) {
			return setDate.substring(0, 4) + "." + setDate.substring(4, 6) + "." + setDate.substring(6, 8);
		} else {
			return "";
		}
	}

	public void setSetDate(String setDate) {
		this.setDate = setDate;
	}

	public String getBuddyMsisdn() {
		return buddyMsisdn;
	}

	public void setBuddyMsisdn(String buddyMsisdn) {
		this.buddyMsisdn = buddyMsisdn;
	}

	public String getBuddyNickname() {
		return buddyNickname;
	}

	public void setBuddyNickname(String buddyNickname) {
		this.buddyNickname = buddyNickname;
	}

	public String getGreeting() {
		return greeting;
	}

	public void setGreeting(String greeting) {
		this.greeting = greeting;
	}

	public TemplateType getmTemplateType() {
		return mTemplateType;
	}

	public void setmTemplateType(TemplateType mTemplateType) {
		this.mTemplateType = mTemplateType;
	}

	public CRSProfile getCrsProfile() {
		return crsProfile;
	}

	public void setCrsProfile(CRSProfile crsProfile) {
		this.crsProfile = crsProfile;
	}

	public String getStr() {
		return str;
	}

	public void setStr(String str) {
		this.str = str;
	}

}
