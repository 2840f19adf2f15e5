/*
 * Request bean that creates its input block eagerly, and whose constructor sets the inherited act
 * field to 153 on each new instance.
 */
package com.renverix.commhelper.bean.integralhall.vaild;

import com.renverix.commhelper.bean.BaseReqBean;

/**
 * 功能描述：获取验证码
 * 
 * 
 */
public class ReqGetVaildCode extends BaseReqBean {

	public ReqGetVaildCodePrmIn prmIn = new ReqGetVaildCodePrmIn();

	public ReqGetVaildCode() {
		act = 153;
	}

}
