/*
 * Contact-version comparison request, tagged act 124; prmIn sends the enterprise id, mobile, and
 * the local contact count and version.
 */
package com.renverix.commhelper.bean.companycontact.req;

/**
 * 通讯录版本对比 请求bean
 *
 */
public class CompanyContactCompareContactVersionReq extends CompanyContactBaseReqBean{
	//版本号 ，固定传1
	public int version = 1;
	//企业通讯录做了标识，消息标识，用于对不同的请求做区分
	public int act = 124;
	public String fromclient ="0";
	public CompareContactVersion_prmIn prmIn  = new CompareContactVersion_prmIn();
}
