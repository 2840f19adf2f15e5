/*
 * Request bean whose constructor sets the inherited act code to 93; parameters go in prmIn.
 */
package com.renverix.commhelper.bean.integralhall.req;

import com.renverix.commhelper.bean.BaseReqBean;

public class AddIntegralReq extends BaseReqBean {
	public AddIntegralReq_PrmIn prmIn = new AddIntegralReq_PrmIn();

	public AddIntegralReq() {
		act = 93;
	}
}
