/*
 * One phone number with its order flag, both held as plain strings.
 */
package com.renverix.commhelper.bean.colorprint.Response;

public class ResBatchQueryOpenBean {

	public String phoneNumber;
	public String isOrder;
	
}
