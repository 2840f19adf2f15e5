/*
 * Item, name and amount string lists, plus nested SubReconBillInfo entries for finer detail.
 */
package com.renverix.commhelper.bean.bil.resp;

import java.util.ArrayList;

public class ReconBillInfo  {
	public ArrayList<SubReconBillInfo> sub_recon_bill_info;
	public ArrayList<String> amount;
	public ArrayList<String> bill_item;
	public ArrayList<String> bill_name;
}
