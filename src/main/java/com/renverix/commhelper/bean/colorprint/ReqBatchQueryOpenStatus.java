/*
 * A request bean that sets the inherited act code to 134 and carries a list of strings as its
 * input.
 */
package com.renverix.commhelper.bean.colorprint;

import com.renverix.commhelper.bean.BaseReqBean;

public class ReqBatchQueryOpenStatus extends BaseReqBean{

	public ReqBatchQueryOpenStatus_PrmIn  prmIn = new ReqBatchQueryOpenStatus_PrmIn();

	public ReqBatchQueryOpenStatus()
	{
		this.act = 134;
	}
	
}
