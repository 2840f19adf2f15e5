/*
 * Request bean that sets act to 71 and carries its inputs in prmIn.
 */
package com.renverix.commhelper.bean.bil;

import com.renverix.commhelper.bean.BaseReqBean;

public class BillHistoryReq extends BaseReqBean{
	
	public BillHistoryReq(){
		act=71;
	}
	
	public BillHistoryReq_PrmIn prmIn = new BillHistoryReq_PrmIn();

}
