package com.renverix.commhelper.bean.companybusiness.res.paramObj;

/**
 * 代表发言信息条目
 */
public class GroupSpeakInfoData {
    //业务代码
    public String bizCode;
    /**
     * 优惠套餐名称（资费对外名称）
     */
    public String dealName; 
    
    /**
     * 优惠套餐编号（资费编号）
     */
    public String dealID; 
    
    /**
     * 优惠套餐简要描述（资费简要描述）
     */
    public String dealDesc; 
 
    /**
     * 生效时间 13位时间戳
     */
    public String beginTime; 
    
    /**
     * 结束时间 13位时间戳
     */
    public String endTime; 
    
}
