/*
 * Holds a product record count as text and a list of product items that starts empty.
 */
package com.renverix.commhelper.bean.netmonitor.res.paramObj;

import java.util.ArrayList;

public class UserBaseSumProductResData {
	
	
	public String records;//产品总条数
	public ArrayList<UserBaseProductSumInfoItem> suminfo_Item = new ArrayList<UserBaseProductSumInfoItem>();

}
