package com.renverix.commhelper.bean.twocity;

//请求参数实体
public class ReqOrderTwoCityCombo_user_product{

	public long product_id;// long 
	 
	/**
	 * Defaults to 1, while opr_code stays 0 unless the caller sets it.
	 */
	public int inure_type = 1;// int	生效时间类型

	public int  opr_code;// int  操作码
}
