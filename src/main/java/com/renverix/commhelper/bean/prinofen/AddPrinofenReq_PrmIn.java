/*
 * Two public mobile-number strings, both null until they are set.
 */
package com.renverix.commhelper.bean.prinofen;

public class AddPrinofenReq_PrmIn {
    public String MobileNo;
    public String DestMobileNo;

}
