package com.renverix.commhelper.bean.marketactivity.res.param;

/**
 * @ClassName: LottorResult_PrmOut
 * @Description: 抽奖返回参数
 * 
 */
public class LottorResult_PrmOut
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
     * 中奖信息选择0:未中奖 1:抽中手机 2:兑换积分 3:优惠券
     */
    public int msg;

    /**
     * 服务是否成功pub_middle
     */
    public boolean success;
}
