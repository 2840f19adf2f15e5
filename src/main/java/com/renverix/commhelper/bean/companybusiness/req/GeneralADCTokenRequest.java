/*
 * Built on BaseReqBean; after super() and the prmIn initializer run, the constructor replaces act
 * with 213.
 */
package com.renverix.commhelper.bean.companybusiness.req;

import com.renverix.commhelper.bean.BaseReqBean;

public class GeneralADCTokenRequest extends BaseReqBean {

	public GeneralADCTokenRequest() {
		super();
		this.act = 213;
	}

	public GeneralAdcToken_PrmIn prmIn = new GeneralAdcToken_PrmIn();

}
