/*
 * Bill amounts together with consume trend, consume part and recon bill lists. getBillAmount reads
 * only element 0 of total_amount.
 */
package com.renverix.commhelper.bean.bil.resp;

import java.util.ArrayList;

public class SumBillInfo {
	public ArrayList<String> bill_amount;
	public ArrayList<MonthConsumeInfoList> consume_trends_info;
	public ArrayList<BillItemPercentList> consume_part_info;
	public ArrayList<ReconBillInfo> recon_bill_info;
	public ArrayList<String> total_amount;
}
