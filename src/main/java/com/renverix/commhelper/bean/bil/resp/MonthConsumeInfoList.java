/*
 * Wraps MonthConsumeInfo entries; SumBillInfo.consume_trends_info holds a list of these.
 */
package com.renverix.commhelper.bean.bil.resp;

import java.util.ArrayList;

public class MonthConsumeInfoList {
	public ArrayList<MonthConsumeInfo> month_consume_info;

}
