/*
 * Holder of a group count and version, both strings that default to "0".
 */
package com.renverix.commhelper.bean.companycontact;

public class GroupsVersionBean {
    public String groupNum = "0";
    public String groupVersion = "0";
}
