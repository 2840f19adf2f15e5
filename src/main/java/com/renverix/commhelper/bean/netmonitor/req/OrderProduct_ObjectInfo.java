/*
 * Identifies the ordering target by id, by type (default 0) and by home city.
 */
package com.renverix.commhelper.bean.netmonitor.req;

public class OrderProduct_ObjectInfo {
	public String obj_id;
	/** 手机号码选择，取值 0 */
	public int obj_type = 0;
	public int home_city;
}
