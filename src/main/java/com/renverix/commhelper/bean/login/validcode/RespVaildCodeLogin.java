/*
 * Response for code-based login; prmOut has no initializer and stays null until assigned.
 */
package com.renverix.commhelper.bean.login.validcode;

import com.renverix.commhelper.bean.BaseResBean;

public class RespVaildCodeLogin extends BaseResBean {
	public RespVaildCodeLoginPrmOut prmOut;
	
	
	
	public RespVaildCodeLogin() {
		super();
	}
}
