/*
 * Maps one display-setting record read as XML by XStream, with the aliases giving the element
 * names, and adds helpers that turn raw fields into display text. getSettingFormDate reformats the
 * compact timestamp. getGoodPraiseFriendsName and getContactName look up contact names through
 * CallNumberHandleUtils, using the caller's Context.
 */
package com.melvenia.control.bean;

import android.content.Context;

import com.melvenia.control.util.mobile.CallNumberHandleUtils;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("caiyinSettingResource")
public class CaiyinSettingResource {
	/**
	 * content and crsProfile are nested objects, so their own XStream aliases decide the inner
	 * element names.
	 */
	@XStreamAlias("content")
	public Content content; // 资源

	@XStreamAlias("settingId")
	public String settingId; // - 设置id

	@XStreamAlias("picId")
	public String picId;

	@XStreamAlias("textId")
	public String textId;

	@XStreamAlias("crsProfile")
	public CRSProfile crsProfile; // 彩像的信息

	@XStreamAlias("greeting")
	public String greeting; // 短信内容

	@XStreamAlias("settingDate")	
	public String settingDate; // - 记录时间 yyyyMMddhhmmsss => yyyy-MM-dd hh:mm:ss

	@XStreamAlias("settingType")
	public String settingType; // 3 好友 1 我的

	@XStreamAlias("friendUid")
	public String friendUid; // 设置的朋友号码 如果显示对象是我 返回手机号码

	@XStreamAlias("lastGoodFriendUrl")
	public String lastGoodFriendUrl; // 最近赞我的彩像

	@XStreamAlias("goodFriendName")
	public String goodFriendName; // 赞我的朋友的名

	@XStreamAlias("goodFriendUid")
	public String goodFriendUid; // - 赞我好友手机号列表 如a|b|f|d

	@XStreamAlias("displayObject")
	public String displayObject; // 显示对象 0 设置对象1我2 好友彩像3 陌生人彩像4设置成功

	@XStreamAlias("settingDescribe")
	public String settingDescribe; // 不为空的时候就不做处理了

	@XStreamAlias("goodFlag")
	public String goodFlag; // 如果为0的时候 我显示赞我的好友列表 不为0的时候 显示我自已赞过

	public String getSettingId() {
		return settingId;
	}

	public void setSettingId(String settingId) {
		this.settingId = settingId;
	}

	public String getPicId() {
		return picId;
	}

	public void setPicId(String picId) {
			this.picId = picId;
	}

	public String getTextId() {
		return textId;
	}

	public void setTextId(String textId) {
		this.textId = textId;
	}

	public CRSProfile getCrsProfile() {
		return crsProfile;
	}

	public void setCrsProfile(CRSProfile crsProfile) {
		this.crsProfile = crsProfile;
	}

	public Content getContent() {
		return content;
	}

	public void setContent(Content content) {
		this.content = content;
	}

	/**
	 * Returns the raw compact timestamp; getSettingFormDate gives the readable form.
	 */
	public String getSettingDate()
	{
		return settingDate;
	}
	
	public String getSettingFormDate() {
		StringBuilder sb = new StringBuilder();
		// Only input of at least 14 characters is formatted; null, empty or shorter input gives an
		// empty string, and characters past the 14th are dropped.
		if (settingDate != null && !settingDate.equals("") && settingDate.length() >= 14) {
			try {
				// Cuts the text at 4, 6, 8, 10, 12 and 14, so yyyyMMddhhmmss becomes yyyy-MM-dd
				// hh:mm:ss.
				sb.append(settingDate.substring(0, 4) + "-");
				sb.append(settingDate.substring(4, 6) + "-");
				sb.append(settingDate.substring(6, 8) + " ");
				sb.append(settingDate.substring(8, 10) + ":");
				sb.append(settingDate.substring(10, 12) + ":");
				sb.append(settingDate.substring(12, 14));
			} catch (Exception e) {
			}
		}
		return sb.toString();
	}

	public void setSettingDate(String settingDate) {
		this.settingDate = settingDate;
	}

	public String getSettingType() {
		return settingType;
	}

	public void setSettingType(String settingType) {
		this.settingType = settingType;
	}

	public String getFriendUid() {
		return friendUid;
	}

	public void setFriendUid(String friendUid) {
		this.friendUid = friendUid;
	}

	public String getDisplayObject() {
		return displayObject;
	}

	public void setDisplayObject(String displayObject) {
		this.displayObject = displayObject;
	}

	public String getSettingDescribe() {
		return settingDescribe;
	}

	public void setSettingDescribe(String settingDescribe) {
		this.settingDescribe = settingDescribe;
	}

	public String getLastGoodFriendUrl() {
		return lastGoodFriendUrl;
	}

	public void setLastGoodFriendUrl(String lastGoodFriendUrl) {
		this.lastGoodFriendUrl = lastGoodFriendUrl;
	}

	public String getGoodFriendName() {
		return goodFriendName;
	}

	public void setGoodFriendName(String goodFriendName) {
		this.goodFriendName = goodFriendName;
	}
	
	/**
	 * 本方法返回赞过我的朋友的列表字符串
	 * @param context 查询联系人姓名时使用
	 * @return 如:张三等3人赞了我
	 */
		public String getGoodPraiseFriendsName(Context context) {
			String result = null;
			String num = "";
			int allNum = 0;
			String[] goodFriendUidArr;
			// Returns null when the list is null, empty or the literal text "null".
			if (getGoodFriendUid() != null && !getGoodFriendUid().equals("") && !getGoodFriendUid().equals("null")) {
				// The pipe is escaped because split takes a regular expression; trailing empty
				// parts are dropped, so "a|b|" counts two, and "|" gives no parts and leaves the
				// result null.
				goodFriendUidArr = getGoodFriendUid().split("\\|");
				if (goodFriendUidArr != null && goodFriendUidArr.length > 0) {
					// Only the first number is looked up by name; the others only add to the
					// count.
					num = CallNumberHandleUtils
							.getContactName(
									goodFriendUidArr[0],
									context);
					// allNum counts every part including the first, so the number shown includes
					// the named friend.
					allNum=goodFriendUidArr.length;
					// For "a|b|c" the text is the name for a followed by 等3人赞了我; a single number
					// gives the name followed by 赞了我.
					if (allNum == 1) {
						result = num + "赞了我";
					} else {
						result = num+"等"+allNum+"人赞了我";
					} 
				}

			}
			return result;
		}
	/**
	 * 本方法返回赞过我的朋友的手机号列表字符串
	 * @return 如:测试1|测试2等
	 */
	public String getGoodFriendUid() {
		return goodFriendUid;
	}

	public void setGoodFriendUid(String goodFriendUid) {
		this.goodFriendUid = goodFriendUid;
	}

	public String getGoodFlag() {
		return goodFlag;
	}

	public void setGoodFlag(String goodFlag) {
		this.goodFlag = goodFlag;
	}

	public String getGreeting() {
		return greeting;
	}

	public void setGreeting(String greeting) {
		this.greeting = greeting;
	}

	public String getContactName(Context context) {

		// Looks up the name for friendUid in the caller's contacts through CallNumberHandleUtils.
		return CallNumberHandleUtils.getContactName(friendUid, context);

	}

}
