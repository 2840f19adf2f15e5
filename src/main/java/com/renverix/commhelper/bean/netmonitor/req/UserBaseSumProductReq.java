/*
 * Request that inherits its envelope fields from BaseReqBean and sets only its own act code in the
 * constructor.
 */
package com.renverix.commhelper.bean.netmonitor.req;

import com.renverix.commhelper.bean.BaseReqBean;
import com.renverix.commhelper.bean.netmonitor.req.paramObj.UserBaseSumProductReq_PrmIn;

/**
 * 流量基础套餐总览
 */
public class UserBaseSumProductReq  extends BaseReqBean {

	/** 请求参数 */
	public UserBaseSumProductReq_PrmIn prmIn  = new UserBaseSumProductReq_PrmIn();

	public UserBaseSumProductReq() {
		// Assigns the inherited act field, which is declared in BaseReqBean rather than here.
		act = 70;
	}
}
