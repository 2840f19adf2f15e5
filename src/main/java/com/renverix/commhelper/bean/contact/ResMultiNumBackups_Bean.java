package com.renverix.commhelper.bean.contact;

import com.renverix.commhelper.bean.BaseResBean;

/***
 * 多号码折叠
 */

public class ResMultiNumBackups_Bean extends BaseResBean {

	//返回信息prmOut
	public ResMultiNumBackups_PrmOut prmOut;
	
}
