package com.renverix.commhelper.bean.companycontact.res.resbean;

import java.io.Serializable;

/**
 * 获取企业通讯录联系人信息   itembean
 *
 */
public class CorpaddressContactItem implements Serializable {

	/**
	 * All fields, flags and order included, are Strings; numeric use requires parsing.
	 */
	public String contactItemID;
	public String contactID;
	 //标签ID
	public String itemTypeID;
	//标签名
	public String itemName;
	//标签值
	public String itemValue;
	//顺序
	public String order;
	//是否默认 1:默认；0：不默认
	public String isMain;
	public String itemDisplayName;
	//短号
	public String shortNum;
	//虚拟网
	public String vnetNum;
	//是否用户自定义
	public String isCustom;
}
