/*
 * Input parameters: the single public field fromtelphone, which is null until set.
 */
package com.renverix.commhelper.bean.companybusiness.req;

public class TelephoneGroupReq_PrmIn {
	public String fromtelphone;
}
