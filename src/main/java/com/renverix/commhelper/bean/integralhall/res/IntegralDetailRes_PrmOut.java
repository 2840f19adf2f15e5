/*
 * Output block holding IntegralDetailInfo entries with a text status code; data is null until
 * assigned.
 */
package com.renverix.commhelper.bean.integralhall.res;

import com.renverix.commhelper.bean.integralhall.IntegralDetailInfo;

import java.util.List;

public class IntegralDetailRes_PrmOut {

	public List<IntegralDetailInfo> data;
	public String resp_code;
	public String resp_desc;
}
