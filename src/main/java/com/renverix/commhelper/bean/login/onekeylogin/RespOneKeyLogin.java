/*
 * Response wrapper with an uninitialized prmOut, so the field is null until assigned.
 */
package com.renverix.commhelper.bean.login.onekeylogin;

import com.renverix.commhelper.bean.BaseResBean;

public class RespOneKeyLogin extends BaseResBean{
	public RespOneKeyLoginPrmOut prmOut;
}
