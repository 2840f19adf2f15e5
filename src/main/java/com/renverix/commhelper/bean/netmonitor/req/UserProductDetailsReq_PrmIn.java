/*
 * Holds the product id list, which stays null until the caller assigns one.
 */
package com.renverix.commhelper.bean.netmonitor.req;

import java.util.ArrayList;

public class UserProductDetailsReq_PrmIn {
	/** 产品id数组 */
	public ArrayList<Long> product_idAy;

}
