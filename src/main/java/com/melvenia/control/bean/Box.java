/*
 * Holds one box record, mapped to and from a box XML element by XStream through the field
 * annotations. Each aliased field is a public String with a matching getter and setter, so prices,
 * counts and dates stay as text and callers must convert them. The one extra value, showSetting,
 * has no alias, defaults to false and is reached only through its own accessors.
 */
package com.melvenia.control.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * XStream matches the element name through this alias, so the Java class name does not have to
 * match the XML, as long as XStream is given the annotations.
 */
@XStreamAlias("box")
public class Box {
	/**
	 * Each alias string must equal the XML tag exactly; the Java field name may differ from it.
	 */
	@XStreamAlias("boxId")
	public String boxId;

	@XStreamAlias("boxdes")
	public String boxdes;

	@XStreamAlias("boxSortId")
	public String boxSortId;

	@XStreamAlias("boxSort")
	public String boxSort;

	@XStreamAlias("existContent")
	public String existContent;

	@XStreamAlias("contentCount")
	public String contentCount;

	/**
	 * Kept as raw text; nothing in this class parses or scales the price.
	 */
	@XStreamAlias("boxPrice")
	public String boxPrice;

	@XStreamAlias("userAmount")
	public String userAmount;

	@XStreamAlias("expiredDate")
	public String expiredDate;

	@XStreamAlias("clickAmount")
	public String clickAmount;

	@XStreamAlias("reviewAmount")
	public String reviewAmount;

	@XStreamAlias("promotionPrice")
	public String promotionPrice;

	@XStreamAlias("auditDate")
	public String auditDate;

	@XStreamAlias("resourceType")
	public String resourceType;

	@XStreamAlias("boxName")
	public String boxName;

	/**
	 * The alias and the field keep this spelling, so the XML tag and the getAutuor/setAutuor
	 * accessors use it as it stands.
	 */
	@XStreamAlias("autuor")
	public String autuor;

	/**
	 * A boxed Boolean set to false at construction; setIsShowSetting accepts null, after which
	 * getIsShowSetting returns null.
	 */
	private Boolean showSetting = false;

	public Boolean getIsShowSetting() {
		return showSetting;
	}

	public void setIsShowSetting(Boolean showSetting) {
		this.showSetting = showSetting;
	}

	public String getBoxId() {
		return boxId;
	}

	public void setBoxId(String boxId) {
		this.boxId = boxId;
	}

	public String getBoxdes() {
		return boxdes;
	}

	public void setBoxdes(String boxdes) {
		this.boxdes = boxdes;
	}

	public String getBoxSortId() {
		return boxSortId;
	}

	public void setBoxSortId(String boxSortId) {
		this.boxSortId = boxSortId;
	}

	public String getBoxSort() {
		return boxSort;
	}

	public void setBoxSort(String boxSort) {
		this.boxSort = boxSort;
	}

	public String getContentCount() {
		return contentCount;
	}

	public void setContentCount(String contentCount) {
		this.contentCount = contentCount;
	}

	public String getExistContent() {
		return existContent;
	}

	public void setExistContent(String existContent) {
		this.existContent = existContent;
	}

	public String getBoxPrice() {
		return boxPrice;
	}

	public void setBoxPrice(String boxPrice) {
		this.boxPrice = boxPrice;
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

	public String getBoxName() {
		return boxName;
	}

	public void setBoxName(String boxName) {
		this.boxName = boxName;
	}

}
