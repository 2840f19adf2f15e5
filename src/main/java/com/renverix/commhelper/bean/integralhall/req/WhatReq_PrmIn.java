/*
 * Holds a message, name and prompt; only msg has a getter and setter, the others are read
 * directly.
 */
package com.renverix.commhelper.bean.integralhall.req;

public class WhatReq_PrmIn {
	// 提示信息
	public String msg;
	public String name;
	public String prompt;

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
