/*
 * Response wrapper whose prmOut holds the SMS-alert status fields and stays null until assigned.
 */
package com.renverix.commhelper.bean.mailbox;

import com.renverix.commhelper.bean.BaseResBean;

public class ResMailIsOpenSmsAlert extends BaseResBean {
	public ResMailIsOpenSmsAlert_PrmOut prmOut;
}
