/*
 * Best-product response; prmOut has no default and starts null.
 */
package com.renverix.commhelper.bean.netmonitor.res;

import com.renverix.commhelper.bean.BaseResBean;

/**
 * 黄金流量优选
 */
public class BestProductRes extends BaseResBean {

	public BestProductRes_PrmOut prmOut;
}
