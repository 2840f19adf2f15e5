/*
 * Request bean with act 66 and no fromclient; its parameter object sits in prmOut.
 */
package com.renverix.commhelper.bean.integralhall.req;

public class WhatReq {
	public int version = 1;
	// 接口编号
	public int act = 66;
	public WhatReq_PrmIn prmOut = new WhatReq_PrmIn();
}
