/*
 * One selectable minor number with its city, county, fee and product code, all kept as strings.
 */
package com.renverix.commhelper.bean.multinumber;

public class ResMultiNumChooseNum_date_subMsisdn
{

    /**
     * 可选副号码
     */
    public String msisdn;

    /**
     * 所在城市
     */
    public String home_city;

    /**
     * 所在县
     */
    public String home_county;

    /**
     * 靓号费用
     */
    public String prepay_fee;

    /**
     * 产品编码
     */
    public String product_id;

}
