/*
 * Response wrapper whose prmOut is created up front while its list field starts null.
 */
package com.renverix.commhelper.bean.integralhall.res;

import com.renverix.commhelper.bean.BaseResBean;

/**
 * 功能描述：中奖历史
 * 
 * 
 */
public class WinHistoryRes extends BaseResBean {

	public WinHistoryRes_PrmOut prmOut = new WinHistoryRes_PrmOut();

}
