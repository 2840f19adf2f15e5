/*
 * Holder wrapping a single list of AppDetailList entries, named appClassList.
 */
package com.renverix.commhelper.bean.companybusiness.res.paramObj;

import java.util.ArrayList;

public class ProductinfosAll {
	public ArrayList<AppDetailList> appClassList;
}
