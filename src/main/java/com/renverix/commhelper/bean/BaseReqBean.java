/*
 * Fills the common request fields when a request object is created: version 1, fromclient "0", the
 * client version name and code from app resources, and the login phone number, while act stays 0
 * until a caller sets it.
 */
package com.renverix.commhelper.bean;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.StringOperate;

/***************
 * 描 述：请求参数基类
 * <p>
 * version:版本号
 * fromclient:0智能机
 * act:请求功能
 *
 ***************/

public class BaseReqBean {

    public int version = 1;
    public int act;

    public String fromclient = "0";
    public String client_version = StringOperate.getString(R.string.app_ver);
    public int client_code = StringOperate.getInteger(R.integer.app_vercode);

    public String fromtelphone = PhoneInfoUtils.getLoginPhoneNumNoNull();

}
