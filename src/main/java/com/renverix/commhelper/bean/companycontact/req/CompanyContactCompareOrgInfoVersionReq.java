/*
 * Organisation-info version comparison request, tagged act 122; prmIn sends the enterprise id with
 * the local org count and version.
 */
package com.renverix.commhelper.bean.companycontact.req;

/**
 * 比较企业通讯录组织机构信息版本是否一致请求
 *
 */
public class CompanyContactCompareOrgInfoVersionReq extends CompanyContactBaseReqBean{
	//版本号 ，固定传1
	public int version = 1;
	//企业通讯录做了标识，消息标识，用于对不同的请求做区分
	public int act = 122;
	
	public String fromclient ="0";
	public CompanyContactCompareReq_PrmIn prmIn = new CompanyContactCompareReq_PrmIn();
}
