package com.renverix.commhelper.bean;

/***************
* <p>描 述：返回包实体类
* version:版本号
* act:请求功能号
* rtnCode:返回码
* err:错误信息
*
***************/

public class BaseResBean {

	public int version;
	public int act;

	public int rtnCode;
	public String err;

	/**
	 * Only rtnCode 0 counts as success, and an unset rtnCode defaults to 0.
	 */
	public boolean isRequstOk() {
		return rtnCode == 0;
	}

}
