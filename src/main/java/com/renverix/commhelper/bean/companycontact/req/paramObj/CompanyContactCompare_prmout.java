package com.renverix.commhelper.bean.companycontact.req.paramObj;

import com.renverix.commhelper.bean.BaseResponsePrmout;

/**
 * 比较企业通讯录组织机构信息版本是否一致返回参数
 *
 */
public class CompanyContactCompare_prmout extends BaseResponsePrmout{

	//结果对象
	public CompanyContactCompare_resultObj resultObj = new CompanyContactCompare_resultObj();
}
