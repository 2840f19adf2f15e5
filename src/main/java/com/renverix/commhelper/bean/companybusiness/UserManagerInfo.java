/*
 * Holds a manager's role code, name and phone; the two-argument constructor leaves username null.
 */
package com.renverix.commhelper.bean.companybusiness;

public class UserManagerInfo {

	public String role;// 0：系统管理员 1：二级管理账号 2:工作组负责人
	public String username;// 姓名
	public String telnum;// 手机号码

	public UserManagerInfo() {
		super();
	}
	
	public UserManagerInfo(String role, String telnum) {
		super();
		this.role = role;
		this.telnum = telnum;
	}
	
}
