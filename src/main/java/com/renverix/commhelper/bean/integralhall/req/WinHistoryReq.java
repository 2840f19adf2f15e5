/*
 * Request bean whose constructor sets the inherited act code to 91, parameters in
 * WinHistroyReq_PrmIn.
 */
package com.renverix.commhelper.bean.integralhall.req;

import com.renverix.commhelper.bean.BaseReqBean;

public class WinHistoryReq extends BaseReqBean {
	public WinHistroyReq_PrmIn prmIn = new WinHistroyReq_PrmIn();

	public WinHistoryReq() {
		act = 91;
	}

}
