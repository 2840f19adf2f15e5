/*
 * Wraps BillItemPercent entries; SumBillInfo.consume_part_info holds a list of these.
 */
package com.renverix.commhelper.bean.bil.resp;

import java.util.ArrayList;

public class BillItemPercentList {
	public ArrayList<BillItemPercent> bill_item_percent;
}
