/*
 * Holds one order entry as service ID, name and type strings, each with a getter and setter.
 * MVMonthPolicy compares the type with the strings 1 and 2, so a null type makes its scans throw.
 */
package com.cmsc.cmmusic.common.model;

public final class MVOrderInfo {
	private String serviceId;
	private String name;
	private String type;

	public final String getServiceId() {
		return this.serviceId;
	}

	public final void setServiceId(String value) {
		this.serviceId = value;
	}

	public final String getName() {
		return this.name;
	}

	public final void setName(String value) {
		this.name = value;
	}

	public final String getType() {
		return this.type;
	}

	public final void setType(String value) {
		this.type = value;
	}

	public final String toString() {
		return "MVOrderInfo [serviceId=" + serviceId + ", name=" + name
				+ ", type=" + type + "]";
	}
}
