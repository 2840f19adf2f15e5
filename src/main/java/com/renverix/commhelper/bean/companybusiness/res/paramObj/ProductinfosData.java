/*
 * Data holder pairing a product's code, name, description and has_app string with its VerinfoData
 * list.
 */
package com.renverix.commhelper.bean.companybusiness.res.paramObj;

import java.util.ArrayList;

public class ProductinfosData {
	public ArrayList<VerinfoData> app_verinfo; // 版本列表
	public String has_app;
	public String productCode;
	public String productdesc;

	public String productname;

}
