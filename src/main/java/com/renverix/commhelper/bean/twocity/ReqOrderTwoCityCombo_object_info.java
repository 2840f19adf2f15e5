/*
 * Target object of a combo order: its id, a type defaulting to 0, and a home city code.
 */
package com.renverix.commhelper.bean.twocity;

//请求参数实体
public class ReqOrderTwoCityCombo_object_info{
	public String obj_id;
	public int obj_type = 0;// 对象类型，默认为0
	public int home_city;// 归属地代码
}
