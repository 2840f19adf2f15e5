/*
 * Request bean whose constructor sets the inherited act code to 90, parameters in prmIn.
 */
package com.renverix.commhelper.bean.integralhall.req;

import com.renverix.commhelper.bean.BaseReqBean;

public class LotteryReq extends BaseReqBean {
	public LotteryReq_PrmIn prmIn = new LotteryReq_PrmIn();

	public LotteryReq() {
		act = 90;
	}

}
