/*
 * Market-list response extending BaseResBean; prmOut holds a ResMarketList_prmOut and stays null
 * until assigned.
 */
package com.renverix.commhelper.bean.marketactivity.res;

import com.renverix.commhelper.bean.BaseResBean;
import com.renverix.commhelper.bean.marketactivity.res.param.ResMarketList_prmOut;

public class ResMarketList extends BaseResBean {
	public ResMarketList_prmOut prmOut;
}
