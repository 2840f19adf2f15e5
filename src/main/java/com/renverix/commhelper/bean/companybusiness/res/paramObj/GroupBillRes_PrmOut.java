package com.renverix.commhelper.bean.companybusiness.res.paramObj;

/**
 * 集团账单出参数
 * 
 * 集团客户的出参数
 */
public class GroupBillRes_PrmOut {
    /**
     * 本月预估消费
     */
    public String this_month_owing;
    
    /**
     * 可用余额
     */
    public String Useble_balance;
    
    /**
     * 不可用余额
     */
    public String Unuseble_balance;
}
