/*
 * Holds a scene mode as a Serializable value with accessors: id, name, volume, shake type, call
 * and SMS URIs, and JSON strings for print and ring settings. equals and hashCode both cover all
 * eight fields. Two modes therefore match only when every field matches, and equal modes hash
 * alike.
 */
package com.renverix.commhelper.bean;

import java.io.Serializable;

public class SceneMode implements Serializable {

	/**
	 * Kept fixed so that serialized modes still read back after compatible class changes.
	 */
	private static final long serialVersionUID = -7338903428866121674L;
	private int id;
	private String name;
	private int volume;
	private int shakeType;
	private String callUri;
	private String smsUri;
	private String printJson;
	private String ringJson;
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getVolume() {
		return volume;
	}
	public void setVolume(int volume) {
		this.volume = volume;
	}
	public int getShakeType() {
		return shakeType;
	}
	public void setShakeType(int shakeType) {
		this.shakeType = shakeType;
	}
	public String getCallUri() {
		return callUri;
	}
	public void setCallUri(String callUri) {
		this.callUri = callUri;
	}
	public String getSmsUri() {
		return smsUri;
	}
	public void setSmsUri(String smsUri) {
		this.smsUri = smsUri;
	}
	public String getPrintJson() {
		return printJson;
	}
	public void setPrintJson(String printJson) {
		this.printJson = printJson;
	}
	public String getRingJson() {
		return ringJson;
	}
	public void setRingJson(String ringJson) {
		this.ringJson = ringJson;
	}
	/**
	 * Lists every field, and prints null strings as "null".
	 */
	@Override
	public String toString() {
		return "SceneMode [id=" + id + ", name=" + name + ", volume=" + volume
				+ ", shakeType=" + shakeType + ", callUri=" + callUri
				+ ", smsUri=" + smsUri + ", printJson=" + printJson
				+ ", ringJson=" + ringJson + "]";
	}
	@Override
	public int hashCode() {
		// Folds the fields in a fixed order, multiplying the running total by 31 before adding
		// each one; a null string adds 0 and int overflow wraps. Example: with only id set to 2
		// and everything else null or 0, the total is 31 after callUri and 31*31+2=963 after id.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((callUri == null) ? 0 : callUri.hashCode());
		result = prime * result + id;
		result = prime * result + ((name == null) ? 0 : name.hashCode());
		result = prime * result
				+ ((printJson == null) ? 0 : printJson.hashCode());
		result = prime * result
				+ ((ringJson == null) ? 0 : ringJson.hashCode());
		result = prime * result + shakeType;
		result = prime * result + ((smsUri == null) ? 0 : smsUri.hashCode());
		result = prime * result + volume;
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Compares exact classes, so a subclass instance never equals a SceneMode.
		if (getClass() != obj.getClass())
			return false;
		SceneMode other = (SceneMode) obj;
		// Two null strings count as equal; a null against a non-null string does not.
		if (callUri == null) {
			if (other.callUri != null)
				return false;
		} else if (!callUri.equals(other.callUri))
			return false;
		if (id != other.id)
			return false;
		if (name == null) {
			if (other.name != null)
				return false;
		} else if (!name.equals(other.name))
			return false;
		if (printJson == null) {
			if (other.printJson != null)
				return false;
		} else if (!printJson.equals(other.printJson))
			return false;
		if (ringJson == null) {
			if (other.ringJson != null)
				return false;
		} else if (!ringJson.equals(other.ringJson))
			return false;
		if (shakeType != other.shakeType)
			return false;
		if (smsUri == null) {
			if (other.smsUri != null)
				return false;
		} else if (!smsUri.equals(other.smsUri))
			return false;
		if (volume != other.volume)
			return false;
		return true;
	}
	
	
}
