/*
 * Top-level wrapper of the combo query response, holding its body in res.
 */
package com.renverix.commhelper.bean.twocity;

//返回结构实体 
public class ResQueryTwoCityCombo {

	public ResQueryTwoCityCombo_res res;
}
