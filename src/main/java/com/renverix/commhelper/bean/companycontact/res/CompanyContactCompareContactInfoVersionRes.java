/*
 * Contact-version comparison response: the base result code and description plus a prmOut whose
 * resultObj holds compareResult.
 */
package com.renverix.commhelper.bean.companycontact.res;

import com.renverix.commhelper.bean.companycontact.req.paramObj.CompareContactInfoVersion_prmOut;

/**
 * 比较企业人通讯录 联系人信息版本是否一致返回参数
 *
 */
public class CompanyContactCompareContactInfoVersionRes extends CompanyContactBaseResBean{
	public CompareContactInfoVersion_prmOut prmOut = new CompareContactInfoVersion_prmOut();
}
