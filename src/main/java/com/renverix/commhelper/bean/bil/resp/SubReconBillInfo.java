/*
 * The sub_bill_item, sub_bill_name and amount string lists, nested inside ReconBillInfo.
 */
package com.renverix.commhelper.bean.bil.resp;

import java.util.ArrayList;

public class SubReconBillInfo {
	public ArrayList<String> amount;
	public ArrayList<String> sub_bill_item;
	public ArrayList<String> sub_bill_name;

}
