/*
 * Request wrapper that starts with an empty body ready for the mobile number and sets the
 * inherited act code to 36.
 */
package com.renverix.commhelper.bean.contact;

import com.renverix.commhelper.bean.BaseReqBean;

/***
 * 多号码折叠
 */

public class ReqMultiNumBackups_Bean extends BaseReqBean {

	//固定参数
	/**
	 * 手机端标记,0:android
	 */
	public String fromclient = "0";
	
	
	
	//参数Body
	public ReqMultiNumBackups prmIn;

	public ReqMultiNumBackups_Bean() {
		prmIn = new ReqMultiNumBackups();
		act=36;
	}
}
