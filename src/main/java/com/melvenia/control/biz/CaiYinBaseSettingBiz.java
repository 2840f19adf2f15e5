/*
 * Gives callers one entry point for reading and writing the app's stored settings. Each getter and
 * setter forwards its arguments unchanged to a CaiXiangSettingManager created once in the
 * constructor from the given Context. The class holds no state besides that manager, so every
 * value read or written goes through it. Setters take their value as a String while most getters
 * return a Boolean, and the server address goes in as a String but comes out as an int. Any
 * conversion between those types is decided inside the manager, so callers must pass the String
 * form that manager accepts.
 */
package com.melvenia.control.biz;

import android.content.Context;

import com.melvenia.control.bean.CaiXiangSetting;
import com.melvenia.control.logic.CaiXiangSettingManager;

public class CaiYinBaseSettingBiz {
    /**
     * Assigned in the constructor and never replaced in this class; every method below
     * dereferences it, so all calls act on the same manager object.
     */
    CaiXiangSettingManager baseSettingLogic;
    
    public CaiYinBaseSettingBiz(Context context){
        baseSettingLogic = new CaiXiangSettingManager(context);
    }

	public CaiXiangSetting getCaiXiangSetting() {
		return baseSettingLogic.getCaiXiangSetting();
	}
	/**
	 * Hands all six login values to the manager in one call, in the same order: login mode, both
	 * refresh tokens, mode string, user name and phone number. The separate setters such as
	 * setLoginmode and setUsername each send only one value.
	 */
	public void setLoginSetting(int mLoginMode, String refreshToken,String personalMicroCircleRefreshToken,String mode,String userName, String phoneNumber){
		baseSettingLogic.setLoginSetting(mLoginMode, refreshToken,personalMicroCircleRefreshToken,mode, userName, phoneNumber);
	}
	
	/**
	 * Returns a boxed Boolean rather than boolean, so a null from the manager reaches the caller,
	 * and unboxing that null directly in a condition would throw a NullPointerException.
	 */
	public Boolean loadFirstTimeEnter() {
		return baseSettingLogic.loadFirstTimeEnter();
	}
	
	/**
	 * Write counterpart of loadFirstTimeEnter; the String is handed on with no check here, so null
	 * or an empty value reaches the manager as is.
	 */
	public void saveFirstTimeEnter(String mode) {
		baseSettingLogic.saveFirstTimeEnter(mode);
	}
	public Boolean getAfterCalling() {
		return baseSettingLogic.getAfterCalling();
	}
	public void setAfterCalling(String mode) {
		baseSettingLogic.setAfterCalling(mode);
	}
	public Boolean getContactui() {
		return baseSettingLogic.getContactui();
	}
	public void setContactui(String mode) {
		baseSettingLogic.setContactui(mode);
	}
	
	
	public Boolean getSavelogin() {
		return baseSettingLogic.getSavelogin();
	}
	public void setSavelogin(String mode) {
		baseSettingLogic.setSavelogin(mode);
	}
	public Boolean getGalleryguide() {
		return baseSettingLogic.getGalleryguide();
	}
	public void setGalleryguide(String mode) {
		baseSettingLogic.setGalleryguide(mode);
	}
	public Boolean getIsUpdateContact() {
		return baseSettingLogic.getIsUpdateContact();
	}
	public void setIsUpdateContact(String mode) {
		baseSettingLogic.setIsUpdateContact(mode);
	}
	public Boolean getTryLuck() {
		return baseSettingLogic.getTryLuck();
	}
	public void setShowRing(String mode) {
		baseSettingLogic.setShowRing(mode);
	}
	public Boolean getShowRing() {
		return baseSettingLogic.getShowRing();
	}
	public void setTryLuck(String mode) {
		baseSettingLogic.setTryLuck(mode);
		
	}
	public void setShortBind(String mode) {
		baseSettingLogic.setShortBind(mode);
	}
	public Boolean getShortBind() {
		return baseSettingLogic.getShortBind();
	}
	public void setWoYaoXiu(String mode) {
		baseSettingLogic.setWoYaoXiu(mode);
	}
	public Boolean getWoYaoXiu() {
		return baseSettingLogic.getWoYaoXiu();
	}
	public void setSendcaiman(String mode) {
		baseSettingLogic.setSendcaiman(mode);
	}
	public Boolean getSendcaiman() {
		return baseSettingLogic.getSendcaiman();
	}
	/**
	 * Unlike the flag getters above, this returns the manager's String result itself rather than a
	 * Boolean.
	 */
	public String getMode() {
		return baseSettingLogic.getMode();
	}
	public void setMode(String mode) {
		baseSettingLogic.setMode(mode);
	}
	public String getPhone_num() {
		return baseSettingLogic.getPhone_num();
	}
	public void setPhone_num(String phone_num) {
		baseSettingLogic.setPhone_num(phone_num);
	}
	/**
	 * Password reads and writes pass through with no transformation in this class; whatever form
	 * the manager returns is what the caller gets back.
	 */
	public String getPassword() {
		return baseSettingLogic.getPassword();
	}
	public void setPassword(String password) {
		baseSettingLogic.setPassword(password);
	}
	public Boolean getIsMatch() {
		return baseSettingLogic.getIsMatch();
	}
	public void setIsMatch(String isMatch) {
		baseSettingLogic.setIsMatch(isMatch);
	}
	public String getUpdatemode() {
		return baseSettingLogic.getUpdatemode();
	}
	public void setUpdatemode(String mode) {
		baseSettingLogic.setUpdatemode(mode);
	}
	public String getLoginmode() {
		return baseSettingLogic.getLoginmode();
	}
	public void setLoginmode(String mode) {
		baseSettingLogic.setLoginmode(mode);
	}
	public Boolean getGuidemask() {
		return baseSettingLogic.getGuidemask();
	}
	public void setGuidemask(String isguidemask) {
		baseSettingLogic.setGuidemask(isguidemask);
	}
	public Boolean getShowstyle() {
		return baseSettingLogic.getShowstyle();
	}
	public void setShowstyle(String isshowstyle) {
		baseSettingLogic.setShowstyle(isshowstyle);
	}

	public String getUsername() {
		return baseSettingLogic.getUsername();
	}
	public void setUsername(String username) {
		baseSettingLogic.setUsername(username);
	}
	public String getSignname() {
		return baseSettingLogic.getSignname();
	}
	public void setSignname(String signname) {
		baseSettingLogic.setSignname(signname);
	}

	public Boolean getMember() {
		return baseSettingLogic.getMember();
	}
	public void setMember(String member) {
		baseSettingLogic.setMember(member);
	}
	public Boolean getTrimMember() {
		return baseSettingLogic.getTrimMember();
	}
	public void setTrimMember(String member) {
		baseSettingLogic.setTrimMember(member);
	}
	public String getDiyPath() {
		return baseSettingLogic.getDiyPath();
	}
	public void setDiyPath(String diypath) {
		// Stores the given path.
		baseSettingLogic.setDiyPath(diypath);
	}
	public String getDefaultSystemUrl() {
		return baseSettingLogic.getDefaultSystemUrl();
	}
	/**
	 * The default system URL and the default system content ID have separate setters, so updating
	 * one through this class leaves the other untouched.
	 */
	public void setDefaultSystemUrl(String url) {
		baseSettingLogic.setDefaultSystemUrl(url);
	}
	public String getDefaultSystemContentID() {
		return baseSettingLogic.getDefaultSystemContentID();
	}
	public void setDefaultSystemContentID(String defaultSystemContentID) {
		baseSettingLogic.setDefaultSystemContentID(defaultSystemContentID);
	}
	public String getDefaultUrl() {
		return baseSettingLogic.getDefaultUrl();
	}
	public void setDefaultUrl(String defaultUrl) {
		baseSettingLogic.setDefaultUrl(defaultUrl);
	}

	/**
	 * Written as a String through setServerAddress but read back as an int here, so any mapping
	 * between the text and the number lies in the manager.
	 */
	public int getServerAddress() {
		return baseSettingLogic.getServerAddress();
	}

	public void setServerAddress(String strserver) {
		baseSettingLogic.setServerAddress(strserver);
	}
	
	
    
    
}
