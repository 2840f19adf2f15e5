/*
 * Plain public-field holder for one marketing activity: its name, type code, two descriptions, and
 * start and end times, all kept as strings.
 */
package com.renverix.commhelper.bean.marketactivity.res.param;

public class ResMarketList_prmOut_data
{

    /**
     * 活动描述
     */
    public String remark;

    /**
     * 活动类型编码
     */
    public String hottype;

    /**
     * 活动描述
     */
    public String hotdesc;

    /**
     * 开始时间
     */
    public String starttime;

    /**
     * 结束时间
     */
    public String endtime;

    /**
     * 活动名称
     */
    public String hotname;

}
