/*
 * One slip; BillHistoryRespData reads element 0 of both lists from the first slip only.
 */
package com.renverix.commhelper.bean.bil.resp;

import java.util.ArrayList;

public class MonthReconSlip {
	public ArrayList<BillCustomerInfo> customer_info;
	public ArrayList<SumBillInfo> sum_bill_info;
}
