/*
 * Serializable value object with eight text fields describing a version and its download details:
 * name, code, main and default download addresses, file name, patch flag, description and tag.
 * Every field is a String, including the version code and patch flag, so no numeric or boolean
 * checks happen here. No serialVersionUID is declared, so Java derives one from the class shape,
 * and adding or removing fields changes it for streams that were already serialized.
 */
package com.renverix.commhelper.bean.increment;

import java.io.Serializable;

public class VersionData implements Serializable{

	private String lasterVersionName;
	
	private String lasterVersionCode;
	
	private String downUri;
	
	private String defaultDownUri;
	
	private String downFileName;
	
	private String isPatch;
	
	private String des;
	
	private String tag;
	
	public VersionData() {
	}

	/**
	 * All eight parameters are Strings, so passing two of them in the wrong order still compiles
	 * and silently swaps values.
	 */
	public VersionData(String lasterVersionName, String lasterVersionCode,
			String downUri, String defaultDownUri, String downFileName,
			String isPatch, String des, String tag) {
		this.lasterVersionName = lasterVersionName;
		this.lasterVersionCode = lasterVersionCode;
		this.downUri = downUri;
		this.defaultDownUri = defaultDownUri;
		this.downFileName = downFileName;
		this.isPatch = isPatch;
		this.des = des;
		this.tag = tag;
	}

	public String getLasterVersionName() {
		return lasterVersionName;
	}

	public void setLasterVersionName(String lasterVersionName) {
		this.lasterVersionName = lasterVersionName;
	}

	public String getLasterVersionCode() {
		return lasterVersionCode;
	}

	public void setLasterVersionCode(String lasterVersionCode) {
		this.lasterVersionCode = lasterVersionCode;
	}

	public String getDownUri() {
		return downUri;
	}

	public void setDownUri(String downUri) {
		this.downUri = downUri;
	}

	public String getDefaultDownUri() {
		return defaultDownUri;
	}

	public void setDefaultDownUri(String defaultDownUri) {
		this.defaultDownUri = defaultDownUri;
	}

	public String getDownFileName() {
		return downFileName;
	}

	public void setDownFileName(String downFileName) {
		this.downFileName = downFileName;
	}

	/**
	 * Returns the raw text; turning it into a yes/no decision is left to callers.
	 */
	public String getIsPatch() {
		return isPatch;
	}

	public void setIsPatch(String isPatch) {
		this.isPatch = isPatch;
	}

	public String getDes() {
		return des;
	}

	public void setDes(String des) {
		this.des = des;
	}

	public String getTag() {
		return tag;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	/**
	 * Lists all eight fields in declaration order, with "null" for any that are unset.
	 */
	@Override
	public String toString() {
		return "VersionData [lasterVersionName=" + lasterVersionName
				+ ", lasterVersionCode=" + lasterVersionCode + ", downUri="
				+ downUri + ", defaultDownUri=" + defaultDownUri
				+ ", downFileName=" + downFileName + ", isPatch=" + isPatch
				+ ", des=" + des + ", tag=" + tag + "]";
	}
	

}
