/*
 * A response carrying one order flag object, which stays null until it is set.
 */
package com.renverix.commhelper.bean.colorprint.Response;

public class GetCyInfoResponse extends BaseCyResponse {

	private ColorIsOrder items;

	public ColorIsOrder getItems() {
		return items;
	}
	
	public void setItems(ColorIsOrder items) {
		this.items = items;
	}
	
}
