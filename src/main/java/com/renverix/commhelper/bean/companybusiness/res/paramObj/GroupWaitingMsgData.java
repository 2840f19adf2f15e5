package com.renverix.commhelper.bean.companybusiness.res.paramObj;

/**
 * 待办信息
 */
public class GroupWaitingMsgData {
  //标题
    public String title;
    //内容
    public String msg;
    //日期
    public String createtime;
    
}
