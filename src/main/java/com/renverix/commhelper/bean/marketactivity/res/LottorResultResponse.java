/*
 * Response extending BaseResBean whose prmOut holds a LottorResult_PrmOut and stays null until
 * assigned.
 */
package com.renverix.commhelper.bean.marketactivity.res;

import com.renverix.commhelper.bean.BaseResBean;
import com.renverix.commhelper.bean.marketactivity.res.param.LottorResult_PrmOut;

public class LottorResultResponse extends BaseResBean {
	public LottorResult_PrmOut prmOut;
}
