package com.renverix.commhelper.bean.marketactivity.res.param;

import java.util.ArrayList;

/**
 * 用户有哪些营销活动返回类的参数
 * 
 */
public class ResMarketList_prmOut
{
    /**
     * 营销活动信息
     */
    public ArrayList<ResMarketList_prmOut_data> data;
}
