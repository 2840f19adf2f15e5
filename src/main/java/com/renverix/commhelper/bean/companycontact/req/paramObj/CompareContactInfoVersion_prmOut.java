package com.renverix.commhelper.bean.companycontact.req.paramObj;

import com.renverix.commhelper.bean.BaseResponsePrmout;

/**
 * 通讯录版本对比 请求 prmout
 *
 */
public class CompareContactInfoVersion_prmOut extends BaseResponsePrmout{
	
	//结果对象
	public CompareContactInfoVersion_resultObj resultObj =	new CompareContactInfoVersion_resultObj();
		
}
