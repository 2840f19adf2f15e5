package com.renverix.commhelper.bean.companybusiness.res.paramObj;

/**
 * 关键信息
 */
public class GroupMsgData {
  //号码
    public String number;
    //号码姓名
    public String name;
    //号码类型
    public String keytype;//0 关键号码    1 普通号码
    
}
