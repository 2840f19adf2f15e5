/*
 * Pre-acceptance request envelope; unlike its siblings, prmIn starts null, so the caller must
 * assign an OrderPreAcceptance_PrmIn before use.
 */
package com.renverix.commhelper.bean.netmonitor.req;

import com.renverix.commhelper.bean.netmonitor.req.paramObj.OrderPreAcceptance_PrmIn;

/**
 * 预受理接口
 */
public class OrderPreAcceptanceReq {

	public int version = 1;
	public int act = 56;
	public OrderPreAcceptance_PrmIn prmIn;
}
