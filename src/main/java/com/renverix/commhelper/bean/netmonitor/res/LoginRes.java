/*
 * Login response whose prmOut is created up front, so it is non-null after construction.
 */
package com.renverix.commhelper.bean.netmonitor.res;

import com.renverix.commhelper.bean.BaseResBean;

public class LoginRes  extends  BaseResBean {

    public LoginRes_PrmOut prmOut = new LoginRes_PrmOut();
}
