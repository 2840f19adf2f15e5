/*
 * Plain holder of resp_code and resp_desc strings that extends no base response class.
 */
package com.renverix.commhelper.bean.companybusiness.res.paramObj;

public class ReworkCaiyingContent_PrmOut {

	public String resp_code;

	public String resp_desc;
}
