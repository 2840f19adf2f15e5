package com.renverix.commhelper.bean.companycontact.req;

/**
 * 获取用户企业通讯录信息   prmIn
 *
 */
public class CompanyContactGetContact_prmIn {
	//企业id
	public String eccode;
	//用户手机号
	public String mobile;
}
