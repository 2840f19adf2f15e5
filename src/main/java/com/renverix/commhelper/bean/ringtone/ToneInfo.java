/*
 * Holds one ringtone-related record as a mutable data bean: many String properties with paired
 * getters and setters, two Boolean flags that start false, and a few public fields that callers
 * read and write directly. Nothing here parses, validates or links the values. Each setter stores
 * its argument as given, and each getter returns it unchanged, null included. Because the class
 * implements IMySimpleToneInfoBean and Serializable, instances can be passed through that
 * interface and written with Java object serialization. toString joins the private values into one
 * line and leaves out the public pageNow, type and toneDesc fields.
 */
package com.renverix.commhelper.bean.ringtone;

import com.renverix.commhelper.bean.ringtone.queryToneRespone.IMySimpleToneInfoBean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing
 * or retyping a field changes that value, and bytes written before the change then fail to
 * deserialize with an InvalidClassException.
 */
public class ToneInfo implements IMySimpleToneInfoBean,Serializable {
	
	/**
	 * These are public static final String literals, so javac copies their values into every class
	 * that reads them. After changing a value here, recompile the callers or they keep the old
	 * text. The spellings must stay exactly as written wherever they are matched as text.
	 */
	public static final String TYPE_SINGGER = "singger";
	public static final String TYPE_TONE = "tone";
	public static final String TYPE_BOX = "box";
	
	/**
	 * Starts at 1 on every new instance. Being public and non-transient, it is read and written
	 * without accessors and is carried through serialization, but it does not appear in toString.
	 */
	public int pageNow = 1;
	/**
	 * A public field with no accessor and no default, so it stays null until a caller assigns it.
	 * Nothing in this class sets it or compares it with the TYPE_ constants.
	 */
	public String type;

	/**
	 * Every private field from here to uploadType is a String holding the value exactly as
	 * supplied. Names that suggest numbers or times, such as price, orderTimes or tonePlayCount,
	 * are still text, so callers must parse them before doing arithmetic. Compared as text, "10"
	 * sorts before "9".
	 */
	private String askType;
	private String availableDateTime;
	private String category;
	private String categoryName;
	private String chargeType;
	private String checkTime;
	private String corpCode;
	private String corpName;
	private String cpCode;
	private String cpName;
	private String cutFlag;
	private String deviceAndUrl;
	private String diyUserPhoneNumber;
	private String endOffset;
	private String goldBean;
	private String index;
	private String info;
	private String language;
	private String modifyID;
	private String musicID;
	private String offset;
	private String orderInfo;
	private String orderTimes;
	private String personID;
	private String plusUserPhoneNumber;
	private String price;
	private String rejectReason;
	private String relativeTime;
	private String remark;
	private String setTimes;
	private String singerName;
	private String singerNameAddress;
	private String singerNameLetter;
	private String singerNamePath;
	private String singerSex;
	private String status;
	private String tableType;
	private String taxisIndex;
	private String taxisToneDownInfo;
	private String telephone;
	private String toneAddress;
	private String toneCode;
	private String toneCodeLong;
	private String toneID;
	private String toneMonthFee;
	private String toneMonthFeeDownTimes;
	private String toneName;
	private String toneNameAddress;
	private String toneNameLetter;
	private String toneNamePath;
	private String tonePath;
	private String tonePlayCount;
	private String tonePreListenAddress;
	/**
	 * Unlike its neighbours, this field is public and also has a getter and setter, so it can be
	 * changed with or without them. It is left out of toString, so a printed ToneInfo never shows
	 * it.
	 */
	public String toneDesc;
	private String tonePreListenPath;
	private String toneValidDay;
	private String totalPrice;
	private String updateTime;
	private String uploadTime;
	private String uploadType;
	/**
	 * A boxed Boolean that starts as false, but setIsToneSetting accepts null. If it has been set
	 * to null, using the getter result in a condition or assigning it to a boolean unboxes null
	 * and throws a NullPointerException.
	 */
	private Boolean isToneSetting = false;
	
	/**
	 * Set independently of isToneSetting, with the same false start and the same null rule. No
	 * code here ties the two flags together, so any combination is possible.
	 */
	private Boolean isShowSetting = false;

	
	/**
	 * The accessor pairs from here to setUploadType all follow one pattern: the getter returns the
	 * field and the setter overwrites it, with no null check, trimming, copying or change
	 * notification. Passing null to a setter clears the value, and the field then prints as "null"
	 * in toString.
	 */
	public String getAskType() {
		return askType;
	}

	public void setAskType(String askType) {
		this.askType = askType;
	}

	public String getAvailableDateTime() {
		return availableDateTime;
	}

	public void setAvailableDateTime(String availableDateTime) {
		this.availableDateTime = availableDateTime;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public String getChargeType() {
		return chargeType;
	}

	public void setChargeType(String chargeType) {
		this.chargeType = chargeType;
	}

	public String getCheckTime() {
		return checkTime;
	}

	public void setCheckTime(String checkTime) {
		this.checkTime = checkTime;
	}

	public String getCorpCode() {
		return corpCode;
	}

	public void setCorpCode(String corpCode) {
		this.corpCode = corpCode;
	}

	public String getCorpName() {
		return corpName;
	}

	public void setCorpName(String corpName) {
		this.corpName = corpName;
	}

	public String getCpCode() {
		return cpCode;
	}

	public void setCpCode(String cpCode) {
		this.cpCode = cpCode;
	}

	public String getCpName() {
		return cpName;
	}

	public void setCpName(String cpName) {
		this.cpName = cpName;
	}

	public String getCutFlag() {
		return cutFlag;
	}

	public void setCutFlag(String cutFlag) {
		this.cutFlag = cutFlag;
	}

	public String getDeviceAndUrl() {
		return deviceAndUrl;
	}

	public void setDeviceAndUrl(String deviceAndUrl) {
		this.deviceAndUrl = deviceAndUrl;
	}

	public String getDiyUserPhoneNumber() {
		return diyUserPhoneNumber;
	}

	public void setDiyUserPhoneNumber(String diyUserPhoneNumber) {
		this.diyUserPhoneNumber = diyUserPhoneNumber;
	}

	public String getEndOffset() {
		return endOffset;
	}

	public void setEndOffset(String endOffset) {
		this.endOffset = endOffset;
	}

	public String getGoldBean() {
		return goldBean;
	}

	public void setGoldBean(String goldBean) {
		this.goldBean = goldBean;
	}

	public String getIndex() {
		return index;
	}

	public void setIndex(String index) {
		this.index = index;
	}

	public String getInfo() {
		return info;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public String getLanguage() {
		return language;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public String getModifyID() {
		return modifyID;
	}

	public void setModifyID(String modifyID) {
		this.modifyID = modifyID;
	}

	public String getMusicID() {
		return musicID;
	}

	public void setMusicID(String musicID) {
		this.musicID = musicID;
	}

	public String getOffset() {
		return offset;
	}

	public void setOffset(String offset) {
		this.offset = offset;
	}

	public String getOrderInfo() {
		return orderInfo;
	}

	public void setOrderInfo(String orderInfo) {
		this.orderInfo = orderInfo;
	}

	public String getOrderTimes() {
		return orderTimes;
	}

	public void setOrderTimes(String orderTimes) {
		this.orderTimes = orderTimes;
	}

	public String getPersonID() {
		return personID;
	}

	public void setPersonID(String personID) {
		this.personID = personID;
	}

	public String getPlusUserPhoneNumber() {
		return plusUserPhoneNumber;
	}

	public void setPlusUserPhoneNumber(String plusUserPhoneNumber) {
		this.plusUserPhoneNumber = plusUserPhoneNumber;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getRejectReason() {
		return rejectReason;
	}

	public void setRejectReason(String rejectReason) {
		this.rejectReason = rejectReason;
	}

	public String getRelativeTime() {
		return relativeTime;
	}

	public void setRelativeTime(String relativeTime) {
		this.relativeTime = relativeTime;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getSetTimes() {
		return setTimes;
	}

	public void setSetTimes(String setTimes) {
		this.setTimes = setTimes;
	}

	public String getSingerName() {
		return singerName;
	}

	public void setSingerName(String singerName) {
		this.singerName = singerName;
	}

	public String getSingerNameAddress() {
		return singerNameAddress;
	}

	public void setSingerNameAddress(String singerNameAddress) {
		this.singerNameAddress = singerNameAddress;
	}

	public String getSingerNameLetter() {
		return singerNameLetter;
	}

	public void setSingerNameLetter(String singerNameLetter) {
		this.singerNameLetter = singerNameLetter;
	}

	public String getSingerNamePath() {
		return singerNamePath;
	}

	public void setSingerNamePath(String singerNamePath) {
		this.singerNamePath = singerNamePath;
	}

	public String getSingerSex() {
		return singerSex;
	}

	public void setSingerSex(String singerSex) {
		this.singerSex = singerSex;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTableType() {
		return tableType;
	}

	public void setTableType(String tableType) {
		this.tableType = tableType;
	}

	public String getTaxisIndex() {
		return taxisIndex;
	}

	public void setTaxisIndex(String taxisIndex) {
		this.taxisIndex = taxisIndex;
	}

	public String getTaxisToneDownInfo() {
		return taxisToneDownInfo;
	}

	public void setTaxisToneDownInfo(String taxisToneDownInfo) {
		this.taxisToneDownInfo = taxisToneDownInfo;
	}

	public String getTelephone() {
		return telephone;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	public String getToneAddress() {
		return toneAddress;
	}

	public void setToneAddress(String toneAddress) {
		this.toneAddress = toneAddress;
	}

	public String getToneCode() {
		return toneCode;
	}

	public void setToneCode(String toneCode) {
		this.toneCode = toneCode;
	}

	public String getToneCodeLong() {
		return toneCodeLong;
	}

	public void setToneCodeLong(String toneCodeLong) {
		this.toneCodeLong = toneCodeLong;
	}

	public String getToneID() {
		return toneID;
	}

	public void setToneID(String toneID) {
		this.toneID = toneID;
	}

	public String getToneMonthFee() {
		return toneMonthFee;
	}

	public void setToneMonthFee(String toneMonthFee) {
		this.toneMonthFee = toneMonthFee;
	}

	public String getToneMonthFeeDownTimes() {
		return toneMonthFeeDownTimes;
	}

	public void setToneMonthFeeDownTimes(String toneMonthFeeDownTimes) {
		this.toneMonthFeeDownTimes = toneMonthFeeDownTimes;
	}

	public String getToneName() {
		return toneName;
	}

	public void setToneName(String toneName) {
		this.toneName = toneName;
	}

	public String getToneNameAddress() {
		return toneNameAddress;
	}

	public void setToneNameAddress(String toneNameAddress) {
		this.toneNameAddress = toneNameAddress;
	}

	public String getToneNameLetter() {
		return toneNameLetter;
	}

	public void setToneNameLetter(String toneNameLetter) {
		this.toneNameLetter = toneNameLetter;
	}

	public String getToneNamePath() {
		return toneNamePath;
	}

	public void setToneNamePath(String toneNamePath) {
		this.toneNamePath = toneNamePath;
	}

	public String getTonePath() {
		return tonePath;
	}

	public void setTonePath(String tonePath) {
		this.tonePath = tonePath;
	}

	public String getTonePlayCount() {
		return tonePlayCount;
	}

	public void setTonePlayCount(String tonePlayCount) {
		this.tonePlayCount = tonePlayCount;
	}

	public String getTonePreListenAddress() {
		return tonePreListenAddress;
	}
	/**
	 * The toneDesc getter and setter sit between the getter and setter for tonePreListenAddress.
	 * Because toneDesc is public, code that writes the field directly skips setToneDesc, so this
	 * setter cannot be relied on to see every change.
	 */
	public String getToneDesc() {
		return toneDesc;
	}

	public void setToneDesc(String toneDesc) {
		this.toneDesc = toneDesc;
	}

	public void setTonePreListenAddress(String tonePreListenAddress) {
		this.tonePreListenAddress = tonePreListenAddress;
	}

	public String getTonePreListenPath() {
		return tonePreListenPath;
	}

	public void setTonePreListenPath(String tonePreListenPath) {
		this.tonePreListenPath = tonePreListenPath;
	}

	public String getToneValidDay() {
		return toneValidDay;
	}

	public void setToneValidDay(String toneValidDay) {
		this.toneValidDay = toneValidDay;
	}

	public String getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(String totalPrice) {
		this.totalPrice = totalPrice;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getUploadTime() {
		return uploadTime;
	}

	public void setUploadTime(String uploadTime) {
		this.uploadTime = uploadTime;
	}

	public String getUploadType() {
		return uploadType;
	}

	public void setUploadType(String uploadType) {
		this.uploadType = uploadType;
	}

	/**
	 * The getters for the two flags are named getIsToneSetting and getIsShowSetting, not
	 * isToneSetting and isShowSetting. JavaBeans introspection therefore derives property names
	 * that include the "is" prefix, and it does so for the boxed Boolean type, which is not
	 * treated like primitive boolean for the is-prefix rule.
	 */
	public Boolean getIsToneSetting() {
		return isToneSetting;
	}

	public void setIsToneSetting(Boolean isToneSetting) {
		this.isToneSetting = isToneSetting;
	}

	public Boolean getIsShowSetting() {
		return isShowSetting;
	}

	public void setIsShowSetting(Boolean isShowSetting) {
		this.isShowSetting = isShowSetting;
	}

	/**
	 * Builds the text by string concatenation in field declaration order, from askType to
	 * uploadType, then the two flags, all wrapped in "ToneInfo [" and "]". Any field added later
	 * appears in the output only if it is added to this expression by hand.
	 */
	@Override
	public String toString() {
		// Concatenation turns each null field into the four characters "null", so nothing here
		// throws on unset values. For example, a fresh instance prints "askType=null" and, near
		// the end, "isToneSetting=false". The output includes the stored phone-number and
		// telephone fields verbatim.
		return "ToneInfo [askType=" + askType + ", availableDateTime="
				+ availableDateTime + ", category=" + category
				+ ", categoryName=" + categoryName + ", chargeType="
				+ chargeType + ", checkTime=" + checkTime + ", corpCode="
				+ corpCode + ", corpName=" + corpName + ", cpCode=" + cpCode
				+ ", cpName=" + cpName + ", cutFlag=" + cutFlag
				+ ", deviceAndUrl=" + deviceAndUrl + ", diyUserPhoneNumber="
				+ diyUserPhoneNumber + ", endOffset=" + endOffset
				+ ", goldBean=" + goldBean + ", index=" + index + ", info="
				+ info + ", language=" + language + ", modifyID=" + modifyID
				+ ", musicID=" + musicID + ", offset=" + offset
				+ ", orderInfo=" + orderInfo + ", orderTimes=" + orderTimes
				+ ", personID=" + personID + ", plusUserPhoneNumber="
				+ plusUserPhoneNumber + ", price=" + price + ", rejectReason="
				+ rejectReason + ", relativeTime=" + relativeTime
				+ ", remark=" + remark + ", setTimes=" + setTimes
				+ ", singerName=" + singerName + ", singerNameAddress="
				+ singerNameAddress + ", singerNameLetter=" + singerNameLetter
				+ ", singerNamePath=" + singerNamePath + ", singerSex="
				+ singerSex + ", status=" + status + ", tableType="
				+ tableType + ", taxisIndex=" + taxisIndex
				+ ", taxisToneDownInfo=" + taxisToneDownInfo + ", telephone="
				+ telephone + ", toneAddress=" + toneAddress + ", toneCode="
				+ toneCode + ", toneCodeLong=" + toneCodeLong + ", toneID="
				+ toneID + ", toneMonthFee=" + toneMonthFee
				+ ", toneMonthFeeDownTimes=" + toneMonthFeeDownTimes
				+ ", toneName=" + toneName + ", toneNameAddress="
				+ toneNameAddress + ", toneNameLetter=" + toneNameLetter
				+ ", toneNamePath=" + toneNamePath + ", tonePath=" + tonePath
				+ ", tonePlayCount=" + tonePlayCount
				+ ", tonePreListenAddress=" + tonePreListenAddress
				+ ", tonePreListenPath=" + tonePreListenPath
				+ ", toneValidDay=" + toneValidDay + ", totalPrice="
				+ totalPrice + ", updateTime=" + updateTime + ", uploadTime="
				+ uploadTime + ", uploadType=" + uploadType
				+ ", isToneSetting=" + isToneSetting + ", isShowSetting="
				+ isShowSetting + "]";
	}




	
}
