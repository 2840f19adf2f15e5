/*
 * Holds the error code and message shared by the colour print list beans that extend it.
 */
package com.renverix.commhelper.bean.colorprint;

import java.io.Serializable;

public class BaseColorPrintBean implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	public String errorCode;	//错误编码
	public String errorMessage;	//错误消息
}
