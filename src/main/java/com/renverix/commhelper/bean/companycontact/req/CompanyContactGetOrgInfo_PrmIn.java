package com.renverix.commhelper.bean.companycontact.req;

/**
 * 获取企业通讯录组织机构信息  复杂类型请求
 *
 */
public class CompanyContactGetOrgInfo_PrmIn {
	//企业id
	public String eccode;
}
