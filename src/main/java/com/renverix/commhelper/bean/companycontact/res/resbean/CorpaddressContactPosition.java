package com.renverix.commhelper.bean.companycontact.res.resbean;

import java.io.Serializable;

/**
 * 获取企业通讯录联系人信息   职务bean
 *
 */
public class CorpaddressContactPosition implements Serializable{

	//职务名称
	public String name;
	//职务信息排序
	public String order;
	//职务说明
	public String memo;
}
