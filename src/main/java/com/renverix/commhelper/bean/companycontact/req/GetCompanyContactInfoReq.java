/*
 * Same body shape as the act 125 contact-info request, with enterprise id and mobile in prmIn, but
 * tagged act 135.
 */
package com.renverix.commhelper.bean.companycontact.req;

/**
 * 获取用户企业通讯录信息   请求bean
 *
 */
public class GetCompanyContactInfoReq extends CompanyContactBaseReqBean{
	//版本号 ，固定传1
	public int version = 1;
	//企业通讯录做了标识，消息标识，用于对不同的请求做区分
	public int act = 135;
	public String fromclient ="0";
	public CompanyContactGetContact_prmIn prmIn  = new CompanyContactGetContact_prmIn();
}
