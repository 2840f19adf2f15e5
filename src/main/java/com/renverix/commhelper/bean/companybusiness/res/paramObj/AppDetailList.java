package com.renverix.commhelper.bean.companybusiness.res.paramObj;

import java.util.ArrayList;

/**
 * APP管家参数
 */
public class AppDetailList {
    /**
     * 应用分类中文名称
     */
    public String appclassname;

    /**
     * 应用分类ID
     */
    public int appclassid;
    
    /**
     * 应用分类序号
     */
    public int classindex;

    /**
     * 应用列表
     */
    public ArrayList<AppDetailData> appList;
}
