package com.renverix.commhelper.bean.companybusiness.res.paramObj;

/**
 * Holder for one tariff package; every field is a string and null until set.
 */
public class Packagedata {
	// SIServiceCode	String	SI服务编码
	// ServiceName	String	资费名称
	// packagecode	String	资费id
	public String SIServiceCode;
	public String ServiceName;
	public String packagecode;
	public String packagename;
}
