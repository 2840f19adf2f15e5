package com.renverix.commhelper.bean.companycontact.req;

/**
 * 通讯录版本对比  prmin
 *
 */
public class CompareContactVersion_prmIn {
	//企业id
	public String eccode;
	//手机号
	public  String mobile;
	//个人通讯录数量
	public String contactnum;
	//个人通讯录版本号
	public String contactversion;
}
