/*
 * Multi-number mailbox response whose prmOut holds msg, code, ssosid and result.
 */
package com.renverix.commhelper.bean.mailbox;

import com.renverix.commhelper.bean.BaseResBean;

public class ResMultiNumMailbox_Bean extends BaseResBean {
	public ResMultiNumMailbox_prmOut prmOut;
}
