/*
 * Holds only customer_info; MonthReconSlip has this field plus sum_bill_info.
 */
package com.renverix.commhelper.bean.bil.resp;

import java.util.ArrayList;

public class BillMonthReconSlip {
	public ArrayList<BillCustomerInfo> customer_info;
}
