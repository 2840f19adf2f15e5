package com.renverix.commhelper.bean.companybusiness.res.paramObj;

/**
 * 柜台信息
 *
 */
public class GroupCounterInfoData {
	/**
	 * 事件唯一标识 
	 */
	public String objid;
	
	/**
	 *发生该事件的机构或人员Id
	 */
	public String orgid; 
}
