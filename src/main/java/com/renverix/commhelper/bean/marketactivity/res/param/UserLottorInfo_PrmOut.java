package com.renverix.commhelper.bean.marketactivity.res.param;

/**
 * @ClassName: UserLottorInfo_PrmOut
 * @Description: 获取返回参数
 * 
 */
public class UserLottorInfo_PrmOut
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
     * 领取手机的标志（0—可以领取，1—已经领过）
     */
    public int getMobile;

    /**
     * 可兑换积分
     */
    public int point;

    /**
     * 抽奖机会
     */
    public int bingoChances;

    /**
     * 服务是否成功pub_middle
     */
    public boolean success;
}
