/*
 * Output block with a numeric status code and a single StopPhoneInfo, created eagerly so res
 * starts non-null.
 */
package com.renverix.commhelper.bean.integralhall.res;

import com.renverix.commhelper.bean.integralhall.StopPhoneInfo;

public class StopPhoneRes_PrmOut {
	public int resp_code;
	public String resp_desc;
	public StopPhoneInfo res=new StopPhoneInfo();

}
