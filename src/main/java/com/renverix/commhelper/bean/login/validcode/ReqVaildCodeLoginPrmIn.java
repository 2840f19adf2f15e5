/*
 * Inputs for code-based login; oprType starts at 1 and every String field starts null until the
 * caller fills it.
 */
package com.renverix.commhelper.bean.login.validcode;

public class ReqVaildCodeLoginPrmIn {
    public int oprType = 1;
    public String mobile;
    public String validCode;
    
	public String packagename;
    public String imei;
    public String imsi;
}
