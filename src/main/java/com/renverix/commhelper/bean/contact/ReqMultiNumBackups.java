package com.renverix.commhelper.bean.contact;

/**
 * 需要传输的body参数
 * 
 */
public class ReqMultiNumBackups {
	//手机号码
	public String mobile;
}
