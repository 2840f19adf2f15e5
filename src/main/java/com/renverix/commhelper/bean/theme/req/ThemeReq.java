/*
 * Request body for the theme download call, fixing version 1, act code 87 and an Android source
 * type.
 */
package com.renverix.commhelper.bean.theme.req;

/**
 * 主题下载接口请求实体bean
 */
public class ThemeReq {

	/**
	 * 版本
	 */
    public int version = 1;
	/**
	 * 协议号
	 */
	public int act = 87;
	/**
	 * 来源类型
	 */
	public String fromclient = "0";// android
	public ThemeReq_PrmIn prmIn = new ThemeReq_PrmIn();
}
