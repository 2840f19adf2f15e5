/*
 * Response for password login; prmOut has no initializer and stays null until something assigns
 * it.
 */
package com.renverix.commhelper.bean.login.pwdlogin;

import com.renverix.commhelper.bean.BaseResBean;

public class RespUserPwdLogin extends BaseResBean {
	public RespUserPwdPrmOut prmOut;
	
	
	
	public RespUserPwdLogin() {
		super();
	}
}
