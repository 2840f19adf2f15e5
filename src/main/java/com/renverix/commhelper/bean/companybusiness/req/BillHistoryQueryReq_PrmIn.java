/*
 * Payload for act 206: eccode and the yearmonth string, both null until set.
 */
package com.renverix.commhelper.bean.companybusiness.req;

public class BillHistoryQueryReq_PrmIn {
	public String eccode;
	public String yearmonth;
}
