/*
 * Response wrapper whose prmOut is not initialized, so it stays null until set.
 */
package com.renverix.commhelper.bean.integralhall.vaild;

import com.renverix.commhelper.bean.BaseResBean;

/**
 * 功能描述：返回验证码
 * 
 * 
 */
public class RespGetVaildCode extends BaseResBean {

	public RespGetVaildCodePrmOut prmOut;

}
