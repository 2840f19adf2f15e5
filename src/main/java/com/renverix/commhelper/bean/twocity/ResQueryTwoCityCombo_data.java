/*
 * One subscribed product in the combo query result: ids and status as strings, plus its list of
 * parameter values.
 */
package com.renverix.commhelper.bean.twocity;

import java.util.ArrayList;

public class ResQueryTwoCityCombo_data {

	/** 产品ID */
	public String product_id;

	public String subscription_id;

	/** 状态 */
	public String status;

	/** 状态名称 */
	public String status_name;

	/** 用户产品参数列表 */
	public ArrayList<ResQueryTwoCityCombo_user_product_para_list> user_product_para_list;
}
