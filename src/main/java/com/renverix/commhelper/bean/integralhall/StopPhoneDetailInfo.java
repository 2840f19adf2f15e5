/*
 * Holds a status value and a status name as public Strings, with no accessors.
 */
package com.renverix.commhelper.bean.integralhall;

public class StopPhoneDetailInfo {

	public String status;
	public String status_name;
}
