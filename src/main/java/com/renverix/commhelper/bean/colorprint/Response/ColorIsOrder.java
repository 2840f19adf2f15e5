/*
 * Wraps a single order flag string with a getter and a setter.
 */
package com.renverix.commhelper.bean.colorprint.Response;

public class ColorIsOrder {

	private String isOrder;	//是否订购彩印  0:没有订购 1：已订购

	public String getIsOrder() {
		return isOrder;
	}
	
	public void setIsOrder(String isOrder) {
		this.isOrder = isOrder;
	}
	
}
