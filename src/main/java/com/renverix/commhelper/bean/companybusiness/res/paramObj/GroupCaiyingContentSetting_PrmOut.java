/*
 * Wraps a list of GroupCaiyingContentSettingData entries in one public field, null until assigned.
 */
package com.renverix.commhelper.bean.companybusiness.res.paramObj;

import java.util.ArrayList;

/**
 * 彩应：成员管理_下拉框分页列表内容查询参数
 */
public class GroupCaiyingContentSetting_PrmOut{
    
    public ArrayList<GroupCaiyingContentSettingData> contents;
    
}
