/*
 * Adds a workday string, initialised empty rather than null, to BaseResponsePrmout.
 */
package com.renverix.commhelper.bean.companybusiness.res.paramObj;

import com.renverix.commhelper.bean.BaseResponsePrmout;

/**
 * 集团客户设置 查询星期 应答包
 */
public class GroupWeekSetting_PrmOut extends BaseResponsePrmout{
    public String workday = ""; 
}
