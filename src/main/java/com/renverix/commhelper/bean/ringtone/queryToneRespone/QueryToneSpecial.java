/*
 * Response for one theme's tones, exposing the tone list, theme name and description as public
 * fields assigned directly.
 */
package com.renverix.commhelper.bean.ringtone.queryToneRespone;

import com.renverix.commhelper.bean.ringtone.ToneInfo;

import java.util.ArrayList;

/**
 * 查询主题铃音
 */
public class QueryToneSpecial extends RingRespon {
	public ArrayList<ToneInfo> toneSpecialTones;//某个主题下的铃音
	public String categoryName;//主题名称
	public String categoryDesc;//主题描述
}
