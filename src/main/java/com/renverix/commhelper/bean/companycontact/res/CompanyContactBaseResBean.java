package com.renverix.commhelper.bean.companycontact.res;

/**
 * 企业通讯录返回 bean 解析
 *
 */
public class CompanyContactBaseResBean {
	//结果码（000000：成功）
	public String resultCode;

	//结果描述
	public String resultDesc;
	
}
