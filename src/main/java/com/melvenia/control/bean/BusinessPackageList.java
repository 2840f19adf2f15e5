/*
 * Wraps a list of BusinessPackage items; the implicit mapping lets each businessPackage child sit
 * directly under businessPackageList with no extra collection element.
 */
package com.melvenia.control.bean;

import com.thoughtworks.xstream.annotations.XStreamAlias;
import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.List;

@XStreamAlias("businessPackageList")
public class BusinessPackageList {
	@XStreamImplicit(itemFieldName = "businessPackage")
	public List<BusinessPackage> businessPackageList;

	public List<BusinessPackage> getBusinessPackageList() {
		return businessPackageList;
	}

	public void setBusinessPackageList(List<BusinessPackage> businessPackageList) {
		this.businessPackageList = businessPackageList;
	}

}
