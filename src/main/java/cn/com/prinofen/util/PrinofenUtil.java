/*
 * Static helpers that read one column from the first matching row of the app's contact, group or
 * recent-conversation content URIs. Every query closes its cursor in a finally block and returns
 * false, null or 0 when no row is found. The String overloads of canOpenConversation and
 * canOpenPgConversation look up a stored code and then hand it to their int overloads. Two
 * substring helpers cut an ID out of a URI string.
 */
package cn.com.prinofen.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;

import cn.com.prinofen.store.PrinofenContract;

public class PrinofenUtil {

	/**
	 * Statuses -2, 0, 2 and 3 return false. Every other value, including ones not listed, returns
	 * true.
	 */
	public static boolean canOpenConversation(int status) {
		switch (status) {
		case -2:

		case 0:

		case 2:

		case 3:
			return false;

		default:
			return true;
		}

	}

	/**
	 * A missing contact or a null cursor gives false, even though an unlisted status passed to the
	 * int overload gives true.
	 */
	public static boolean canOpenConversation(String userId, Context context) {
		Cursor cursor = null;

		try {
			ContentResolver contentResolver = context.getContentResolver();
			cursor = contentResolver.query(PrinofenContract.CONTACT_URI, new String[] { "contact_status" },
					"user_id=?", new String[] { userId }, null);

			if (cursor != null && cursor.moveToFirst()) {
				int status = cursor.getInt(cursor.getColumnIndex("contact_status"));
				return canOpenConversation(status);
			}

			return false;
		} finally {
			if (cursor != null)
				cursor.close();
		}
	}

	/**
	 * Only identities 4 and 5 are refused.
	 */
	public static boolean canOpenPgConversation(int identity) {
		switch (identity) {
		case 4:
		case 5:
			return false;
		default:
			return true;
		}
	}

	/**
	 * Reads the group's identity column, although the local variable is named status. A missing
	 * group gives false.
	 */
	public static boolean canOpenPgConversation(String groupId, Context context) {
		Cursor cursor = null;

		try {
			ContentResolver contentResolver = context.getContentResolver();
			cursor = contentResolver.query(PrinofenContract.GROUP_URI, new String[] { "identity" },
					"group_id=?", new String[] { groupId }, null);

			if (cursor != null && cursor.moveToFirst()) {
				int status = cursor.getInt(cursor.getColumnIndex("identity"));
				return canOpenPgConversation(status);
			}

			return false;
		} finally {
			if (cursor != null)
				cursor.close();
		}
	}

	/**
	 * Returns null both when no contact row exists and when the stored sid is null.
	 */
	public static String getSid(String userId, Context context) {
		Cursor cursor = null;
		String sid = null;
		try {
			ContentResolver contentResolver = context.getContentResolver();
			cursor = contentResolver.query(PrinofenContract.CONTACT_URI, new String[] { "sid" },
					"user_id=?", new String[] { userId }, null);

			if (cursor != null && cursor.moveToFirst()) {
				sid = cursor.getString(cursor.getColumnIndex("sid"));
			}
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return sid;

	}

	/**
	 * Returns the group_uri for a group_id. Its result can be passed to getGroupName or to the
	 * String overload of isPGroupInMyGrouopList.
	 */
	public static String getGroupUri(String id, Context context) {
		Cursor cursor = null;
		String groupUri = null;
		try {
			ContentResolver contentResolver = context.getContentResolver();
			cursor = contentResolver.query(PrinofenContract.GROUP_URI, new String[] { "group_uri" },
					"group_id=?", new String[] { id }, null);

			if (cursor != null && cursor.moveToFirst()) {
				groupUri = cursor.getString(cursor.getColumnIndex("group_uri"));
			}
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return groupUri;

	}

	public static String getGroupName(String groupUri, Context context) {
		Cursor cursor = null;
		String groupName = null;
		try {
			ContentResolver contentResolver = context.getContentResolver();
			cursor = contentResolver.query(PrinofenContract.GROUP_URI, new String[] { "group_name" },
					"group_uri=?", new String[] { groupUri }, null);

			if (cursor != null && cursor.moveToFirst()) {
				groupName = cursor.getString(cursor.getColumnIndex("group_name"));
			}
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return groupName;
	}

	/**
	 * Skips the first six characters and stops before the first '@'. For example, "abcdef123@x"
	 * gives "123". Without an '@', indexOf returns -1 and substring throws
	 * StringIndexOutOfBoundsException.
	 */
	public static String cutOutGroupIdFromUri(String uri) {
		return uri.substring(6, uri.indexOf('@'));
	}

	/**
	 * Same as above but skips four characters: "abcd42@x" gives "42".
	 */
	public static String cutOutMemberIdFromUri(String uri) {
		return uri.substring(4, uri.indexOf('@'));
	}

	/**
	 * The caller's array is passed directly as the selection arguments, so it must hold exactly
	 * one value for the single placeholder. Only the first row's unread_count is read, and no
	 * match gives 0.
	 */
	public static int getUnReadCountByTarget(String[] target, Context context) {
		Cursor cursor = null;
		int unreadCount = 0;
		try {
			ContentResolver contentResolver = context.getContentResolver();
			cursor = contentResolver.query(PrinofenContract.RECENT_CONVERSATION_URI, new String[] { "unread_count" },
					"target=?", target, null);

			if (cursor != null && cursor.moveToFirst()) {
				unreadCount = cursor.getInt(0);
			}
		} finally {
			if (cursor != null) { cursor.close(); }
		}

		return unreadCount;
	}

	/**
	 * The numeric id is turned into text for the group_id match. Any matching row gives true.
	 */
	public static boolean isPGroupInMyGrouopList(int id, Context context) {
		Cursor cursor = null;

		try {
			ContentResolver contentResolver = context.getContentResolver();
			cursor = contentResolver.query(PrinofenContract.GROUP_URI, new String[] { "_id" },
					"group_id=?", new String[] { String.valueOf(id) }, null);

			if (cursor != null && cursor.moveToFirst()) { return true; }
		} finally {
			if (cursor != null) { cursor.close(); }
		}
		return false;
	}

	public static boolean isPGroupInMyGrouopList(String groupUir, Context context) {
		Cursor cursor = null;

		try {
			ContentResolver contentResolver = context.getContentResolver();
			cursor = contentResolver.query(PrinofenContract.GROUP_URI, new String[] { "_id" },
					"group_uri=?", new String[] { groupUir }, null);

			if (cursor != null && cursor.moveToFirst()) { return true; }
		} finally {
			if (cursor != null) { cursor.close(); }
		}
		return false;
	}
}
