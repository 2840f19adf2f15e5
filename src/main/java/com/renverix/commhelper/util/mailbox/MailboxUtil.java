/*
 * Finds the first link span in a TextView whose URL contains the fixed mailbox host marker and
 * returns that URL, or null when none matches.
 */
package com.renverix.commhelper.util.mailbox;

import android.text.style.URLSpan;
import android.widget.TextView;

/**
 * 邮箱归属
 * 
 */
public class MailboxUtil {

	private static final String TAG = "MailboxUtil"; 

	// 139邮箱地址标识
	private final static String mailboxFlag = "http://y.10086.cn";

	/**
	 * 分析139邮箱地址
	 * 
	 * @param textView
	 * @return 第一个139邮箱地址，没有时返回null
	 */
	public static String getFirstMail139Address(TextView textView) {
		
		try {
			URLSpan[] urls = textView.getUrls();

			for (int i = 0; i < urls.length; i++) {
				String url = urls[i].getURL();
				if (url.contains(mailboxFlag)) {
					return url;
				}
			}
		} catch (Exception e) {
			// Any failure while reading the spans, such as a null view, also gives null.
			return  null;
		}
		return null;
	}
}
