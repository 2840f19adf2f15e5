package com.renverix.commhelper.bean.marketactivity.res.param;

/**
 * 用户行为打点返回类
 * 
 */
public class BehaviorRecordResult
{
    /**
     * 返回码
     */
    public String resp_code = "";

    /**
     * 返回描述
     */
    public String resp_desc = "";

    /**
     * 应答金额
     */
    public String money = "";

    /**
     * 是否异常
     */
    public boolean isexcep;

}
