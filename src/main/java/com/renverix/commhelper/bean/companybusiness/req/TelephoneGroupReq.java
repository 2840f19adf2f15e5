/*
 * A request bean whose constructor sets act to 101 and whose prmIn carries fromtelphone.
 */
package com.renverix.commhelper.bean.companybusiness.req;

import com.renverix.commhelper.bean.BaseReqBean;

/**
 * 查询号码所属集团
 */
public class TelephoneGroupReq extends BaseReqBean {

	public TelephoneGroupReq() {
		super();
		this.act = 101;
	}

	public TelephoneGroupReq_PrmIn prmIn = new TelephoneGroupReq_PrmIn();

}
