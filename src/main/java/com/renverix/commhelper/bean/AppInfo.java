/*
 * A plain holder that pairs a package name with its label; both are null until set.
 */
package com.renverix.commhelper.bean;

/**
 * 已安装应用
 */
public class AppInfo {

	private String pkgName;
	private String appLabel;

	public String getPkgName() {
		return pkgName;
	}

	public void setPkgName(String pkgName) {
		this.pkgName = pkgName;
	}

	public String getAppLabel() {
		return appLabel;
	}

	public void setAppLabel(String appLabel) {
		this.appLabel = appLabel;
	}
}
