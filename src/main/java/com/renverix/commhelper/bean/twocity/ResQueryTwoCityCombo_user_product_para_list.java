/*
 * One parameter of a user product: id, value, display name, and the effective and expiry times as
 * strings.
 */
package com.renverix.commhelper.bean.twocity;

public class ResQueryTwoCityCombo_user_product_para_list {
	/** 过期时间 */
	public String expire_time;

	/** 生效时间 */
	public String inure_time;

	/** 参数ID */
	public String para_id;

	/** 参数值 */
	public String para_value;

	/** 参数值名称 */
	public String para_value_name;
}
