package com.renverix.commhelper.bean.theme.req;

import com.renverix.commhelper.util.CommonUtil;

/**
 * 主题下载接口请求实体bean
 */
public class ThemeReq_PrmIn {

    /**
     * 包名（android）
     */
    public String packageName = CommonUtil.getPackageName();// android
    /**
     * 客户端类型
     */
    public String clientType = "0";// android
    /**
     * 版本名
     */
    public String clientVersion = CommonUtil.getVersionName();
}
