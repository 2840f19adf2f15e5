/*
 * Plain data holder of public string fields, an isenable Boolean flag and an orgs array.
 */
package com.renverix.commhelper.bean.companybusiness.res.paramObj;

public class Groupcaiyinglist {
    public String auditcontent;
    public String reason;
    public String status;
    public String content;
    public String contentid;
    public Boolean isenable;
    public String[] orgs;
}
