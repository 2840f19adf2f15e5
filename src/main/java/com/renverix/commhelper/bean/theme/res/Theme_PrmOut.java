/*
 * Output block of the theme download response: a result code, its description and a list of
 * themes.
 */
package com.renverix.commhelper.bean.theme.res;

import com.renverix.commhelper.bean.theme.ThemeBean;

import java.util.List;

public class Theme_PrmOut{
	/**
	 * 返回码
	 */
	public int resp_code;
	/**
	 * 返回码描述
	 */
	public String resp_desc;
	public List<ThemeBean> data;
}
