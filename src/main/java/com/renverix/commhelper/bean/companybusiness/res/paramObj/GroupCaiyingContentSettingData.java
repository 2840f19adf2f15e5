package com.renverix.commhelper.bean.companybusiness.res.paramObj;

/**
 * 彩应：成员管理_下拉框分页列表内容查询
 */
public class GroupCaiyingContentSettingData {
    //彩应内容名称
    public String content;
    //彩应内容ID
    public String contented;
    
}
