/*
 * Colours the first occurrence of a key in a string red by wrapping the string in a
 * SpannableStringBuilder. When there is nothing to mark, the plain string is returned.
 */
package com.renverix.commhelper.util;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * 将文本中的关键字以红色高亮显示
 */
public class HighLightUtils {
	
	/**
	 * One span instance is shared by every call.
	 */
	public static ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.RED);
	public static CharSequence highlight(String source,String key){
		int keyStart = 0,keyEnd = 0;//高亮部分的起始和结束位置
		CharSequence chars = source;
		if (!TextUtils.isEmpty(key)) {
			int temp = source.indexOf(key);
			// If the key is absent, both positions stay 0 and the range check returns the source
			// unchanged. For example, "abcabc" with key "bc" colours indices 1 to 3 only.
			if (-1 != temp) {
				keyStart = temp;
				keyEnd = keyStart + key.length();
			}
			chars = highlight(source, keyStart, keyEnd);
		}
		return chars;
	}
	
	public static CharSequence highlight(String str, int start ,int end){
		if (start >= 0 && end >=0 && end > start) {
			SpannableStringBuilder style = new SpannableStringBuilder(str);
			style.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			return style;
		}else {
			return str;
		}
	}
}
