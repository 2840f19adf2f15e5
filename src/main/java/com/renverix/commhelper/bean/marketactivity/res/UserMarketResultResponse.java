/*
 * Response extending BaseResBean whose prmOut holds a UserMarketResult_PrmOut and stays null until
 * assigned.
 */
package com.renverix.commhelper.bean.marketactivity.res;

import com.renverix.commhelper.bean.BaseResBean;
import com.renverix.commhelper.bean.marketactivity.res.param.UserMarketResult_PrmOut;

public class UserMarketResultResponse extends BaseResBean {
	public UserMarketResult_PrmOut prmOut;
}
