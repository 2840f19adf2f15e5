/*
 * Holds a type code and its description as strings, both readable and writable. The type is stored
 * as given and never compared here.
 */
package com.cmsc.cmmusic.common.model;

public final class SongMonthInfo {
	private String type;
	private String typeDesc;

	public final String getType() {
		return this.type;
	}

	public final void setType(String value) {
		this.type = value;
	}

	public final String getTypeDesc() {
		return this.typeDesc;
	}

	public final void setTypeDesc(String value) {
		this.typeDesc = value;
	}

	public final String toString() {
		return "SongMonthInfo [type=" + type + ", typeDesc=" + typeDesc + "]";
	}
}
