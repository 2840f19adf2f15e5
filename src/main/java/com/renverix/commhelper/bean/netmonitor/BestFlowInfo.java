/*
 * Stores an item's id, its int type, and its price and count as strings. The constructor fills all
 * four fields. The fields are also public. Only itemId has a getter, while the other three have
 * setters only.
 */
package com.renverix.commhelper.bean.netmonitor;

/**
 * 流量产品：产品ID、类型、价格与流量
 */
public class BestFlowInfo {

	public String itemId;
	public int itemType;
	public String itemPrice;
	public String itemCount;

	public BestFlowInfo(String itemId, int itemType, String itemPrice, String itemCount) {
		this.itemId = itemId;
		this.itemType = itemType;
		this.itemPrice = itemPrice;
		this.itemCount = itemCount;
	}

	public String getItemId() {
		return itemId;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
	}

	public void setItemPrice(String itemPrice) {
		this.itemPrice = itemPrice;
	}

	public void setItemCount(String itemCount) {
		this.itemCount = itemCount;
	}
}
