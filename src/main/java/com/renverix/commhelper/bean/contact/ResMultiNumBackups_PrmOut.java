/*
 * Response payload carrying status, version, error and message fields, plus the returned data
 * block.
 */
package com.renverix.commhelper.bean.contact;

public class ResMultiNumBackups_PrmOut {
	//返回参数 字段数
	public String rtnCode;
	public String version;
	public String err;
	public String message;
	public String act;
	
	public ResMultiNumBackups_data data;
	public int error_code;
	
}
