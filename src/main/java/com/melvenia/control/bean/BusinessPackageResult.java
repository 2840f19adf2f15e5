/*
 * Root object for a BusinessPackageResult document that holds one BusinessPackageList; the
 * constructor creates an empty holder, so objects built with new start with a non-null list
 * holder.
 */
package com.melvenia.control.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("BusinessPackageResult")
public class BusinessPackageResult {
	@XStreamAlias("businessPackageList")
	public BusinessPackageList businessPackageList;

	public BusinessPackageResult() {
		businessPackageList = new BusinessPackageList();
	}

	public BusinessPackageList getBusinessPackageList() {
		return businessPackageList;
	}

	public void setBusinessPackageList(BusinessPackageList businessPackageList) {
		this.businessPackageList = businessPackageList;
	}

}
