/*
 * Declares nine private string fields for a discount bill item, four of them paired with a
 * matching name field, plus a relation type; no accessors are declared here.
 */
package com.renverix.commhelper.bean;

/*
 * 优惠清单
 * */
public class DiscBillitems {

    private String invoiceBillitem;//货币型优惠
    private String invoiceBillitemName;
    private String sumBillitem;//货币型项目集合
    private String sumBillitemName;
    private String detailBillitem;// 话单型优惠
    private String detailBillitemName;
    private String subInvBillitem;//货币型优惠标记
    private String subInvBillitemName;
    private String relationType;// 优惠关联类型
}
