/*
 * The consume_amount and bill_month values, each held as a list of strings.
 */
package com.renverix.commhelper.bean.bil.resp;

import java.util.ArrayList;

public class MonthConsumeInfo {
	public ArrayList<String> consume_amount;
	public ArrayList<String> bill_month;
}
