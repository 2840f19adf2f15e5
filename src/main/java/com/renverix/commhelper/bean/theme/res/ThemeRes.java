/*
 * Response envelope for the theme download call, holding its output block in prmOut.
 */
package com.renverix.commhelper.bean.theme.res;

import com.renverix.commhelper.bean.BaseResBean;

/**
 * 主题下载接口返回实体bean
 */
public class ThemeRes extends BaseResBean{
	public Theme_PrmOut prmOut = new Theme_PrmOut();
}
