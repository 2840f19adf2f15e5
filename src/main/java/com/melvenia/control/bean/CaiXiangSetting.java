/*
 * Holds the client's settings as one mutable bean in which every value, including each on/off
 * switch, is a String such as "0" or "1" rather than a boolean, so callers compare text and parse
 * any number themselves. Most fields start with a default, but the login phone number and password
 * start null. The accessors read and write the fields directly with no checks. toString gives a
 * log line for part of the fields, with the two credentials masked.
 */
package com.melvenia.control.bean;

public class CaiXiangSetting {

	/**
	 * Unlike every field below it, phoneNum and password have no initializer, so they stay null
	 * until set and any reader must check for null before comparing or sending them.
	 */
	private String phoneNum;//1., /Settings/Phone_num  登陆手机号
	private String password;//2., /Settings/Password  登陆密码
	/**
	 * The flag defaults are strings, so a test such as "1".equals(getShowRing()) is the way to
	 * read them; a setter given "true" or null stores it as is, and such a test then simply fails.
	 */
	private String isFirstTimeEnter="0";//4., /Settings/IsFirstTimeEnter  是否退出彩像 
	private String afterCalling="0";//5., /Settings/AfterCalling  是否拨打后显示彩像
	private String contactui="1";//6., /Settings/Contactui  是否显示回拨面板
	private String savelogin="0";//7., /Settings/Savelogin  是否保存密码
	private String galleryguide="1";//8., /Settings/Galleryguide  首次调用时是否显示指引
	private String isUpdateContact="0";//9., /Settings/IsUpdateContact  是否更新通讯录
	private String showRing="1";//10., /Settings/ShowRing  是否显示铃声
	private String tryLuck="1";//11., /Settings/TryLuck  试试手气的设置
	/**
	 * mode is kept as text like the flags but defaults to "7", so it is not limited to "0" or "1";
	 * nothing here parses or checks it.
	 */
	private String mode="7";//12., /Settings/ModeCaiXiang显示方式
	private String isMatch="1";//13., /Settings/IsMatch是否对比通讯录
	private String updatemode="0";//14., /Settings/Updatemode     是否了订制功能
	private String loginmode="1";//15., /Settings/Loginmode        是否导入通讯录
	private String guidemask="1";//16., /Settings/guidemask        导入通讯录
	private String showstyle="0";//17.,/Settings/showstyle		   属于几套环境的区别
	/**
	 * username and signname start as empty strings rather than null, so they print blank in
	 * toString until set.
	 */
	private String username="";//18.,/Settings/username		       登陆帐号名称
	private String signname="";//19.,/Settings/signname		       个性签名
	private String member="0";//20.,/Settings/member				//是否vip
	private String trimMember="0";//21.,/Settings/trimMember		//是否trimMember	
	
	/**
	 * The fields from here down have no settings-path note and are left out of toString, so they
	 * never show in its log output.
	 */
	private String diyPath = "";//用户自定义彩像的路径
	private String defaultSystemUrl="";//最初的時候 默認的圖片的url 
	private String defaultSystemContentID="";//最初的時候 默認的圖片的id
	private String defaultUrl="";//最后一次选择的默认照片
	private String textTrim="0";//文字描述扫描
	private String shortbind="1";//快捷绑定
	private String woyaoxiu="1";////我要修
	private String sendcaiman="1";//发彩蔓
	private String serverAddress="3";//服务器地址
	
	/**
	 * clientKey and clientid start empty and, like the fields just above, are not printed by
	 * toString.
	 */
	private String clientKey="";//clientKey
	private String clientid="";//clientid
	
	
	public String getClientKey() {
		return clientKey;
	}

	public void setClientKey(String clientKey) {
		this.clientKey = clientKey;
	}

	public String getClientid() {
		return clientid;
	}

	public void setClientid(String clientid) {
		this.clientid = clientid;
	}

	public String getServerAddress() {
		return serverAddress;
	}

	public void setServerAddress(String serverAddress) {
		this.serverAddress = serverAddress;
	}

	public String getGuidemask() {
		return guidemask;
	}

	public void setGuidemask(String guidemask) {
		this.guidemask = guidemask;
	}

	public String getShowstyle() {
		return showstyle;
	}

	public void setShowstyle(String showstyle) {
		this.showstyle = showstyle;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getSignname() {
		return signname;
	}

	public void setSignname(String signname) {
		this.signname = signname;
	}

	public String getMember() {
		return member;
	}

	public void setMember(String member) {
		this.member = member;
	}

	public String getTrimMember() {
		return trimMember;
	}

	public void setTrimMember(String trimMember) {
		this.trimMember = trimMember;
	}

	public String getAfterCalling() {
		return afterCalling;
	}

	public void setAfterCalling(String afterCalling) {
		this.afterCalling = afterCalling;
	}

	public String getContactui() {
		return contactui;
	}

	public void setContactui(String contactui) {
		this.contactui = contactui;
	}

	public String getSavelogin() {
		return savelogin;
	}

	public void setSavelogin(String savelogin) {
		this.savelogin = savelogin;
	}

	public String getGalleryguide() {
		return galleryguide;
	}

	public void setGalleryguide(String galleryguide) {
		this.galleryguide = galleryguide;
	}

	public String getIsUpdateContact() {
		return isUpdateContact;
	}

	public void setIsUpdateContact(String isUpdateContact) {
		this.isUpdateContact = isUpdateContact;
	}

	public String getShowRing() {
		return showRing;
	}

	public void setShowRing(String showRing) {
		this.showRing = showRing;
	}

	public String getTryLuck() {
		return tryLuck;
	}

	public void setTryLuck(String tryLuck) {
		this.tryLuck = tryLuck;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	/**
	 * The accessors use the name Phone_num while the field is phoneNum, so anything that finds
	 * this setting by accessor name must use Phone_num.
	 */
	public String getPhone_num() {
		return phoneNum;
	}

	public void setPhone_num(String phone_num) {
		this.phoneNum = phone_num;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getIsMatch() {
		return isMatch;
	}

	public void setIsMatch(String isMatch) {
		this.isMatch = isMatch;
	}

	public String getUpdatemode() {
		return updatemode;
	}

	public void setUpdatemode(String updatemode) {
		this.updatemode = updatemode;
	}

	public String getLoginmode() {
		return loginmode;
	}

	public void setLoginmode(String loginmode) {
		this.loginmode = loginmode;
	}

	public String getIsFirstTimeEnter() {
		return isFirstTimeEnter;
	}

	public void setIsFirstTimeEnter(String isFirstTimeEnter) {
		this.isFirstTimeEnter = isFirstTimeEnter;
	}

	@Override
	public String toString() {
		// Builds one space-separated key=value line in a fixed order; phone_num and password print
		// "***" for any non-null value, even an empty one, and "null" otherwise, so the log shows
		// only whether they are set. tryLuck, serverAddress, clientKey, clientid and the fields
		// from diyPath on are left out.
		return "isFirstTimeEnter="+this.isFirstTimeEnter+" afterCalling="+this.afterCalling
		+" contactui="+this.contactui+" savelogin="+this.savelogin+" galleryguide="+this.galleryguide
		+" isUpdateContact="+this.isUpdateContact+" showRing="+this.showRing+" mode="+this.mode
		+" phone_num="+(this.phoneNum==null?"null":"***")+" password="+(this.password==null?"null":"***")+" isMatch="+this.isMatch
		+" updatemode="+this.updatemode+ " loginmode="+this.loginmode+ " guidemask="+this.guidemask
		+ " showstyle="+this.showstyle+" username="+this.username+" signname="+this.signname
		+ " member="+this.member+" trimMember="+this.trimMember;
	}

	public String getDiyPath() {
		return diyPath;
	}

	public void setDiyPath(String diyPath) {
		this.diyPath = diyPath;
	}

	public String getDefaultSystemUrl() {
		return defaultSystemUrl;
	}

	public void setDefaultSystemUrl(String defaultSystemUrl) {
		this.defaultSystemUrl = defaultSystemUrl;
	}

	public String getDefaultSystemContentID() {
		return defaultSystemContentID;
	}

	public void setDefaultSystemContentID(String defaultSystemContentID) {
		this.defaultSystemContentID = defaultSystemContentID;
	}

	public String getDefaultUrl() {
		return defaultUrl;
	}

	public void setDefaultUrl(String defaultUrl) {
		this.defaultUrl = defaultUrl;
	}

	public String getTextTrim() {
		return textTrim;
	}

	public void setTextTrim(String textTrim) {
		this.textTrim = textTrim;
	}

	public String getShortbind() {
		return shortbind;
	}

	public void setShortbind(String shortbind) {
		this.shortbind = shortbind;
	}

	public String getWoyaoxiu() {
		return woyaoxiu;
	}

	public void setWoyaoxiu(String woyaoxiu) {
		this.woyaoxiu = woyaoxiu;
	}

	public String getSendcaiman() {
		return sendcaiman;
	}

	public void setSendcaiman(String sendcaiman) {
		this.sendcaiman = sendcaiman;
	}

}
