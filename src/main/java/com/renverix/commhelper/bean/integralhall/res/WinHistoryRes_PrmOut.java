/*
 * Output block with a numeric status code and a WinHistoryInfo list that stays null until
 * assigned.
 */
package com.renverix.commhelper.bean.integralhall.res;

import com.renverix.commhelper.bean.integralhall.WinHistoryInfo;

import java.util.List;

public class WinHistoryRes_PrmOut {
	public int resp_code;
	public String resp_desc;
	public List<WinHistoryInfo> data;

}
