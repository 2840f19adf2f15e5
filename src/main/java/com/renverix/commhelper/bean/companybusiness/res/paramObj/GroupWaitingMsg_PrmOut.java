package com.renverix.commhelper.bean.companybusiness.res.paramObj;

import java.util.ArrayList;

/**
 * 日程信息
 */
public class GroupWaitingMsg_PrmOut {
    //待办信息参数
    public ArrayList<GroupWaitingMsgData> msglist;
}
