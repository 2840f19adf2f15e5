/*
 * A response bean whose public prmOut holds the BillHistoryQuery_PrmOut payload, null until set.
 */
package com.renverix.commhelper.bean.companybusiness.res;

import com.renverix.commhelper.bean.BaseResBean;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.BillHistoryQuery_PrmOut;

public class BillHistoryQueryRes extends BaseResBean {
	public BillHistoryQuery_PrmOut prmOut;
}
