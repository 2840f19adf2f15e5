/*
 * Request bean whose constructor sets the inherited act code to 88; parameters go in prmIn.
 */
package com.renverix.commhelper.bean.integralhall.req;

import com.renverix.commhelper.bean.BaseReqBean;

public class StopPhoneReq extends BaseReqBean {
	public StopPhoneReq_PrmIn prmIn = new StopPhoneReq_PrmIn();

	public StopPhoneReq() {
		act = 88;
	}

}
