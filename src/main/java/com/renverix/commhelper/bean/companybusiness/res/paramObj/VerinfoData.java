/*
 * Plain holder of os, url and ver strings for one version entry.
 */
package com.renverix.commhelper.bean.companybusiness.res.paramObj;

public class VerinfoData {
	public String os;
	public String url;
	public String ver; // 版本号
}
