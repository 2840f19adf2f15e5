package com.renverix.commhelper.bean.companybusiness.res.paramObj;

import com.renverix.commhelper.bean.BaseResponsePrmout;

/**
 * 集团客户设置 设置星期 应答包
 */
public class GroupSettingWeek_PrmOut extends BaseResponsePrmout{
}
