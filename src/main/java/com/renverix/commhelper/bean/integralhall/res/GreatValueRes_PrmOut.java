/*
 * Output block with a numeric status code and a GreatValueInfo list that is null until assigned.
 */
package com.renverix.commhelper.bean.integralhall.res;

import com.renverix.commhelper.bean.integralhall.GreatValueInfo;

import java.util.List;

public class GreatValueRes_PrmOut {
	public int resp_code;
	public String resp_desc;

	public List<GreatValueInfo> data;

}
