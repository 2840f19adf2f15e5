/*
 * Request for a user's enterprise contact info, tagged act 125; prmIn sends the enterprise id and
 * the user's mobile.
 */
package com.renverix.commhelper.bean.companycontact.req;

/**
 * 获取用户企业通讯录信息   请求bean
 *
 */
public class CompanyContactGetContactInfoReq extends CompanyContactBaseReqBean{
	//版本号 ，固定传1
	public int version = 1;
	//企业通讯录做了标识，消息标识，用于对不同的请求做区分
	public int act = 125;
	public String fromclient ="0";
	public CompanyContactGetContact_prmIn prmIn  = new CompanyContactGetContact_prmIn();
}
