package com.renverix.commhelper.bean.companycontact.req.paramObj;

/**
 * 通讯录版本对比 请求  resultobj
 *
 */
public class CompareContactInfoVersion_resultObj {
	//"0表示本地通讯录为最新，1表示需要更新本地通讯录  2表示本次地通讯录不存在（为空）"
	public String compareResult;
}
