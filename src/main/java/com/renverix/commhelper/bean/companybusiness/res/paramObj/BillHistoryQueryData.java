package com.renverix.commhelper.bean.companybusiness.res.paramObj;

/**
 * 账单历史查询出参数
 */
public class BillHistoryQueryData {
    /**
     * 账单项名称
     */
    public String billName; 
    
    /**
     * 账单项金额
     */
    public String billFee; 
}
