/*
 * Bill history response whose prmOut carries status strings and data.
 */
package com.renverix.commhelper.bean.bil.resp;

import com.renverix.commhelper.bean.BaseResBean;

public class BillHistoryResp extends BaseResBean{
	public BillHistoryResp_PrmOut prmOut;
}
