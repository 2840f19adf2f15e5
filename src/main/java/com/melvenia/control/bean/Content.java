/*
 * Maps one content item read as XML by XStream and decodes its numeric flag into single
 * properties. The flag is held as decimal text, and getBug, getFavor, getDIY and getMySetting
 * parse it on each call, reading bits out of it by division and remainder. No getter reads the
 * value-2 bit. setFlag keeps the flag non-empty, and the fields without aliases hold list state
 * for the screen.
 */
package com.melvenia.control.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

import java.io.Serializable;

@XStreamAlias("Content")
public class Content implements Serializable {
	/**
	 * The fixed id keeps serialized instances readable while it stays the same; changing it makes
	 * previously stored instances unreadable.
	 */
	public static final long serialVersionUID = -7060210544600464481L;

	@XStreamAlias("contentId")
	public String contentId; // / Content/ContentId 内容编号

	@XStreamAlias("contentText")
	public String contentText; // Content/ContentText 内容文字说明

	@XStreamAlias("contentTypeId")
	public String contentTypeId; // Content /ContentTypeID 内容类型编号

	@XStreamAlias("contentType")
	public String contentType; // Content /ContentType 内容类型说明

	@XStreamAlias("contentPrice")
	public String contentPrice; // Content /ContentPrice 内容原始价格

	@XStreamAlias("promotionPrice")
	public String promotionPrice; // Content /PromotionPrice 内容促销价格

	@XStreamAlias("autuor")
	public String autuor; // / Content/ Autuor 作者、机构

	@XStreamAlias("userAmount")
	public String userAmount; // Content/ UserAmount 会员阅读量

	@XStreamAlias("clickAmount")
	public String clickAmount; // Content /ClickAmount 点击总数

	@XStreamAlias("reviewAmount")
	public String reviewAmount; // 阅读总数

	@XStreamAlias("auditDate")
	public String auditDate; // / Content/AuditDate 内容上架/下架时间 可空 yyyyMMddhhmmsss

	@XStreamAlias("expiredDate")
	public String expiredDate; // / Content/ ExpiredDate 内容有效期 yyyyMMddhhmmsss

	@XStreamAlias("buyDate")
	public String buyDate; // 购买时间

	@XStreamAlias("keepDate")
	public String keepDate; // 保存时间

	@XStreamAlias("resourceType")
	public String resourceType; // 资源类型，1图片/SMS 2视频3音频4
	@XStreamAlias("flowers")
	public String flowers; // 鲜花数
	@XStreamAlias("egg")
	public String egg; // // 鸡蛋数
	@XStreamAlias("bugAmount")
	public String bugAmount; // // 订购数
	/**
	 * flag must stay a decimal integer string, because every flag getter parses it with
	 * Integer.valueOf, which throws NumberFormatException on other text; the field is public, so
	 * direct writes skip setFlag's check.
	 */
	@XStreamAlias("flag")
	public String flag="0"; // 状态标记，自右向左：第1位表示有无缺陷
	
	@XStreamAlias("provinceId")
	public String provinceId; // // 省份ID 字符串
	/**
	 * Screen state only; nothing in this class reads these flags.
	 */
	public boolean isChecked;//选中状态
	public boolean isExpand;// 打开状态
	public Boolean getIsShowSetting() {
		return isShowSetting;
	}

	public void setIsShowSetting(Boolean isShowSetting) {
		this.isShowSetting = isShowSetting;
	}

	private Boolean isShowSetting=false;

	public String getContentId() {
		return contentId;
	}

	public void setContentId(String contentId) {
		this.contentId = contentId;
	}

	public String getContentText() {
		return this.contentText;
	}

	public void setContentText(String contentText) {
		this.contentText = contentText;
	}

	public String getContentTypeId() {
		return contentTypeId;
	}

	public void setContentTypeId(String contentTypeId) {
		this.contentTypeId = contentTypeId;
	}

	public String getContentType() {
		return contentType;
	}

	public void setContentType(String contentType) {
		this.contentType = contentType;
	}

	public String getContentPrice() {
		return contentPrice;
	}

	public void setContentPrice(String contentPrice) {
		this.contentPrice = contentPrice;
	}

	public String getUserAmount() {
		return userAmount;
	}

	public void setUserAmount(String userAmount) {
		this.userAmount = userAmount;
	}

	public String getExpiredDate() {
		return expiredDate;
	}

	public void setExpiredDate(String expiredDate) {
		this.expiredDate = expiredDate;
	}

	public String getClickAmount() {
		return clickAmount;
	}

	public void setClickAmount(String clickAmount) {
		this.clickAmount = clickAmount;
	}

	public String getReviewAmount() {
		return reviewAmount;
	}

	public void setReviewAmount(String reviewAmount) {
		this.reviewAmount = reviewAmount;
	}

	public String getAuditDate() {
		return auditDate;
	}

	public void setAuditDate(String auditDate) {
		this.auditDate = auditDate;
	}

	public String getKeepDate() {
		return keepDate;
	}

	public void setKeepDate(String keepDate) {
		this.keepDate = keepDate;
	}

	public String getResourceType() {
		return resourceType;
	}

	public void setResourceType(String resourceType) {
		this.resourceType = resourceType;
	}

	public String getPromotionPrice() {

		return promotionPrice;
	}

	public void setPromotionPrice(String promotionPrice) {
		this.promotionPrice = promotionPrice;
	}

	public String getAutuor() {
		return autuor;
	}

	public void setAutuor(String autuor) {
		this.autuor = autuor;
	}

	public String getFlowers() {

		return flowers;
	}

	public void setFlowers(String flowers) {
		this.flowers = flowers;
	}

	public String getEgg() {

		return egg;
	}

	public void setEgg(String egg) {
		this.egg = egg;
	}

	public String getBugAmount() {
		return bugAmount;
	}

	public void setBugAmount(String bugAmount) {
		this.bugAmount = bugAmount;
	}

	public String getFlag() {
		return flag;
	}

	public String getBuyDate() {
		return buyDate;
	}

	public void setBuyDate(String buyDate) {
		this.buyDate = buyDate;
	}

	public void setFlag(String flag) {
		// Null or empty input becomes "0" so the parsing getters always get a number from this
		// path; any other text is stored as given.
		if(flag==null ||flag.equals(""))
			this.flag = "0";
		else
			this.flag = flag;
	}

	/**
	 * 第3位表示是否收藏
	 */
	public String getFavor() {
		// Dividing by 4 and then taking the remainder by 2 reads the value-4 bit; for flag "29"
		// (16+8+4+1) this gives 29/4=7 and 7%2=1, so "1".
		int favor = Integer.valueOf(this.flag) / 4 %2;
		return String.valueOf(favor);
	}
	/**
	 * 第5位起表示是否为用户设置
	 */
	public String getMySetting(){
		// Returns the whole quotient, not one bit, so every bit from value 16 up is folded in:
		// "29" gives "1", and "48" gives "3".
		int mySetting=Integer.valueOf(this.flag) / 16 ;
		return String.valueOf(mySetting);
	}

	/**
	 * 第4位表示是否为DIY内容，内容类型为diy时也视为DIY
	 */
	public String getDIY() {
		// Reads the value-8 bit, so "29" gives 29/8=3 and 3%2=1; if that bit is 0 but contentType
		// is "diy", the result is still "1".
		int diy = Integer.valueOf(this.flag) / 8%2;
		if(diy != 1 && getContentType()!=null && getContentType().equals("diy")){
			diy=1;
		}
		return String.valueOf(diy);
	}

	/**
	 * 第1位为1则有缺陷
	 */
	public Boolean getBug() {
		// Odd flags have the value-1 bit set; "29" is odd, so the result is true, while "0" gives
		// false.
		if(Integer.valueOf(this.flag) % 2 != 0){
			return true;
		}else{
			return false;
		}
	}

	public String getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(String provinceId) {
		this.provinceId = provinceId;
	}
	

}
