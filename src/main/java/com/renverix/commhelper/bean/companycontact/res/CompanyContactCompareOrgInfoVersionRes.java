/*
 * Org-info version comparison response: the base result code and description plus a prmOut whose
 * resultObj holds compareResult.
 */
package com.renverix.commhelper.bean.companycontact.res;

import com.renverix.commhelper.bean.companycontact.req.paramObj.CompanyContactCompare_prmout;

/**
 * 比较企业通讯录组织机构信息版本是否一致   返回 res
 *
 */
public class CompanyContactCompareOrgInfoVersionRes extends CompanyContactBaseResBean{
	public CompanyContactCompare_prmout  prmOut = new CompanyContactCompare_prmout();
}
