/*
 * The bill_item, bill_name and percent values, each held as a list of strings.
 */
package com.renverix.commhelper.bean.bil.resp;

import java.util.ArrayList;

public class BillItemPercent {
	public ArrayList<String> bill_item;
	public ArrayList<String> bill_name;
	public ArrayList<String> percent;
}
