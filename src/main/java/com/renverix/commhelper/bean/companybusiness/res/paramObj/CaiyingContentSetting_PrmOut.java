package com.renverix.commhelper.bean.companybusiness.res.paramObj;

/**
 * 彩应：成员管理_个性化设置查询
 */
public class CaiyingContentSetting_PrmOut{
}
