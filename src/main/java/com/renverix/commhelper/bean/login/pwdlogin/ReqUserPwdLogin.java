/*
 * Builds the request for password login: the constructor sets the inherited act to 151, and prmIn
 * starts as an empty input block.
 */
package com.renverix.commhelper.bean.login.pwdlogin;

import com.renverix.commhelper.bean.BaseReqBean;

public class ReqUserPwdLogin extends BaseReqBean {

	public ReqUserPwdLogin() {
		act = 151;
	}

	public ReqUserPwdLoginPrmIn prmIn = new ReqUserPwdLoginPrmIn();
}
