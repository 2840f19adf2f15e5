package com.renverix.commhelper.bean.marketactivity.res.param;

/**
 * 用户活动信息返回类的参数
 * 
 */
public class UserMarketResult_PrmOut
{
    /**
     * 返回码
     */
    public String resp_code;

    /**
     * 返回描述
     */
    public String resp_desc;

    /**
     * 是否领取过手机
     */
    public boolean type6;

    /**
     * 领取手机的活动信息
     */
    public UserMarketTypeData type6data;

    /**
     * 是否领取过积分
     */
    public boolean type9;

    /**
     * 领取积分的活动信息
     */
    public UserMarketTypeData type9data;

    /**
     * 可使用抽奖的积分
     */
    public String getIntegral;

}
