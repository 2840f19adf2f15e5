/*
 * Holds a points value as a string, with a plain getter and setter.
 */
package com.renverix.commhelper.bean.integralhall.req;

public class IntegralReq_PrmIn {
	// 积分
	public String point;

	public String getPoint() {
		return point;
	}

	public void setPoint(String point) {
		this.point = point;
	}
}
