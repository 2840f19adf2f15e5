/*
 * prmOut is not initialized, so it stays null until assigned.
 */
package com.renverix.commhelper.bean.prinofen;

import com.renverix.commhelper.bean.BaseResBean;

public class QueryUserPrinofenRes_Bean extends BaseResBean {
	public QueryUserPrinofenRes_PrmOut prmOut;
}
