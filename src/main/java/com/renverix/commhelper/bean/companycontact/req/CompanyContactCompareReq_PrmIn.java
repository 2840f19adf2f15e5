package com.renverix.commhelper.bean.companycontact.req;

/**
 * 比较企业通讯录组织机构信息版本是否一致  复杂类型请求
 *
 */
public class CompanyContactCompareReq_PrmIn {
	//企业id
	public String eccode;
	//本地企业通讯录数量
	public String orgnum;
	//本地企业通讯录版本号
	public String orgversion;
}
