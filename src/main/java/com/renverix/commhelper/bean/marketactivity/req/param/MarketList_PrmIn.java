/*
 * Input block for ReqMarketList with three String fields that start null.
 */
package com.renverix.commhelper.bean.marketactivity.req.param;

public class MarketList_PrmIn {
	public String fromtelphone;
	public String packagename;
	public String imei;

}
