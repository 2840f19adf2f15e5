/*
 * Builds the verification-code login request: the constructor sets the inherited act to 152 and
 * prmIn starts as an empty input block.
 */
package com.renverix.commhelper.bean.login.validcode;

import com.renverix.commhelper.bean.BaseReqBean;

public class ReqVaildCodeLogin extends BaseReqBean {
	public ReqVaildCodeLogin(){
		act = 152;
	}
	
	public ReqVaildCodeLoginPrmIn prmIn = new ReqVaildCodeLoginPrmIn();
}
