/*
 * Groups string key constants with two int codes, CURRENT_IS_CONTACT as 1 and CURRENT_IS_GROUP as
 * 2; any class that implements this interface can use them without qualification.
 */
package com.renverix.commhelper.bean.companycontact;

/**
 * 常量定义
 */
public interface EdeskConstants {
    public static final String corpaddShared = "corpaddVersion";
    public static final String corpaddGroupShared = "corpaddressVersion";
    public static final String EDESK_SELECT_COMPANY = "edesk_select_company";
    public static final String EDESK_SELECT_ORGID = "edesk_select_orgid";
    //当前所选通讯录的单位
    public static final String EDESK_CURRENT_COMPANY = "edesk_current_company";
    //当前所在联系人位置的title
    public static final String EDESK_CURRENT_POSITION_TITLE = "edesk_current_position";
    public static final int CURRENT_IS_CONTACT = 1;
    public static final int CURRENT_IS_GROUP = 2;

}
