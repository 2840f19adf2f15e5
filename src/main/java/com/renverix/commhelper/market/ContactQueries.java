package com.renverix.commhelper.market;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.util.Constant;

/**
 * 
 * Description: 短信与通话记录查询方法
 */
public final class ContactQueries {
	/**
	 * 内容解析器
	 */
	private static ContentResolver cr = CommHelperApp.appContext.getContentResolver();

	/**
	 * 短信Uri
	 */
	private static Uri uri = Uri.parse("content://sms/");

	public static String[] threadRecipientIds = new String[] { "t.recipient_ids from threads t where t.type = 1 ORDER BY t.date DESC limit 1 --" };

	public static String[] threadRecipientIdsAlt = new String[] { "t.recipient_ids from threads t where t.type = 1 ORDER BY t.date DESC limit 1 --" };

	/**
	 * 
	 * Description: 查询短信
	 * 
	 * @param spParams
	 * @return
	 */
	public static Cursor querySms(String[] spParams) {
		// The projection is passed through unchanged; a null projection returns all columns of the
		// SMS provider.
		return cr.query(uri, spParams, null, null, null);
	}

	/**
	 * 
	 * 查询通话记录的号码和名称，按时间倒序
	 */
	public static Cursor queryCallLog() {
		// Only number and name are read, newest call first.
		return cr.query(Constant.CALL_URI, new String[] { "number", "name" }, null, null, "date DESC");
	}
}
