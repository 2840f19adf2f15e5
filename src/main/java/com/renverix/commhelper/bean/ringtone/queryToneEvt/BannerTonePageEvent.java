/*
 * Request event for paging through the tones of one banner, carrying the banner ID, a sort type
 * and a window given by a start record and a size.
 */
package com.renverix.commhelper.bean.ringtone.queryToneEvt;

/**
 * 可分页获取专辑彩铃的请求Event
 */
public class BannerTonePageEvent {
	private String bannerID;//专辑ID
	private String orderType;//排序类型
	/**
	 * This is kept as a String like querySize, so any numeric check or parsing falls to whoever
	 * builds or sends the request.
	 */
	private String startRecordNum;//开始的记录号
	private String querySize;//查询数量
	
	public String getBannerID() {
		return bannerID;
	}
	public void setBannerID(String bannerID) {
		this.bannerID = bannerID;
	}
	public String getOrderType() {
		return orderType;
	}
	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}
	public String getStartRecordNum() {
		return startRecordNum;
	}
	public void setStartRecordNum(String startRecordNum) {
		this.startRecordNum = startRecordNum;
	}
	public String getQuerySize() {
		return querySize;
	}
	public void setQuerySize(String querySize) {
		this.querySize = querySize;
	}
}
