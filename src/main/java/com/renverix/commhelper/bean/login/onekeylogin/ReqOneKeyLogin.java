/*
 * Request bean that creates its input block eagerly and sets the inherited act field to 150 in its
 * constructor.
 */
package com.renverix.commhelper.bean.login.onekeylogin;

import com.renverix.commhelper.bean.BaseReqBean;

/**
 * 功能描述：一键登录
 * 
 * 
 */
public class ReqOneKeyLogin extends BaseReqBean {

	public ReqOneKeyLoginPrmIn prmIn = new ReqOneKeyLoginPrmIn();

	public ReqOneKeyLogin() {
		act = 150;
	}

}
