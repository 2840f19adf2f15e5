package com.renverix.commhelper.bean.companybusiness.req;

/**
 * productcode.
 * 当申请退订接口时类型传0，开通或取消接口传1，该字段默认为0
 *  当类型为0时，productcode字段
	为空,当类型为1时，需传入需要开通的可申
	请商品的productcode
 * 
 */
public class MemberProductReq_PrmIn {
	/**
	 * productcode stays null for an unsubscribe call and is set only when opening a product.
	 */
	public String opruser;
	public String productcode;
}
