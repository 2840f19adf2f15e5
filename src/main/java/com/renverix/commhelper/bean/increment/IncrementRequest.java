/*
 * Mutable holder for a version string, an act value and a VersionInfo parameter object, set
 * together by the constructor and changed through setters.
 */
package com.renverix.commhelper.bean.increment;

public class IncrementRequest {
	private String version;
	private String act;
	
	private VersionInfo prmIn;

	/**
	 * Stores the references as given, with no null checks or copying.
	 */
	public IncrementRequest(String version, String act, VersionInfo prmIn) {
		this.version = version;
		this.act = act;
		this.prmIn = prmIn;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getAct() {
		return act;
	}

	public void setAct(String act) {
		this.act = act;
	}

	public VersionInfo getPrmIn() {
		return prmIn;
	}

	public void setPrmIn(VersionInfo prmIn) {
		this.prmIn = prmIn;
	}

}
