/*
 * Contact-info response: the base result code and description plus a prmOut listing contact beans
 * for an eccode.
 */
package com.renverix.commhelper.bean.companycontact.res;

import com.renverix.commhelper.bean.companycontact.req.paramObj.CorpaddressContactRes_prmOut;

/**
 * 获取企业通讯录联系人信息   返回 res
 *
 */
public class CorpaddressContactRes extends CompanyContactBaseResBean{
	public CorpaddressContactRes_prmOut prmOut = new CorpaddressContactRes_prmOut();
}
