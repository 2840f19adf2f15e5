/*
 * Declares a single private string field, pushmode, and nothing else.
 */
package com.renverix.commhelper.bean.companybusiness.res.paramObj;

/**
 * 彩应：成员管理_彩应内容查询参数
 */
public class GroupCaiying_PrmOut{
    private String pushmode;
}
