/*
 * Serializable holder of a contact's email, short number, mobile, sex and name as strings.
 */
package com.renverix.commhelper.bean.companycontact.res.resbean;

import java.io.Serializable;

/**
 * 联系人必要字段
 *
 */
public class ContactNecessaryPara implements Serializable{

	public String email;                 //邮箱
	public String shorNum ;             //短号
	public String mobile;              //手机
	public String sex;
	public String name;
}
