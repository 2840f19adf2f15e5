/*
 * Request bean whose constructor sets the inherited act code to 89, parameters in prmIn.
 */
package com.renverix.commhelper.bean.integralhall.req;

import com.renverix.commhelper.bean.BaseReqBean;

public class OrderReq extends BaseReqBean {
	public OrderReq_PrmIn prmIn = new OrderReq_PrmIn();

	public OrderReq() {
		act = 89;
	}

}
