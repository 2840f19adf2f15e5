/*
 * Holds everything an order request returns: the inherited result code and message, plus the
 * mobile number, order channel, product details (music, MV resource, business items, ringback
 * entries, club and song-month lists), pricing text and download addresses. It is a plain mutable
 * bean with no validation or defaults, so any field a caller never sets stays null. Each setter
 * stores its argument directly, and each getter hands back that same object. toString builds one
 * line for logs that includes the inherited code and message.
 */
package com.cmsc.cmmusic.common.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 订购结果
 */
public final class OrderPolicy extends Result {
	/**
	 * toString prints the constant name, so renaming a constant changes the logged text.
	 */
	public static enum OrderType {net, sms, verifyCode}
	/**
	 * Kinds of product an order can cover, from full songs and ring tones to membership and
	 * monthly subscriptions and MV downloads.
	 */
	public static enum ProductType {fullSong, vibrateRing, ringback, openMember,ringbackOpen,openSongMonth,openCPMonth,cpFullSong,cpVibrateRing,mvDownLoad}
	
	private String mobile;
	// 可以是多个订购产品(如彩铃和彩漏)
	private ArrayList<BizInfo> bizInfos;
	//彩铃返回信息
	private ArrayList<MVOrderInfo> rbtInfos;
	// 订购方式:net,sms,verifyCode(短信验证码)
	private OrderType orderType;
	private MusicInfo musicInfo;
	private MVInfo resourceInfo;
	private UserInfo userInfo;
	/**
	 * Dates, counts and prices are kept as raw text and never parsed here, so callers must convert
	 * them and handle bad formats themselves.
	 */
	private String invalidDate;
	private String restTimes;
	private String openrbPrice;
	private String openrbDescription;
	private String extraDesc;
	private String extraCode;
	private String downloadHint;
	private String downUrl;
	private String downUrlL;
	/**
	 * These two fields are typed as List, while bizInfos and rbtInfos require ArrayList, so any
	 * List implementation can be stored here.
	 */
	private List<ClubUserInfo> clubUserInfos;
	private List<SongMonthInfo> songMonthInfos;

	/**
	 * Returns the stored list itself rather than a copy, so changes the caller makes also show up
	 * in this object.
	 */
	public final ArrayList<MVOrderInfo> getRbtInfos() {
		return rbtInfos;
	}
	public final void setRbtInfos(ArrayList<MVOrderInfo> rbtInfos) {
		this.rbtInfos = rbtInfos;
	}
	public final MVInfo getResourceInfo() {
		return resourceInfo;
	}
	public final void setResourceInfo(MVInfo resourceInfo) {
		this.resourceInfo = resourceInfo;
	}
	public final String getDownloadHint() {
		return downloadHint;
	}

	public final String getMobile() {
		return mobile;
	}

	public final void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public final OrderType getOrderType() {
		return orderType;
	}

	public final void setOrderType(OrderType orderType) {
		this.orderType = orderType;
	}

	public final MusicInfo getMusicInfo() {
		return musicInfo;
	}

	public final void setMusicInfo(MusicInfo musicInfo) {
		this.musicInfo = musicInfo;
	}

	public final ArrayList<BizInfo> getBizInfos() {
		return bizInfos;
	}

	/**
	 * Keeps the caller's list reference, so later changes to that list show up here. Passing null
	 * clears the field.
	 */
	public final void setBizInfos(ArrayList<BizInfo> bizInfos) {
		this.bizInfos = bizInfos;
	}

	public final String getDownUrl() {
		return downUrl;
	}

	/**
	 * 设置音乐的下载地址
	 * 
	 * @param downUrl
	 */
	public final void setDownUrl(String downUrl) {
		this.downUrl = downUrl;
	}

	public final String getDownUrlL() {
		return downUrlL;
	}

	/**
	 * 设置音乐的下载的高码率地址
	 * @param downUrlL
	 */
	public final void setDownUrlL(String downUrlL) {
		this.downUrlL = downUrlL;
	}

	public final String getInvalidDate() {
		return invalidDate;
	}

	public final void setInvalidDate(String invalidDate) {
		this.invalidDate = invalidDate;
	}

	public final UserInfo getUserInfo() {
		return userInfo;
	}

	public final void setUserInfo(UserInfo userInfo) {
		this.userInfo = userInfo;
	}

	public final String getRestTimes() {
		return restTimes;
	}

	public final void setRestTimes(String restTimes) {
		this.restTimes = restTimes;
	}

	public final String getOpenrbPrice() {
		return openrbPrice;
	}

	public final void setOpenrbPrice(String openrbPrice) {
		this.openrbPrice = openrbPrice;
	}

	public final String getOpenrbDescription() {
		return openrbDescription;
	}

	public final void setOpenrbDescription(String openrbDescription) {
		this.openrbDescription = openrbDescription;
	}

	public final void setClubUserInfos(List<ClubUserInfo> clubUserInfos) {
		this.clubUserInfos = clubUserInfos;
	}
	
	public final List<SongMonthInfo> getSongMonthInfos() {
		return songMonthInfos;
	}

	public final void setSongMonthInfos(List<SongMonthInfo> songMonthInfos) {
		this.songMonthInfos = songMonthInfos;
	}

	public final String getExtraCode() {
		return extraCode;
	}

	public final void setExtraCode(String extraCode) {
		this.extraCode = extraCode;
	}

	public final String getExtraDesc() {
		return extraDesc;
	}

	public final void setExtraDesc(String extraDesc) {
		this.extraDesc = extraDesc;
	}

	/**
	 * Null fields print as "null". The list fields print through their own toString, so their
	 * output depends on the element classes.
	 */
	@Override
	public final String toString() {
		return "OrderPolicy [mobile=" + mobile + ", bizInfos=" + bizInfos + ", orderType=" + orderType
				+ ", musicInfo=" + musicInfo + ", userInfo=" + userInfo + ", invalidDate=" + invalidDate
				+ ", restTimes=" + restTimes + ", openrbPrice=" + openrbPrice + ", openrbDescription="
				+ openrbDescription + ", downUrl=" + downUrl + ", downUrlL=" + downUrlL+ ", clubUserInfos=" + clubUserInfos + ", songMonthInfos=" + songMonthInfos
				+ ", getResCode()=" + getResCode() + ", getResMsg()=" + getResMsg() + "]";
	}

}
