/*
 * Org-info response built on BaseResBean, carrying an eccode and a prmOut whose list holds the
 * organisation groups.
 */
package com.renverix.commhelper.bean.companycontact.res;

import com.renverix.commhelper.bean.BaseResBean;
import com.renverix.commhelper.bean.companycontact.res.resbean.CorpaddressGroupsBeanRes_PrmOut;

/**
 * 获取企业通讯录组织机构信息    返回 res
 *
 */
public class CorpaddressGroupsBeanRes extends BaseResBean {
	public String eccode;
	public CorpaddressGroupsBeanRes_PrmOut prmOut = new CorpaddressGroupsBeanRes_PrmOut();
}
