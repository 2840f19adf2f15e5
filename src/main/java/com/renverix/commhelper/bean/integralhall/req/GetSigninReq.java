/*
 * Request bean whose constructor sets the inherited act code to 85; parameters go in prmIn.
 */
package com.renverix.commhelper.bean.integralhall.req;

import com.renverix.commhelper.bean.BaseReqBean;

public class GetSigninReq extends BaseReqBean {
	public GetSigninReq_PrmIn prmIn = new GetSigninReq_PrmIn();

	public GetSigninReq() {
		act = 85;
	}

}
