/*
 * Reduces the month_recon_slip list to single values by reading only its first slip and element 0
 * of each nested list. The date getters return an empty string when ListUtils.isEmpty reports
 * either the slip list or the first slip's customer_info as empty. In the matching case,
 * getBillAmount passes an empty string on to TrafficMonitoring.convertToGenerBill instead.
 */
package com.renverix.commhelper.bean.bil.resp;

import com.renverix.commhelper.util.ListUtils;
import com.renverix.commhelper.util.netmonitor.TrafficMonitoring;

import java.util.ArrayList;

public class BillHistoryRespData {
	public ArrayList<MonthReconSlip> month_recon_slip;
	
	/**
	 * 返回总费用
	 * @return
	 */
	public String getBillAmount(){
		return TrafficMonitoring.convertToGenerBill((ListUtils.isEmpty(month_recon_slip)||ListUtils.isEmpty(month_recon_slip.get(0).sum_bill_info))?"":month_recon_slip.get(0).sum_bill_info.get(0).total_amount.get(0));
	}
	
	/**
	 * 返回开始时间
	 * @return
	 */
	public String getBeginData(){
		return (ListUtils.isEmpty(month_recon_slip)||ListUtils.isEmpty(month_recon_slip.get(0).customer_info))?"":month_recon_slip.get(0).customer_info.get(0).bill_start_date.get(0);
	}
	
	/**
	 * 返回结束时间
	 * @return
	 */
	public String getEndData(){
		return (ListUtils.isEmpty(month_recon_slip)||ListUtils.isEmpty(month_recon_slip.get(0).customer_info))?"":month_recon_slip.get(0).customer_info.get(0).bill_end_date.get(0);
	}
}
