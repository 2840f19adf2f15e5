/*
 * Brand and plan of the user, as returned by the plan query, with a helper that sorts the brand id
 * into a small set of categories.
 */
package com.renverix.commhelper.bean.twocity;

import android.text.TextUtils;

public class ResQueryUserCombo_data{
	/** 品牌ID */
	public String brand_id;

	/** 品牌名称 */
	public String brand_name;
	
	/** 套餐ID号 */
	public String product_id;

	/** 套餐名称 */
	public String product_name;
	
	/**
	 * 获取品牌种类：品牌ID为空返回0；1000/1001/1002返回1；1004/1005返回2；1016返回3；其他返回-1
	 * 
	 * @return 品牌种类
	 */
	public int getComboType() {
		// TextUtils.isEmpty treats null and "" alike, so the equals calls below never run on a
		// null brand_id.
		if (TextUtils.isEmpty(brand_id)) {
			return 0;
		} else if (brand_id.equals("1000") || brand_id.equals("1001")
				|| brand_id.equals("1002")) {
			return 1;
		} else if (brand_id.equals("1004") || brand_id.equals("1005")) {
			return 2;
		} else if (brand_id.equals("1016")) {
			return 3;
		}
		return -1;
	}

}
