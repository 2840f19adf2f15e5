/*
 * Holder of a contact count and version, both strings that default to "0".
 */
package com.renverix.commhelper.bean.companycontact;

public class ContactVersionBean {
    public String contactNum = "0";
    public String contactVersion = "0";

}
