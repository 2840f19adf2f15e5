/*
 * Pairs a message text with a mobile number in two public fields and has no methods.
 */
package com.renverix.commhelper.bean.sms;

public class SmsByGateBean {
	
    /**
    * 短信内容
    */
    public String content;
    
    /**
    * 手机号
    */
    public String mobile;
}
