package com.renverix.commhelper.bean.companybusiness.res.paramObj;

/**
 * 成员管理应答包
 */
public class DaibanMemberSeqno_PrmOut {
    //操作状态 0 成功
    public String status; 
    //操作返回描述
    public String status_msg;
    
}
