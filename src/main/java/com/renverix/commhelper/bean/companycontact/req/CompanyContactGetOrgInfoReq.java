/*
 * Organisation-info fetch request, tagged act 123, holding only version, act and a prmIn with the
 * enterprise id.
 */
package com.renverix.commhelper.bean.companycontact.req;

/**
 * 获取企业通讯录组织机构信息  请求bean
 *
 */
public class CompanyContactGetOrgInfoReq extends CompanyContactBaseReqBean{
	//版本号 ，固定传1
	public int version = 1;
	//企业通讯录做了标识，消息标识，用于对不同的请求做区分
	public int act = 123;
	public CompanyContactGetOrgInfo_PrmIn prmIn = new CompanyContactGetOrgInfo_PrmIn();
}
