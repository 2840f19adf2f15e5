/*
 * Unread-mail response wrapper whose prmOut carries result codes and the mail list.
 */
package com.renverix.commhelper.bean.mailbox;

import com.renverix.commhelper.bean.BaseResBean;

public class ResMailUnread extends BaseResBean {
	public ResMailUnread_PrmOut prmOut;
}
