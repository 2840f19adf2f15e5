/*
 * Top-level wrapper of the user plan query response, holding its body in res.
 */
package com.renverix.commhelper.bean.twocity;

public class ResQueryUserCombo {
	public ResQueryUserCombo_res res;
}
