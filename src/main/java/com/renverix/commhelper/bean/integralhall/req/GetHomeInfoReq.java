/*
 * Request bean whose constructor sets the inherited act code to 86; parameters go in prmIn.
 */
package com.renverix.commhelper.bean.integralhall.req;

import com.renverix.commhelper.bean.BaseReqBean;

public class GetHomeInfoReq extends BaseReqBean {
	public GetHomeInfoReq_PrmIn prmIn = new GetHomeInfoReq_PrmIn();

	public GetHomeInfoReq() {
		act = 86;
	}

}
