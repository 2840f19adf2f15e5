/*
 * Market-list request with act 0x43 (67), version 1 and an empty input block.
 */
package com.renverix.commhelper.bean.marketactivity.req;

import com.renverix.commhelper.bean.marketactivity.req.param.MarketList_PrmIn;

public class ReqMarketList {
	public int version = 1;
	public int act = 0x43;
	public MarketList_PrmIn prmIn = new MarketList_PrmIn();

}
