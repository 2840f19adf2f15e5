/*
 * Multi-number mailbox request: the constructor sets the inherited act to 40 and prmIn starts as
 * an empty block with only msisdn.
 */
package com.renverix.commhelper.bean.mailbox;

import com.renverix.commhelper.bean.BaseReqBean;

public class ReqMultiNumMailbox_Bean extends BaseReqBean {
	public ReqMultiNumMailbox_Bean() {
		act = 40;
	}
	
	public ReqMultiNumMailbox_prmIn prmIn = new ReqMultiNumMailbox_prmIn();
}
