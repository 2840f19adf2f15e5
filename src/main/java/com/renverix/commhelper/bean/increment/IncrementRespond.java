/*
 * Mutable holder for a reply made of version, act, rtncode, err and an IncrementRespondData
 * payload in prmOut. It can be built empty and filled through setters, or filled in one call
 * through the full constructor.
 */
package com.renverix.commhelper.bean.increment;

public class IncrementRespond {
	private String version;
	
	private String act;
	
	private String rtncode;
	
	private String err;
	
	private IncrementRespondData prmOut;
	
	/**
	 * Leaves every field null, so callers must check for null before using prmOut.
	 */
	public IncrementRespond() {
		
	}

	public IncrementRespond(String version, String act, String rtncode,
			String err, IncrementRespondData prmOut) {
		this.version = version;
		this.act = act;
		this.rtncode = rtncode;
		this.err = err;
		this.prmOut = prmOut;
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

	public String getRtncode() {
		return rtncode;
	}

	public void setRtncode(String rtncode) {
		this.rtncode = rtncode;
	}

	public String getErr() {
		return err;
	}

	public void setErr(String err) {
		this.err = err;
	}

	public IncrementRespondData getPrmOut() {
		return prmOut;
	}

	public void setPrmOut(IncrementRespondData prmOut) {
		this.prmOut = prmOut;
	}

	@Override
	public String toString() {
		// Output starts with "Respond [", and prmOut is printed through its own toString, or as
		// "null" when unset.
		return "Respond [version=" + version + ", act=" + act + ", rtncode="
				+ rtncode + ", err=" + err + ", prmOut=" + prmOut + "]";
	}
	
	

}
