/*
 * Serves the app's SQLite data through a ContentProvider under the authority
 * "cn.com.prinofen.sdk". The first path segment of each URI is used directly as the table name,
 * and sMatcher classifies the URI to decide three things: whether rows are scoped to the current
 * owner through an "ower_id" filter, which default sort order a query gets, and whether contact
 * name fields are turned into pinyin sort keys. mUserId starts from Account in onCreate and is
 * replaced by private broadcasts. Every write notifies its own URI and may also notify the message
 * or contact-group view URIs. onCreate must run before any data call, because mDbHelper is
 * assigned there.
 */
package cn.com.prinofen.store;

import android.content.BroadcastReceiver;
import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;

import cn.com.prinofen.Account;
import cn.com.prinofen.LogF;
import cn.com.prinofen.util.CrashHandler;
import cn.com.prinofen.util.MatcherUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.sourceforge.pinyin4j.lite.PinyinHelper;

public class PrinofenSdkProvider extends ContentProvider {

	public static final String ACTION_SET_USER_ID = "cn.com.prinofen.store.PrinofenProvider.ACTION_SET_USER_ID";
	public static final String EXTRA_USER_ID = "cn.com.prinofen.store.PrinofenProvider.EXTRA_USER_ID";

	private static final String TAG = "PrinofenProvider"; // break:allow
	private static final String RESET_TAG = "reset_values"; // break:allow

	/**
	 * Shared by the instance methods and by the static allHaveLocalName; it stays null until
	 * onCreate has run.
	 */
	private static PrinofenSQLiteOpenHelper mDbHelper;

	/**
	 * Current owner id, added to inserts and to unscoped selections. It is volatile because the
	 * receiver writes it on the main thread while provider calls read it on binder threads; the
	 * value -1 turns owner filtering off in appendOwerId.
	 */
	static volatile int mUserId;
	private static final String TOKEN_NUMBER = "#";

	@Override
	public boolean onCreate() {
		Config.init(this.getContext());
		// The 2000 is passed to CrashHandler as given; when a crash reaches the terminate
		// callback, this process kills itself.
		CrashHandler crashHandler = new CrashHandler(TAG);
		crashHandler.init(2000, new CrashHandler.OnCrash() {

			@Override
			public void onTerminate(Thread thread, Throwable ex) {
				int myPid = Process.myPid();
				LogF.d(TAG, "onTerminate." + "myPid = " + myPid);
				Process.killProcess(myPid);
			}

			@Override
			public void onPreTerminate(Thread thread, Throwable ex) {
			}

		});
		mUserId = Account.getUserId();
		LogF.d(TAG, "onCreate.mUserId = " + mUserId);
		// Intents without EXTRA_USER_ID come back as -1 and leave mUserId unchanged, so only an
		// explicit id switches the owner.
		BroadcastReceiver userIdReceiver = new BroadcastReceiver() {

			@Override
			public void onReceive(Context context, Intent intent) {
				int userId = intent.getIntExtra(EXTRA_USER_ID, -1);
				if (userId != -1) {
					mUserId = userId;
				}
				LogF.d(TAG, "onCreate.onReceive." + "mUserId = " + mUserId);
			}

		};
		// From API 33 the receiver is registered as not exported, so only this app's broadcasts
		// reach it; on older versions, senders must instead hold
		// Account.PERMISSION_PRIVATE_BROADCAST.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			getContext().registerReceiver(userIdReceiver, new IntentFilter(ACTION_SET_USER_ID), Context.RECEIVER_NOT_EXPORTED);
		} else {
			getContext().registerReceiver(userIdReceiver, new IntentFilter(ACTION_SET_USER_ID), Account.PERMISSION_PRIVATE_BROADCAST, null);
		}
		mDbHelper = PrinofenSQLiteOpenHelper.getInstance(getContext());
		return true;
	}

	/**
	 * Codes returned by sMatcher. The plain codes match a whole table, and the paired codes match
	 * "table/#", where "#" accepts a single numeric segment.
	 */
	private static final int USER = 1;
	private static final int NAV_NODE = 2;
	private static final int NAV_INFO = 3;
	private static final int CONTACT = 4;
	private static final int MESSAGE = 5;
	private static final int RECENT_CONVERSATION = 6;
	private static final int DISCUSSION_GROUP = 7;
	private static final int DISCUSSION_MEMBER = 9;
	private static final int BULK_SMS_MESSAGE = 10;
	private static final int SYSTEM_CONTACT = 11;

	private static final int USER_ID = 12;
	private static final int NAV_NODE_NAME = 13;
	private static final int NAV_INFO_KEY = 14;
	private static final int CONTACT_ID = 15;
	private static final int MESSAGE_ID = 16;
	private static final int RECENT_CONVERSATION_ID = 17;

	private static final int DISCUSSION_GROUP_ID = 18;
	private static final int DISCUSSION_MEMBER_ID = 20;
	private static final int BULK_SMS_MESSAGE_ID = 21;
	private static final int SYSTEM_CONTACT_ID = 22;
	private static final int DISCUSSION_RELATIONSHIP = 23;
	private static final int DISCUSSION_RELATIONSHIP_ID = 24;
	private static final int APP = 25;
	private static final int APP_ID = 26;

	private static final int SYSTEM_MESSAGE = 27;

	private static final int SYSTEM_MESSAGE_ID = 28;

	private static final int MESSAGE_VIEW = 29;

	private static final int RICH_MESSAGE = 30;
	private static final int RICH_MESSAGE_ID = 31;
	private static final int CONTACT_GROUP = 32;
	private static final int CONTACT_GROUP_ID = 33;
	private static final int CONTACT_GROUP_VIEW = 34;
	private static final int CONTACT_GROUP_VIEW_ID = 35;
	private static final int OPEN_API = 36;
	private static final int OPEN_API_ID = 37;
	
	private static final int SMSBIBLE_TAB = 38;

	private static final int SMSBIBLE_TAB_ID = 39;
	
	private static final int SMSBIBLE_MESSAGE = 40;

	private static final int SMSBIBLE_MESSAGE_ID = 41;
	
	private static final int PGROUP = 42;
	private static final int PGROUP_MEMBER = 43;
	private static final int PGROUP_RELATION = 44;

	/**
	 * A URI that matches no pattern yields NO_MATCH (-1), yet it still reaches the table named by
	 * its first segment. Since -1 is not in the exclusion list of isNeedAppendOwerId, such a URI
	 * is owner-scoped.
	 */
	private static UriMatcher sMatcher = new UriMatcher(UriMatcher.NO_MATCH);
	static {
		sMatcher.addURI("cn.com.prinofen.sdk", "user", USER);
		sMatcher.addURI("cn.com.prinofen.sdk", "user/#", USER_ID);
		sMatcher.addURI("cn.com.prinofen.sdk", "nav_node", NAV_NODE);
		sMatcher.addURI("cn.com.prinofen.sdk", "nav_node/#", NAV_NODE_NAME);
		sMatcher.addURI("cn.com.prinofen.sdk", "nav_info", NAV_INFO);
		sMatcher.addURI("cn.com.prinofen.sdk", "nav_info/#", NAV_INFO_KEY);
		sMatcher.addURI("cn.com.prinofen.sdk", "contact", CONTACT);
		sMatcher.addURI("cn.com.prinofen.sdk", "contact/#", CONTACT_ID);
		sMatcher.addURI("cn.com.prinofen.sdk", "message", MESSAGE);
		sMatcher.addURI("cn.com.prinofen.sdk", "message/#", MESSAGE_ID);
		sMatcher.addURI("cn.com.prinofen.sdk", "recent_conversation", RECENT_CONVERSATION);
		sMatcher.addURI("cn.com.prinofen.sdk", "recent_conversation/#", RECENT_CONVERSATION_ID);
		sMatcher.addURI("cn.com.prinofen.sdk", "discussion_group_member", DISCUSSION_MEMBER);
		sMatcher.addURI("cn.com.prinofen.sdk", "discussion_group_member/#", DISCUSSION_MEMBER_ID);
		sMatcher.addURI("cn.com.prinofen.sdk", "discussion_group", DISCUSSION_GROUP);
		sMatcher.addURI("cn.com.prinofen.sdk", "discussion_group/#", DISCUSSION_GROUP_ID);
		sMatcher.addURI("cn.com.prinofen.sdk", "bulk_sms_message", BULK_SMS_MESSAGE);
		sMatcher.addURI("cn.com.prinofen.sdk", "bulk_sms_message/#", BULK_SMS_MESSAGE_ID);
		sMatcher.addURI("cn.com.prinofen.sdk", "system_contact", SYSTEM_CONTACT);
		sMatcher.addURI("cn.com.prinofen.sdk", "system_contact/#", SYSTEM_CONTACT_ID);
		sMatcher.addURI("cn.com.prinofen.sdk", "discussion_group_relationship", DISCUSSION_RELATIONSHIP);
		sMatcher.addURI("cn.com.prinofen.sdk", "discussion_group_relationship/#", DISCUSSION_RELATIONSHIP_ID);
		sMatcher.addURI("cn.com.prinofen.sdk", "app", APP);
		sMatcher.addURI("cn.com.prinofen.sdk", "app/#", APP_ID);
		sMatcher.addURI("cn.com.prinofen.sdk", "system_message", SYSTEM_MESSAGE);
		sMatcher.addURI("cn.com.prinofen.sdk", "system_message/#", SYSTEM_MESSAGE_ID);
		sMatcher.addURI("cn.com.prinofen.sdk", "message_view", MESSAGE_VIEW);
		sMatcher.addURI("cn.com.prinofen.sdk", "rich_text_message", RICH_MESSAGE);
		sMatcher.addURI("cn.com.prinofen.sdk", "rich_text_message/#", RICH_MESSAGE_ID);
		sMatcher.addURI("cn.com.prinofen.sdk", "contact_group", CONTACT_GROUP);
		sMatcher.addURI("cn.com.prinofen.sdk", "contact_group/#", CONTACT_GROUP_ID);
		sMatcher.addURI("cn.com.prinofen.sdk", "contact_group_view", CONTACT_GROUP_VIEW);
		sMatcher.addURI("cn.com.prinofen.sdk", "contact_group_view/#", CONTACT_GROUP_VIEW_ID);
		sMatcher.addURI("cn.com.prinofen.sdk", "openapi", OPEN_API);
		sMatcher.addURI("cn.com.prinofen.sdk", "openapi/#", OPEN_API_ID);
		sMatcher.addURI("cn.com.prinofen.sdk", "smsbible_tab", SMSBIBLE_TAB);
		sMatcher.addURI("cn.com.prinofen.sdk", "smsbible_tab/#", SMSBIBLE_TAB_ID);
		sMatcher.addURI("cn.com.prinofen.sdk", "smsbible_message", SMSBIBLE_MESSAGE);
		sMatcher.addURI("cn.com.prinofen.sdk", "smsbible_message/#", SMSBIBLE_MESSAGE_ID);
		sMatcher.addURI("cn.com.prinofen.sdk", "pg_group/", PGROUP);
		sMatcher.addURI("cn.com.prinofen.sdk", "groupmember/", PGROUP_MEMBER);
	}

	@Override
	public int bulkInsert(Uri uri, ContentValues[] values) {
		// Each row goes through insertItem, so owner id and sort keys are filled exactly as in
		// insert. The count returned is the number of values given, not the number of rows
		// actually stored. Observers are notified once for the whole batch.
		if (values == null || values.length == 0) return 0;

		int count = values.length;
		for (ContentValues contentValues : values) {
			insertItem(uri, contentValues);
		}

		notifyChange(uri, null);
		return count;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {

		// When the insert fails, rowId stays -1 and no notification is sent; the returned URI then
		// ends in "/-1", which callers can check.
		long rowId = insertItem(uri, values);
		if (rowId != -1) {
			notifyChange(uri, null);
		}

		return ContentUris.withAppendedId(uri, rowId);
	}

	private void notifyChange(Uri uri, ContentObserver observer) {
		// The observer argument is not used. Observers of the written URI are always notified
		// first, and then any view built on that data.
		getContext().getContentResolver().notifyChange(uri, null);

		if (this.isNotifyMessageView(uri)) {
			getContext().getContentResolver().notifyChange(PrinofenContract.MESSAGE_VIEW_URI, null);
		}

		if (this.isNotifyContactView(uri)) {
			getContext().getContentResolver().notifyChange(PrinofenContract.CONTACT_GROUP_VIEW_URI, null);
		}
	}

	private boolean isNotifyContactView(Uri uri) {
		int uriType = sMatcher.match(uri);
		switch (uriType) {
			case PrinofenSdkProvider.CONTACT:
			case PrinofenSdkProvider.CONTACT_ID:
				return true;
		}
		return false;
	}

	/**
	 * Stamps ower_id onto values for every type except the user, system-contact and nav tables,
	 * and recomputes the sort fields for contacts. The values object passed in is modified in
	 * place. With no path segment there is no table, and -1 is returned without touching the
	 * database.
	 */
	private long insertItem(Uri uri, ContentValues values) {
		List<String> segments = uri.getPathSegments();
		String table = null;
		if (segments != null && !segments.isEmpty()) {
			table = segments.get(0);
		}

		String message = "insert.uri = " + uri + ", table= " + table + ", values = " + values; // break:allow
		long rowId = -1;
		if (table != null) {
			int uriType = sMatcher.match(uri);
			if (this.isNeedAppendOwerId(uriType)) {
				values.put("ower_id", mUserId);
			}
			switch (uriType) {
				case PrinofenSdkProvider.CONTACT:
					resetContactValues(values);
					break;
				case PrinofenSdkProvider.CONTACT_ID:
					resetContactValues(values);
					break;
			}
			rowId = mDbHelper.getWritableDatabase().insert(table, null, values);
		}
		LogF.d(TAG, message + ", rowId = " + rowId);
		return rowId;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		// The caller's selection is wrapped before any filter is added. For example, "name = ?" on
		// contact/5 becomes "(name = ?) AND _id = 5", while on contact it becomes "(name = ?) AND
		// ower_id = 7" when mUserId is 7.
		StringBuffer sb = new StringBuffer();
		if (!TextUtils.isEmpty(selection)) {
			sb.append(selection);
		}

		int uriType = sMatcher.match(uri);
		List<String> segments = uri.getPathSegments();
		String table = null;
		if (segments != null && !segments.isEmpty()) {
			table = segments.get(0);
		}

		String message = "delete.uri = " + uri + ", table= " + table + ", selection = \"" + sb.toString() + "\", selectionArgs = " // break:allow
				+ Arrays.toString(selectionArgs);

		int affectedRowCount = 0;
		if (table != null) {
			// A URI carrying an id is filtered by _id only; the owner filter is added only for
			// whole-table URIs.
			long id = parseId(uri);
			if (id != -1) {
				if (sb.length() > 0) {
					sb.insert(0, "(").append(") AND ");
				}
				sb.append("_id = ").append(id);
			} else {
				this.appendOwerId(uriType, sb);
			}

			affectedRowCount = mDbHelper.getWritableDatabase().delete(table, sb.toString(), selectionArgs);
		}

		if (affectedRowCount > 0) {
			notifyChange(uri, null);
		}

		LogF.d(TAG, message + ", affectedRowCount = " + affectedRowCount);
		return affectedRowCount;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String orderBy) {
		StringBuffer sb = new StringBuffer(); // break:allow
		if (!TextUtils.isEmpty(selection)) {
			sb.append(selection);
		}

		int uriType = sMatcher.match(uri);
		List<String> segments = uri.getPathSegments();
		String table = null;
		if (segments != null && !segments.isEmpty()) {
			table = segments.get(0);
		}

		String message = "query.uri = " + uri + ", table = " + table + ", projection = " + Arrays.toString(projection) // break:allow
				+ ", selection = \"" + sb.toString() + "\", selectionArgs = " + Arrays.toString(selectionArgs); // break:allow

		Cursor cursor = null;
		if (table != null) {
			// The selection is built the same way as in delete and update, so reads and writes see
			// the same rows for the same URI and selection.
			long id = parseId(uri);
			if (id != -1) {
				if (sb.length() > 0) {
					sb.insert(0, "(").append(") AND ");
				}
				sb.append("_id = ").append(id);
			} else {
				this.appendOwerId(uriType, sb);
			}

			SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
			builder.setTables(table);

			// A default order is used only when the caller supplies none. The contact-style orders
			// sort by is_top, then special_characters, then the first sort_key letter, then
			// english_chinese_order, then the full sort_key. These are the fields that
			// resetPinyinValue and parseAndInsertBaseSortKey write.
			switch (uriType) {
				case PrinofenSdkProvider.NAV_NODE:
					break;

				case PrinofenSdkProvider.RECENT_CONVERSATION:
					if (TextUtils.isEmpty(orderBy)) { // 没有排序condition时，使用默认的排序
						orderBy = "message_top_time DESC ,last_active_date DESC,send_sort_key DESC";
					}
					break;

				case PrinofenSdkProvider.CONTACT:
					if (TextUtils.isEmpty(orderBy)) {
						orderBy = "is_top, special_characters, LOWER(SUBSTR(sort_key, 1, 1)), english_chinese_order, sort_key";
					}
	
					break;
	
				case PrinofenSdkProvider.DISCUSSION_GROUP:
					if (TextUtils.isEmpty(orderBy)) { // 没有排序condition时，使用默认的排序
						orderBy = "is_top, special_characters, LOWER(SUBSTR(sort_key, 1, 1)), english_chinese_order, sort_key";
					}
					break;
	
				case PrinofenSdkProvider.DISCUSSION_MEMBER:
					if (TextUtils.isEmpty(orderBy)) { // 没有排序condition时，使用联系人排序排序
						orderBy = "is_top, special_characters, LOWER(SUBSTR(sort_key, 1, 1)), english_chinese_order, sort_key";
					}
					break;
	
				case PrinofenSdkProvider.BULK_SMS_MESSAGE:
					if (orderBy == null || TextUtils.isEmpty(orderBy)) { // 没有排序condition时，使用默认的排序
						orderBy = "sort_key";
					}
					break;
	
				case PrinofenSdkProvider.SYSTEM_CONTACT:
					if (TextUtils.isEmpty(orderBy)) { // 没有排序condition时，使用默认的排序
						orderBy = "special_characters, SUBSTR(sort_key, 1, 1), english_chinese_order, sort_key";
					}
					break;
	
				case PrinofenSdkProvider.MESSAGE:
					if (TextUtils.isEmpty(orderBy)) { // 没有排序condition时，使用默认排序
						orderBy = "send_sort_key";
					}
					break;
				
				case PrinofenSdkProvider.CONTACT_GROUP_VIEW:
					if (TextUtils.isEmpty(orderBy)) {
						orderBy = "is_top, special_characters, LOWER(SUBSTR(sort_key, 1, 1)), english_chinese_order, sort_key";
					}
					break;
				
				case PrinofenSdkProvider.PGROUP:
					if (TextUtils.isEmpty(orderBy)) { // 没有排序condition时，使用默认的排序
						orderBy = "identify_sort,is_top, special_characters, LOWER(SUBSTR(sort_key, 1, 1)), english_chinese_order, sort_key";
					}
					break;
				case PrinofenSdkProvider.PGROUP_MEMBER:
					if (TextUtils.isEmpty(orderBy)) { // 没有排序condition时，使用默认的排序
						orderBy = "identity,is_top, special_characters, LOWER(SUBSTR(sort_key, 1, 1)), english_chinese_order, sort_key";
					}
			}

			message += ", sortOrder = " + orderBy + ", sql = " + builder.buildQuery(projection, sb.toString(), selectionArgs, null, null, orderBy, null);

			cursor = builder.query(mDbHelper.getReadableDatabase(), projection, sb.toString(), selectionArgs, null, null, orderBy);
		}

		if (cursor != null) {
			// Ties the cursor to the requested URI, so notifyChange on that URI (or on the view
			// URIs for message and contact data) tells its holders to re-query.
			cursor.setNotificationUri(getContext().getContentResolver(), uri);
		}
		return cursor;
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations) throws OperationApplicationException {
		// All operations run in one transaction; endTransaction in the finally block rolls
		// everything back unless every operation applied and setTransactionSuccessful was reached.
		// Each operation calls back into this provider's insert, update or delete, so
		// notifications are sent per operation. The results array is passed along so that later
		// operations can refer back to earlier results.
		final SQLiteDatabase db = mDbHelper.getWritableDatabase();
		try {
			final int size = operations.size();
			final ContentProviderResult[] results = new ContentProviderResult[size];
			int numOperations = 0;
			final int MAX_OPERATIONS_PER_YIELD_POINT = 500;
			final long MAX_YIELD_DURATION_IN_MS = 5000;
			int yieldOperationCount = 0;
			db.beginTransaction();
			for (int i = 0; i < size; i++) {
				// The counter is incremented before the yield check. Starting from 0, the 500th
				// operation since the last yield point throws, even if that operation allows a
				// yield, so at most 499 operations may run between yield points. The exception
				// carries the number of yields that actually happened.
				if (++numOperations >= MAX_OPERATIONS_PER_YIELD_POINT) { throw new OperationApplicationException("Too many content provider operations between yield points. " + "The maximum number of operations per yield point is "
						+ MAX_OPERATIONS_PER_YIELD_POINT, yieldOperationCount); }
				final ContentProviderOperation operation = operations.get(i);
				// At a yield-allowed operation after the first, the counter resets, and the
				// transaction may be paused for up to 5000 ms if another thread is waiting for the
				// database.
				if (i > 0 && operation.isYieldAllowed()) {
					numOperations = 0;
					if (db.yieldIfContendedSafely(MAX_YIELD_DURATION_IN_MS)) {
						yieldOperationCount++;
					}
				}
				results[i] = operation.apply(this, results, i);
			}
			db.setTransactionSuccessful();
			return results;
		} finally {
			db.endTransaction();
		}
	}

	private long parseId(Uri uri) {
		List<String> segments = uri.getPathSegments();
		// An id is taken only from exactly two segments whose second passes MatcherUtil.isDigit;
		// "contact/12" gives 12, while "contact" and "contact/abc" give -1.
		if (segments != null && !segments.isEmpty() && segments.size() == 2 && MatcherUtil.isDigit(segments.get(1))) { return ContentUris.parseId(uri); }
		return -1;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		// Null or empty values return 0 without touching the database or notifying observers.
		if (values == null || values.size() == 0) return 0;

		StringBuffer sb = new StringBuffer();
		if (!TextUtils.isEmpty(selection)) {
			sb.append(selection);
		}

		int uriType = sMatcher.match(uri);
		List<String> segments = uri.getPathSegments();
		String table = null;
		if (segments != null && !segments.isEmpty()) {
			table = segments.get(0);
		}

		String message = "update.uri = " + uri + ", table= " + table + ", selection = \"" + sb.toString() + "\", selectionArgs = " // break:allow
				+ Arrays.toString(selectionArgs) + ", values = " + values;

		int affectedRowCount = 0;
		if (table != null) {
			long id = parseId(uri);
			if (id != -1) {
				if (sb.length() > 0) {
					sb.insert(0, "(").append(") AND ");
				}
				sb.append("_id = ").append(id);
			} else {
				this.appendOwerId(uriType, sb);
			}

			// Contact sort fields are recomputed only when the update sets a non-empty local_name
			// or nick_name.
			switch (uriType) {
				case PrinofenSdkProvider.CONTACT:
				case PrinofenSdkProvider.CONTACT_ID:
					String localName = values.getAsString("local_name");
					String nickName = values.getAsString("nick_name");
					if (!TextUtils.isEmpty(localName) || !TextUtils.isEmpty(nickName)) {
						// The first branch can only be taken when nick_name is set and local_name
						// is not. If every matching row already has a non-blank local_name, their
						// sort_key still comes from that name, so only nick_name_pinyin is
						// refreshed. In all other cases, resetContactValues rebuilds sort_key from
						// the values supplied.
						if (!values.containsKey("local_name") && allHaveLocalName(table, sb.toString(), selectionArgs)) {
							resetNickNamePinyinValue(values, nickName);
						} else {
							resetContactValues(values);
						}
					}
					break;

			}

			affectedRowCount = mDbHelper.getWritableDatabase().update(table, values, sb.toString(), selectionArgs);
		}

		if (affectedRowCount > 0) {
			notifyChange(uri, null);
		}
		LogF.d(TAG, message + ", affectedRowCount = " + affectedRowCount);
		return affectedRowCount;
	}

	/**
	 * Receives the already scoped selection, including any _id or ower_id filter. It fetches at
	 * most one matching row whose local_name is NULL or blank and returns true when there is none,
	 * which also means true when nothing matches at all.
	 */
	private static boolean allHaveLocalName(String table, String selection, String[] selectionArgs) {
		String where = "(local_name IS NULL OR TRIM(local_name) = '')";
		if (!TextUtils.isEmpty(selection)) {
			where = "(" + selection + ") AND " + where;
		}
		Cursor c = mDbHelper.getReadableDatabase().query(table, new String[] { "_id" }, where, selectionArgs, null, null, null, "1");
		try {
			return c.getCount() == 0;
		} finally {
			c.close();
		}
	}

	private void appendOwerId(int uriType, StringBuffer sb) {
		// Skipped when the selection already contains the text "ower_id" anywhere or when mUserId
		// is -1. A one-character selection gets " AND " without parentheses; for example, "x"
		// becomes "x AND ower_id = 7".
		if (this.isNeedAppendOwerId(uriType) && sb.indexOf("ower_id") == -1 && mUserId != -1) {
			if (!TextUtils.isEmpty(sb.toString())) {
				if (sb.length() > 1) {
					sb.insert(0, "(").append(") AND ");
				} else {
					sb.append(" AND ");
				}
			}
			sb.append("ower_id = ").append(mUserId);
		}
	}

	private boolean isNeedAppendOwerId(int uriType) {
		// User, system-contact and nav tables are shared across owners, so their rows neither
		// receive nor filter on ower_id; every other code, including NO_MATCH, does.
		return !(uriType == PrinofenSdkProvider.USER || uriType == PrinofenSdkProvider.USER_ID || uriType == PrinofenSdkProvider.SYSTEM_CONTACT || uriType == PrinofenSdkProvider.SYSTEM_CONTACT_ID
				|| uriType == PrinofenSdkProvider.NAV_INFO || uriType == PrinofenSdkProvider.NAV_INFO_KEY || uriType == PrinofenSdkProvider.NAV_NODE_NAME || uriType == PrinofenSdkProvider.NAV_NODE);
	}

	/**
	 * Message and rich-text writes also refresh observers of message_view, the URI whose cursors
	 * combine message data.
	 */
	private boolean isNotifyMessageView(Uri uri) {
		int uriType = sMatcher.match(uri);
		switch (uriType) {
			case PrinofenSdkProvider.MESSAGE:
			case PrinofenSdkProvider.MESSAGE_ID:
			case PrinofenSdkProvider.RICH_MESSAGE:
			case PrinofenSdkProvider.RICH_MESSAGE_ID:
				return true;
		}
		return false;
	}

	/**
	 * The sort key is taken from the first field that is not blank after trimming, in the order
	 * local_name, nick_name, mobile_no; otherwise sid is used as is. For example, local_name "  "
	 * with nick_name "Tom" gives "Tom". A missing sid leaves the sort fields unchanged.
	 */
	public static void resetContactValues(ContentValues values) {
		String localName = values.getAsString("local_name");
		String nickName = values.getAsString("nick_name");
		String mobileNo = values.getAsString("mobile_no");
		String sortKey = "";
		if (!TextUtils.isEmpty(localName) && localName.trim().length() > 0) {
			sortKey = localName;
		} else if (!TextUtils.isEmpty(nickName) && nickName.trim().length() > 0) {
			sortKey = nickName;
		} else if (!TextUtils.isEmpty(mobileNo) && mobileNo.trim().length() > 0) {
			sortKey = mobileNo;
		} else {
			sortKey = values.getAsString("sid");
		}

		resetNickNamePinyinValue(values, nickName);

		resetPinyinValue(values, sortKey);

	}

	/**
	 * Pinyin is generated when the name starts with a CJK character, or starts with a letter or
	 * digit and contains CJK somewhere; in every other case nick_name_pinyin is the name itself.
	 * For example, "Tom" stays "Tom". A null or empty name writes nothing.
	 */
	private static void resetNickNamePinyinValue(ContentValues values, String nickName) {
		if (!TextUtils.isEmpty(nickName)) {
			String pinyins = null;
			char firstChar = nickName.charAt(0);
			if (MatcherUtil.isLetter(firstChar)) {
				if (MatcherUtil.isIncludeCJK(nickName)) {
					pinyins = PinyinHelper.getInstance().getPinyins(nickName, " ");
				}
			} else if (MatcherUtil.isDigit(String.valueOf(firstChar))) {
				if (MatcherUtil.isIncludeCJK(nickName)) {
					pinyins = PinyinHelper.getInstance().getPinyins(nickName, " ");
				}
			} else if (MatcherUtil.isCJK(firstChar)) {
				pinyins = PinyinHelper.getInstance().getPinyins(nickName, " ");
			}

			if (TextUtils.isEmpty(pinyins)) {
				pinyins = nickName;
			}

			values.put("nick_name_pinyin", pinyins);
		}
	}

	/**
	 * Writes special_characters, english_chinese_order and sort_key for the contact-style
	 * orderings. Letters give 0 and 2, a leading CJK character gives 0 and 4 with a pinyin
	 * sort_key, and any other character gives 1 and 2. Because 2 sorts before 4, Latin names come
	 * before pinyin names that share the same first letter. A leading digit sets only
	 * special_characters to 1 and leaves english_chinese_order as it was.
	 */
	public static void resetPinyinValue(ContentValues values, String sortKey) {
		if (!TextUtils.isEmpty(sortKey)) {
			String pinyins = null;
			char firstChar = sortKey.charAt(0);
			// 英文字母直接使用
			if (MatcherUtil.isLetter(firstChar)) {
				values.put("special_characters", 0);
				values.put("english_chinese_order", 2);
				if (MatcherUtil.isIncludeCJK(sortKey)) {
					pinyins = PinyinHelper.getInstance().getPinyins(sortKey, " ");
				}
			} else if (MatcherUtil.isDigit(String.valueOf(firstChar))) {
				values.put("special_characters", 1);
				if (MatcherUtil.isIncludeCJK(sortKey)) {
					pinyins = PinyinHelper.getInstance().getPinyins(sortKey, " ");
				}
			} else if (MatcherUtil.isCJK(firstChar)) {
				values.put("special_characters", 0);
				values.put("english_chinese_order", 4);
				pinyins = PinyinHelper.getInstance().getPinyins(sortKey, " ");
			} else {
				values.put("special_characters", 1);
				values.put("english_chinese_order", 2);
			}
			if (TextUtils.isEmpty(pinyins)) {
				pinyins = sortKey;
			}

			values.put("sort_key", pinyins);
		}
	}

	/**
	 * 取给定列中第一个非空的值作为排序依据，并据此生成拼音排序键
	 * 
	 * @param values
	 * @param remove_columns
	 */
	public static void SetBaseSortKey(ContentValues values, String[] remove_columns) {
		if (remove_columns == null || remove_columns.length <= 0 || values == null || values.size() <= 0) return;
		String sortKey = null;

		// The loop stops at the first column whose value is not blank after trimming. If none
		// qualifies, sortKey keeps the value of the last column, which may be null or blank.
		for (int i = 0; i < remove_columns.length; i++) {

			sortKey = values.getAsString(remove_columns[i]);

			if (!TextUtils.isEmpty(sortKey) && sortKey.trim().length() > 0) {
				break; // break:allow
			}
		}

		// Lists every candidate column with its value for the log, whichever column was chosen.
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < remove_columns.length; i++) {
			sb.append("sort column:");
			sb.append(remove_columns[i]);
			sb.append("  ");
			sb.append("column value:");
			sb.append(values.getAsString(remove_columns[i]));
		}
		LogF.d(RESET_TAG, "---resetContactValues, sortKey = " + sb.toString());
		// With columns {"a", "b"} both holding "  ", sortKey is "  ", which is not empty, so the
		// space falls into the other-character branch and is stored with special_characters 1 and
		// english_chinese_order 2.
		parseAndInsertBaseSortKey(values, sortKey);// break:allow

	}

	/**
	 * Uses the same classification and fallback as resetPinyinValue, and also logs which branch
	 * was taken together with any pinyin produced.
	 */
	private static void parseAndInsertBaseSortKey(ContentValues values, String sortKey) {
		if (!TextUtils.isEmpty(sortKey)) {
			String pinyins = null;
			char firstChar = sortKey.charAt(0);
			// 英文字母直接使用
			if (MatcherUtil.isLetter(firstChar)) {
				values.put("special_characters", 0);
				values.put("english_chinese_order", 2);
				if (MatcherUtil.isIncludeCJK(sortKey)) {
					pinyins = PinyinHelper.getInstance().getPinyins(sortKey, " ");
				}
				LogF.d(TAG, "resetContactValues.sortKey = " + sortKey + ", firstChar is letter" + (pinyins == null ? "" : ", pinyins = " + pinyins));
			} else if (MatcherUtil.isDigit(String.valueOf(firstChar))) {
				values.put("special_characters", 1);
				if (MatcherUtil.isIncludeCJK(sortKey)) {
					pinyins = PinyinHelper.getInstance().getPinyins(sortKey, " ");
				}
				LogF.d(TAG, "resetContactValues.sortKey = " + sortKey + ", firstChar is digit" + (pinyins == null ? "" : ", pinyins = " + pinyins));
			} else if (MatcherUtil.isCJK(firstChar)) {
				values.put("special_characters", 0);
				values.put("english_chinese_order", 4);
				pinyins = PinyinHelper.getInstance().getPinyins(sortKey, " ");
				LogF.d(TAG, "resetContactValues.sortKey = " + sortKey + ", firstChar is cjk" + ", pinyins = " + pinyins);
			} else {
				values.put("special_characters", 1);
				values.put("english_chinese_order", 2);
			}
			if (TextUtils.isEmpty(pinyins)) {
				pinyins = sortKey;
			}

			values.put("sort_key", pinyins);
		}
	}

}
