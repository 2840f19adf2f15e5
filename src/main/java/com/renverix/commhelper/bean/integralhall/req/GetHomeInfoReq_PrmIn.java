package com.renverix.commhelper.bean.integralhall.req;

// fromtelphone 当前APP客户端当前用户号码
//imei 手机IMEI
//packagename 包名
public class GetHomeInfoReq_PrmIn {
	/**
	 * All three fields stay null until the caller assigns them.
	 */
	public String fromtelphone;
	public String imei;
	public String packagename;
}
