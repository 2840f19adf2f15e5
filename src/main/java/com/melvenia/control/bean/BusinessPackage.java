/*
 * Describes one business package entry read from a businessPackage element, and is the item type
 * of BusinessPackageList. Every mapped field is a public String with a getter and setter, so
 * billing and count values stay as text. This class does no parsing or checking of them.
 */
package com.melvenia.control.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("businessPackage")
public class BusinessPackage {
	@XStreamAlias("businessType")
	public String businessType;

	

	/**
	 * The productId accessors sit ahead of the field declarations, which Java allows because
	 * member order inside a class does not affect access.
	 */
	public String getProductId() {
		return productId;
	}

	/**
	 * Spelled setProductID with a capital D while the getter is getProductId, so code that pairs
	 * accessors by name must use this exact spelling.
	 */
	public void setProductID(String productId) {
		this.productId = productId;
	}

	@XStreamAlias("businessCode")
	public String businessCode;

	/**
	 * Declared after its accessors; XStream maps it through the productId alias wherever it
	 * appears in the class.
	 */
	@XStreamAlias("productId")
	public String productId;
	
	@XStreamAlias("businessName")
	public String businessName;

	@XStreamAlias("businessSpCode")
	public String businessSpCode;

	@XStreamAlias("billingType")
	public String billingType;

	@XStreamAlias("monthlyBillingModel")
	public String monthlyBillingModel;

	@XStreamAlias("translatedByDay")
	public String translatedByDay;

	@XStreamAlias("informationCosts")
	public String informationCosts;

	@XStreamAlias("rightsCount")
	public String rightsCount;

	@XStreamAlias("consumptionCount")
	public String consumptionCount;

	@XStreamAlias("businessDescription")
	public String businessDescription;

	/**
	 * Stored exactly as received; nothing here interprets the status value.
	 */
	@XStreamAlias("userStatus")
	public String userStatus;

	public String getBusinessType() {
		return businessType;
	}

	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}

	public String getBusinessCode() {
		return businessCode;
	}

	public void setBusinessCode(String businessCode) {
		this.businessCode = businessCode;
	}

	public String getBusinessName() {
		return businessName;
	}

	public void setBusinessName(String businessName) {
		this.businessName = businessName;
	}

	public String getBusinessSpCode() {
		return businessSpCode;
	}

	public void setBusinessSpCode(String businessSpCode) {
		this.businessSpCode = businessSpCode;
	}

	public String getBillingType() {
		return billingType;
	}

	public void setBillingType(String billingType) {
		this.billingType = billingType;
	}

	public String getMonthlyBillingModel() {
		return monthlyBillingModel;
	}

	public void setMonthlyBillingModel(String monthlyBillingModel) {
		this.monthlyBillingModel = monthlyBillingModel;
	}

	public String getTranslatedByDay() {
		return translatedByDay;
	}

	public void setTranslatedByDay(String translatedByDay) {
		this.translatedByDay = translatedByDay;
	}

	public String getInformationCosts() {
		return informationCosts;
	}

	public void setInformationCosts(String informationCosts) {
		this.informationCosts = informationCosts;
	}

	public String getRightsCount() {
		return rightsCount;
	}

	public void setRightsCount(String rightsCount) {
		this.rightsCount = rightsCount;
	}

	public String getConsumptionCount() {
		return consumptionCount;
	}

	public void setConsumptionCount(String consumptionCount) {
		this.consumptionCount = consumptionCount;
	}

	public String getBusinessDescription() {
		return businessDescription;
	}

	public void setBusinessDescription(String businessDescription) {
		this.businessDescription = businessDescription;
	}

	public String getUserStatus() {
		return userStatus;
	}

	public void setUserStatus(String userStatus) {
		this.userStatus = userStatus;
	}

}
