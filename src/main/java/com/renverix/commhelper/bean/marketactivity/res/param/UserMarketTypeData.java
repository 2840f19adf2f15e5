/*
 * Plain holder for one claim record: phone number, creation time, claim type and two descriptive
 * strings, all public.
 */
package com.renverix.commhelper.bean.marketactivity.res.param;

public class UserMarketTypeData
{

    /**
     * 领取靓号的电话
     */
    public String telphone;

    /**
     * 领取时间
     */
    public String createtime;

    /**
     * 领取类型
     */
    public String ordertype;

    /**
     * 领取类型描述
     */
    public String ordertypedesc;

    /**
     * 领取类型描述
     */
    public String remark;

}
