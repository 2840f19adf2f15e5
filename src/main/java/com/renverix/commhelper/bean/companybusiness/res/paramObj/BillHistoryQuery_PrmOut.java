package com.renverix.commhelper.bean.companybusiness.res.paramObj;

import com.renverix.commhelper.bean.BaseResponsePrmout;

import java.util.ArrayList;

/**
 * 账单历史查询出参数
 */
public class BillHistoryQuery_PrmOut extends BaseResponsePrmout{
    /**
     * 账单信息列表
     */
    public ArrayList<BillHistoryQueryData> bills;
}
