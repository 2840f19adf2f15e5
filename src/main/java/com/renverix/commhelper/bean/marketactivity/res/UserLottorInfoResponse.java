/*
 * Response extending BaseResBean whose prmOut holds a UserLottorInfo_PrmOut and stays null until
 * assigned.
 */
package com.renverix.commhelper.bean.marketactivity.res;

import com.renverix.commhelper.bean.BaseResBean;
import com.renverix.commhelper.bean.marketactivity.res.param.UserLottorInfo_PrmOut;

public class UserLottorInfoResponse extends BaseResBean {
	public UserLottorInfo_PrmOut prmOut;
}
