/*
 * Login request envelope with a fixed version and act code; the caller fills the pre-built prmIn.
 */
package com.renverix.commhelper.bean.netmonitor.req;

public class LoginReq {
    public int version = 1;
    public int act = 26;
    public LoginReq_PrmIn prmIn = new LoginReq_PrmIn();

}
