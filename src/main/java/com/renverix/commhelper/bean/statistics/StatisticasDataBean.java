/*
 * Collects one usage-statistics record: a device id, a phone number, a time stamp string, an
 * upload flag, a version string and a set of int counters for actions in the app. Every field has
 * a getter and a setter that store values as given, except setPhone. When setPhone receives an
 * empty value, it falls back to the login phone number from PhoneInfoUtils. Counters start at 0
 * and are only replaced through their setters; nothing in this class increments them.
 */
package com.renverix.commhelper.bean.statistics;

import android.text.TextUtils;

import com.renverix.commhelper.util.PhoneInfoUtils;

public class StatisticasDataBean {

	/**
	 * 唯一标识
	 */
	private String deviceId;
	/**
	 * 登录的电话号码
	 */
	private String phone;
	/**
	 * 统计时间戳
	 */
	private String statisticsTime;
	/**
	 * 上传状态
	 */
	private int isUpload;

	/**
	 * 拨号盘拨打电话次数
	 */
	private int dialNum;
	/**
	 * 资费查询次数
	 */
	private int billQueryNum;
	/**
	 * 流量查询次数
	 */
	private int trafficQueryNum;
	/**
	 * 上网查询次数
	 */
	private int netQueryNum;
	/**
	 * 应用查询次数
	 */
	private int appQueryNum;
	/**
	 * WLAN查询次数
	 */
	private int wlanQueryNum;
	/**
	 * 铃音管家点击次数
	 */
	private int ringClickNum;
	/**
	 * 彩e通/通话管家点击次数
	 */
	private int colorClickNum;
	/**
	 * 邮箱点击次数
	 */
	private int emailClickNum;
	/**
	 * 常用工具点击次数
	 */
	private int dhtClickNum;
	/**
	 * 云盘点击次数
	 */
	private int caiyunClickNum;
	
	/**
	 * 短信通讯录选择点击次数
	 */
	private int smsChooseClickNum;
	
	/**
	 * 飞信发送次数
	 */
	private int prinofenSendNum;
	
	/**
	 * 短信天气点击次数
	 */
	private int cityClickNum;
	/**
	 * 弹幕游戏点击次数
	 */
	private int gameClickNum;
	/**
	 * 应用设置点击次数
	 */
	private int setClickNum;
	/**
	 * 情景模式点击次数
	 */
	private int scenarioClickNum;
	/**
	 * 短信发送次数
	 */
	private int smsSendNum;
	/**
	 * 昵称短信发送次数
	 */
	private int nicknameSmsSendNum;
	
	/**
	 * 皮肤设置次数
	 */
	private int skinsetClickNum;
	
	/**
	 * 意见反馈次数
	 */
	private int feedbackClickNum;
	
	/**
	 * 分享次数
	 */
	private int shareClickNum;
	
	/**
	 * 手动群发点击次数
	 */
	private int smsmultisendBtnClickNum;
	
	/**
	 * 版本号
	 */
	private String version;
	
	/**
	 * Returns whatever was last set, or null if setDeviceId was never called.
	 */
	public String getDeviceId() {
		return deviceId;
	}

	/**
	 * The value is stored as given, with no check for null or empty.
	 */
	public void setDeviceId(String deviceId) {
		this.deviceId = deviceId;
	}

	public String getPhone() {
		return phone;
	}

	/**
	 * This is the only setter that changes its input before storing it.
	 */
	public void setPhone(String phone) {
		// TextUtils.isEmpty is true for both null and a zero-length string, so either one is
		// replaced by the login phone number. A string made only of spaces is not empty, so it is
		// kept as is.
		if(TextUtils.isEmpty(phone)){
			phone=PhoneInfoUtils.getLoginPhoneNum();
		}
		// The parameter is reassigned before this store, so the field receives the fallback number
		// rather than the empty input.
		this.phone = phone;
	}

	/**
	 * The time stamp is kept as a String, so this class enforces no format or unit.
	 */
	public String getStatisticsTime() {
		return statisticsTime;
	}

	public void setStatisticsTime(String statisticsTime) {
		this.statisticsTime = statisticsTime;
	}

	/**
	 * A new bean returns 0 here and from every other counter getter, because int fields default to
	 * 0.
	 */
	public int getDialNum() {
		return dialNum;
	}


	/**
	 * Like every counter setter, this replaces the stored count. To record one more dial, a caller
	 * reads getDialNum, adds one and passes the sum back, so 4 becomes 5. Negative values are
	 * accepted unchanged.
	 */
	public void setDialNum(int dialNum) {
		this.dialNum = dialNum;
	}
	public int getBillQueryNum() {
		return billQueryNum;
	}

	public void setBillQueryNum(int billQueryNum) {
		this.billQueryNum = billQueryNum;
	}

	public int getTrafficQueryNum() {
		return trafficQueryNum;
	}

	public void setTrafficQueryNum(int trafficQueryNum) {
		this.trafficQueryNum = trafficQueryNum;
	}

	public int getNetQueryNum() {
		return netQueryNum;
	}

	public void setNetQueryNum(int netQueryNum) {
		this.netQueryNum = netQueryNum;
	}

	public int getAppQueryNum() {
		return appQueryNum;
	}

	public void setAppQueryNum(int appQueryNum) {
		this.appQueryNum = appQueryNum;
	}

	public int getWlanQueryNum() {
		return wlanQueryNum;
	}

	public void setWlanQueryNum(int wlanQueryNum) {
		this.wlanQueryNum = wlanQueryNum;
	}

	public int getRingClickNum() {
		return ringClickNum;
	}

	public void setRingClickNum(int ringClickNum) {
		this.ringClickNum = ringClickNum;
	}

	public int getColorClickNum() {
		return colorClickNum;
	}

	public void setColorClickNum(int colorClickNum) {
		this.colorClickNum = colorClickNum;
	}

	public int getEmailClickNum() {
		return emailClickNum;
	}

	public void setEmailClickNum(int emailClickNum) {
		this.emailClickNum = emailClickNum;
	}

	public int getDhtClickNum() {
		return dhtClickNum;
	}

	public void setDhtClickNum(int dhtClickNum) {
		this.dhtClickNum = dhtClickNum;
	}

	public int getCaiyunClickNum() {
		return caiyunClickNum;
	}

	public void setCaiyunClickNum(int caiyunClickNum) {
		this.caiyunClickNum = caiyunClickNum;
	}

	public int getSmsChooseClickNum() {
		return smsChooseClickNum;
	}

	public void setSmsChooseClickNum(int smsChooseClickNum) {
		this.smsChooseClickNum = smsChooseClickNum;
	}

	public int getPrinofenSendNum() {
		return prinofenSendNum;
	}

	public void setPrinofenSendNum(int prinofenSendNum) {
		this.prinofenSendNum = prinofenSendNum;
	}

	public int getCityClickNum() {
		return cityClickNum;
	}

	public void setCityClickNum(int cityClickNum) {
		this.cityClickNum = cityClickNum;
	}

	public int getGameClickNum() {
		return gameClickNum;
	}

	public void setGameClickNum(int gameClickNum) {
		this.gameClickNum = gameClickNum;
	}

	public int getSetClickNum() {
		return setClickNum;
	}

	public void setSetClickNum(int setClickNum) {
		this.setClickNum = setClickNum;
	}

	public int getScenarioClickNum() {
		return scenarioClickNum;
	}

	public void setScenarioClickNum(int scenarioClickNum) {
		this.scenarioClickNum = scenarioClickNum;
	}

	public int getSmsSendNum() {
		return smsSendNum;
	}

	/**
	 * The send counters are independent fields, so setting one never changes another.
	 */
	public void setSmsSendNum(int smsSendNum) {
		this.smsSendNum = smsSendNum;
	}

	public int getNicknameSmsSendNum() {
		return nicknameSmsSendNum;
	}

	public void setNicknameSmsSendNum(int nicknameSmsSendNum) {
		this.nicknameSmsSendNum = nicknameSmsSendNum;
	}

	public int getSkinsetClickNum() {
		return skinsetClickNum;
	}

	public void setSkinsetClickNum(int skinsetClickNum) {
		this.skinsetClickNum = skinsetClickNum;
	}

	public int getFeedbackClickNum() {
		return feedbackClickNum;
	}

	public void setFeedbackClickNum(int feedbackClickNum) {
		this.feedbackClickNum = feedbackClickNum;
	}

	public int getShareClickNum() {
		return shareClickNum;
	}

	public void setShareClickNum(int shareClickNum) {
		this.shareClickNum = shareClickNum;
	}

	public int getSmsmultisendBtnClickNum() {
		return smsmultisendBtnClickNum;
	}

	public void setSmsmultisendBtnClickNum(int smsmultisendBtnClickNum) {
		this.smsmultisendBtnClickNum = smsmultisendBtnClickNum;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * The upload state is an int rather than a boolean, so any int value can be stored and is
	 * returned unchanged.
	 */
	public int getIsUpload() {
		return isUpload;
	}

	public void setIsUpload(int isUpload) {
		this.isUpload = isUpload;
	}

	
}
