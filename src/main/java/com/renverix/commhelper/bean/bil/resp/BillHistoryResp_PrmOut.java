/*
 * Carries bill history data with its resp_code and resp_desc strings.
 */
package com.renverix.commhelper.bean.bil.resp;

public class BillHistoryResp_PrmOut {
	public BillHistoryRespData data;
	public String resp_code;
	public String resp_desc;
}
