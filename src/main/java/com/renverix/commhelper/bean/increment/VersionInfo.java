/*
 * Holds the versionName, versionCode and tags strings. The constructor sets all three at once, and
 * the setters can replace each one later. versionCode is a String, so any numeric comparison needs
 * parsing by the caller.
 */
package com.renverix.commhelper.bean.increment;

/**
 * 增量更新请求参数：当前版本名、版本号和标签
 */
public class VersionInfo {

	private String versionName;
	private String versionCode;
	private String tags;

	public VersionInfo(String versionName, String versionCode, String tags) {
		this.versionName = versionName;
		this.versionCode = versionCode;
		this.tags = tags;
	}

	public String getVersionName() {
		return versionName;
	}

	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}

	public String getVersionCode() {
		return versionCode;
	}

	public void setVersionCode(String versionCode) {
		this.versionCode = versionCode;
	}

	public String getTags() {
		return tags;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}
}
