/*
 * Category with a code, name, icon_url and a long type_order. Nothing here sorts by type_order or
 * checks the fields, which stay null or 0 until they are set.
 */
package com.renverix.commhelper.bean.sms;

/**
 * 短信模板分类
 */
public class SmsCategory {

	private String code;
	private String name;
	private String icon_url;
	private long type_order;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIcon_url() {
		return icon_url;
	}

	public void setIcon_url(String icon_url) {
		this.icon_url = icon_url;
	}

	public long getType_order() {
		return type_order;
	}

	public void setType_order(long type_order) {
		this.type_order = type_order;
	}
}
