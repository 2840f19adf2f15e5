/*
 * Request with act 0x41 (65) and version 1 that carries UserLottorInfo_PrmIn inputs.
 */
package com.renverix.commhelper.bean.marketactivity.req;

import com.renverix.commhelper.bean.marketactivity.req.param.UserLottorInfo_PrmIn;

public class UserLottorInfoRequest {

	public int version = 1;

	public int act = 0x41;

	public UserLottorInfo_PrmIn prmIn = new UserLottorInfo_PrmIn();

}
