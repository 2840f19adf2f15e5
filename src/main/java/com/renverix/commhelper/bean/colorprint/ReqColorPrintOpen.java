/*
 * A request bean that sets the inherited act code to 63 and carries a newly created input object.
 */
package com.renverix.commhelper.bean.colorprint;

import com.renverix.commhelper.bean.BaseReqBean;

public class ReqColorPrintOpen extends BaseReqBean{

	public ReqColorPrintOpen_prmIn  prmIn = new ReqColorPrintOpen_prmIn();
	
	public ReqColorPrintOpen()
	{
		this.act = 63;
	}
}
