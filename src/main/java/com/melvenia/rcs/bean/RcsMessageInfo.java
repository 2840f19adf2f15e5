/*
 * Holds six string fields of a message record, each public and also reachable through a getter and
 * setter pair. Nothing is validated or copied, so each field keeps whatever a caller assigns,
 * including null.
 */
package com.melvenia.rcs.bean;

public class RcsMessageInfo {
	
	public String cid;
	public String greeting;
	public String sourceType;
	public String missdnAddress;
	public String localSourceUrl;
	public String missdn;

	public String getMissdn() {
		return missdn;
	}

	public void setMissdn(String missdn) {
		this.missdn = missdn;
	}

	public String getCid() {
		return cid;
	}

	public void setCid(String cid) {
		this.cid = cid;
	}

	public String getGreeting() {
		return greeting;
	}

	public void setGreeting(String greeting) {
		this.greeting = greeting;
	}

	public String getSourceType() {
		return sourceType;
	}

	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}

	public String getMissdnAddress() {
		return missdnAddress;
	}

	public void setMissdnAddress(String missdnAddress) {
		this.missdnAddress = missdnAddress;
	}

	public String getLocalSourceUrl() {
		return localSourceUrl;
	}

	public void setLocalSourceUrl(String localSourceUrl) {
		this.localSourceUrl = localSourceUrl;
	}

	/**
	 * Joins the fields as comma-separated name=value pairs in the order missdn, cid, greeting,
	 * sourceType, missdnAddress, localSourceUrl. A null field prints as the text null, for example
	 * missdn=null,cid=7,greeting=null,...
	 */
	@Override
	public String toString() {
		return "missdn=" + this.missdn +",cid=" + this.cid + ",greeting=" + this.greeting + ",sourceType=" + this.sourceType
				+ ",missdnAddress=" + this.missdnAddress + ",localSourceUrl=" + this.localSourceUrl;
	}
}
