/*
 * Wraps a single data object, created eagerly so it starts non-null.
 */
package com.renverix.commhelper.bean.integralhall;

/**
 * 判断是否停机--实体对象
 */
public class StopPhoneInfo {

	public StopPhoneDetailInfo data = new StopPhoneDetailInfo();
	
}
