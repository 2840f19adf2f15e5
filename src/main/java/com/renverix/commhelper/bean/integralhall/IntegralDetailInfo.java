/*
 * Four public String fields that are read and written directly, with no accessors and no checks.
 */
package com.renverix.commhelper.bean.integralhall;

/**
 * 积分明细
 */
public class IntegralDetailInfo {

	public String payment_type;
	public String payment_type_name;
	public String payment_date;
	public String payment_amount;
}
