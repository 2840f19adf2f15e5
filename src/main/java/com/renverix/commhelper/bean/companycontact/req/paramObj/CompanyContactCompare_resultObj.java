package com.renverix.commhelper.bean.companycontact.req.paramObj;

/**
 * 比较企业通讯录组织机构信息版本是否一致返回参数
 *
 */
public class CompanyContactCompare_resultObj {
	//0表示本地通讯录为最新，1表示需要更新本地通讯录 2表示本次地通讯录不存在（为空）
	public String compareResult;
}
