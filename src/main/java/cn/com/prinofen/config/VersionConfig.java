/*
 * Reads per-user sync values (contact version, user version, navigation node version) from the
 * app's content provider. Each method queries one column by key, reads only the first row, closes
 * the cursor in a finally block, and returns the caller's default when nothing usable is found.
 */
package cn.com.prinofen.config;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;

import cn.com.prinofen.store.PrinofenContract;

/**
 * 版本配置<br>
 * 与服务器端同步的一些必要数据
 *
 */
public class VersionConfig {
	/**
	 * 取联系人的版本号<br>
	 * 存放在FetionContract.USER_URI对应的表中
	 * @param context
	 * @param userId
	 * @param defaultValue
	 * @return
	 */
	public static String getContactVersion(Context context, int userId, String defaultValue) {
		// Stays null when the cursor is null or empty, or when the stored column is SQL NULL; each
		// of these returns defaultValue.
		String result = null;
		Cursor cursor = null;
		try {
			final Uri uri = PrinofenContract.USER_URI;
			final String[] columns = {"contact_version"};
			final String selection = BaseColumns._ID + "=?";
			final String[] selectionArgs = {String.valueOf(userId)};
			cursor = context.getContentResolver().query(uri, columns, selection, selectionArgs, null);
			if((null!=cursor) && cursor.moveToFirst()) {
				result = cursor.getString(0);
			}
		} finally {
			if(null!=cursor) {
				cursor.close();
			}
		}
		// 未取到将默认值返回
		if(null==result) {
			result = defaultValue;
		}
		return result;
	}
	
	/**
	 * 取用户版本号<br>
	 * 存放在FetionContract.USER_URI对应的表中
	 * @param context
	 * @param localUserId 本地用户ID
	 * @param defaultValue 获取失败时返回的默认值
	 * @return
	 */
	public static int getUserVersion(Context context, int localUserId, int defaultValue) {
		// -1 marks "not found", so a stored version of -1 is also replaced by defaultValue.
		int result = -1;
		Cursor cursor = null;
		try {
			final Uri uri = PrinofenContract.USER_URI;
			final String[] columns = {"version"};
			final String selection = BaseColumns._ID+" = ?";
			final String[] selectionArgs = {String.valueOf(localUserId)};
			cursor = context.getContentResolver().query(uri, columns, selection, selectionArgs, null);
			if (null != cursor && cursor.moveToFirst()) {
				result = cursor.getInt(0);
			}
		} finally {
			if(null!=cursor) {
				cursor.close();
			}
		}
		// 未取到将默认值返回
		if (result == -1) {
			result = defaultValue;
		}
		return result;
	}
	
	/**
	 * 获取导航节点的version
	 * @param context
	 * @param account
	 * @param nodeName
	 * @param defaultValue
	 * @return
	 */
	public static String getNavNodeVersion(Context context, String account, String nodeName, String defaultValue) {
		String result = null;
		// A null account skips the query entirely and returns defaultValue.
		if(account != null) {
			Cursor cursor = null;
			try {
				// Matches on both account_name and node_name; if several rows match, only the
				// first is read.
				cursor = context.getContentResolver().query(PrinofenContract.NAV_NODE_URI,
						new String[]{"version"}, "account_name=? AND node_name=?",
						new String[]{account, nodeName}, null);
				if(cursor!=null && cursor.moveToFirst()) {
					result = cursor.getString(0);
				}
			} finally {
				if(cursor!=null) {
					cursor.close();
				}
			}
		}
		return (result!=null? result : defaultValue);
	}
}
