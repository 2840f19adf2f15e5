package com.renverix.commhelper.market;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.bean.sms.SmsCategory;
import com.renverix.commhelper.bean.sms.SmsContent;
import com.renverix.commhelper.util.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SmsDatabaseHelper extends SQLiteOpenHelper {

	private static final String TAG = SmsDatabaseHelper.class.getSimpleName();

	private Context context;

	private static SmsDatabaseHelper instance;

	private SmsDatabaseHelper(Context context) {
		// Schema version 6; opening a file with a lower version runs onUpgrade below.
		super(context, "sndb3.db", null, 6);
		this.context = context;
	}

	/**
	 * Built on the application context, so the one shared helper does not hold an activity.
	 */
	public synchronized static SmsDatabaseHelper getInstance() {
		if (instance == null) {
			instance = new SmsDatabaseHelper(CommHelperApp.appContext);
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// No tables are created here. The queries below expect SmsCategory and SmsContent to exist
		// already in the database file.
		LogUtils.i(TAG, "onCreate");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		LogUtils.i(TAG, "转转乐数据库更新onUpgrade====================newVersion=" + newVersion + "=oldVersion=" + oldVersion);
		// Any file older than version 6 is not migrated. It is deleted and a fresh copy is put in
		// its place.
		if (oldVersion < 6) {
			String databaseName = this.context.getDatabasePath("sndb3.db").getPath();
			File databaseFile = new File(databaseName);
			LogUtils.i(TAG, "转转乐数据库__File======" + databaseFile.exists());
			if (databaseFile.exists()) {
				LogUtils.i(TAG, "转转乐数据库__删除旧的数据库=====================");
				databaseFile.delete();
				LogUtils.i(TAG, "转转乐数据库__File======" + databaseFile.exists());
				CommHelperApp.copySndb3Database(this.context);
				// 重新读取数据库
				if (instance != null) {
					// The shared helper is replaced so later calls open the copied file, not the
					// deleted one. It is still opening here, so it is not closed.
					instance = null;
					instance = getInstance();
				}
			}
		}
	}

	/**
	 * 清除短信分类
	 */
	public static void clearCategories() {
		SQLiteDatabase db = SmsDatabaseHelper.getInstance().getWritableDatabase();
		db.beginTransaction();
		db.delete("SmsCategory", null, null);
		db.setTransactionSuccessful();
		db.endTransaction();
	}

	private static ContentValues buildContentValues(JSONObject json, String tableName) throws JSONException {
		ContentValues cv = new ContentValues();
		// Every row needs code, order and version in the JSON; a missing key throws JSONException.
		// The "order" value is stored as create_time, which the category queries sort on.
		cv.put("code", json.getString("code"));
		cv.put("create_time", Long.valueOf(json.getLong("order")));
		cv.put("version", Long.valueOf(json.getLong("version")));
		if ("SmsContent".equals(tableName)) {
			cv.put("categoryCode", json.getString("categoryCode"));
			cv.put("content", json.getString("content"));
		} else if ("SmsCategory".equals(tableName)) {
			String name = json.getString("name");
			cv.put("icon", json.getString("icon"));
			cv.put("name", name);
		}

		return cv;
	}

	/**
	 * Values of the "operate" field: 1 add, 2 update, 3 delete. Any other value writes nothing.
	 */
	String OP_ADD = "1";
	String OP_UPDATE = "2";
	String OP_DELETE = "3";

	/**
	 * 同步表数据
	 * 
	 * @param data
	 * @param tableName
	 */
	public final void syncTable(JSONArray data, String tableName) {
		LogUtils.i(TAG, "更新表名============" + tableName);
		// Null or empty input leaves the table unchanged.
		if (data == null || data.length() == 0) {
			return;
		}

		int size = data.length();
		SQLiteDatabase db = SmsDatabaseHelper.getInstance().getWritableDatabase();
		Cursor cursor = null;

		db.beginTransaction();
		try {
			// Selects which log lines run. The rows themselves are built by buildContentValues.
			boolean boo = "SmsContent".equals(tableName);
			for (int i = 0; i < size; ++i) {
				JSONObject json = data.getJSONObject(i);
				String operation = json.getString("operate");
				cursor = db.query(tableName, null, "code=?", new String[] { json.getString("code") }, null, null, null);
				boolean insert = false;
				if (cursor == null || cursor.getCount() == 0) {
					insert = true;
					if ((cursor != null) && (!cursor.isClosed()))
						cursor.close();
				} else {
					cursor.close();
				}
				// These log calls use optString, so an item missing content, categoryCode or name
				// is still logged and the sync goes on.
				if (boo) {
					LogUtils.v("wx", i + "=内容=存在==============" + insert);
					LogUtils.v("wx", i + "=内容=操作==============" + json.getString("operate"));
					LogUtils.d("wx", i + "=内容=分类==============" + json.optString("categoryCode"));
					LogUtils.d("wx", i + "=内容=内容==============" + json.optString("content"));
				} else {
					LogUtils.v("wx", i + "=分类code==============" + json.getString("code"));
					LogUtils.v("wx", i + "=分类name==============" + json.optString("name"));
				}
				// Add acts as an upsert. An existing row is updated in place, and code is dropped
				// from the values because it is the match key.
				if (OP_ADD.equals(operation)) {
					ContentValues values = buildContentValues(json, tableName);
					if (insert) {
						db.insert(tableName, null, values);
					} else {
						values.remove("code");

						db.update(tableName, values, "code=?", new String[] { json.getString("code") });
					}
				} else {
					// Update also acts as an upsert: it inserts when no row has the code. Delete
					// of a code that is not present does nothing.
					cursor = db.query(tableName, null, "code=?", new String[] { json.getString("code") }, null, null, null);
					if ((cursor != null) && (cursor.getCount() > 0)) {
						if (OP_DELETE.equals(operation)) {

							db.delete(tableName, "code=?", new String[] { json.getString("code") });
						} else if (OP_UPDATE.equals(operation)) {
							ContentValues values = buildContentValues(json, tableName);

							db.update(tableName, values, "code=?", new String[] { json.getString("code") });
						}
					} else {
						if (OP_UPDATE.equals(operation)) {
							ContentValues values = buildContentValues(json, tableName);

							db.insert(tableName, null, values);
						}
					}
					if (cursor != null) {
						cursor.close();
						cursor = null;
					}
				}
			}
			db.setTransactionSuccessful();
		} catch (Exception exception) {
			// The loop runs in one transaction. A failing item rolls back every item of this
			// call, so no partial result is kept.
			exception.printStackTrace();
			LogUtils.e(TAG, "更新数据出错！！！");
		} finally {
			if (cursor != null)
				cursor.close();
			db.endTransaction();
		}
	}

	/**
	 * 查询全部短信分类，按创建时间倒序
	 * 
	 * @return
	 */
	public static List<SmsCategory> getCategories() {
		List<SmsCategory> categories = new ArrayList<SmsCategory>();
		Cursor cursor = null;
		try {
			// Newest first by create_time. On any error an empty or partial list is returned.
			cursor = SmsDatabaseHelper.getInstance().getReadableDatabase().query("SmsCategory", null, null, null, null, null, "create_time desc");
			long time1 = System.currentTimeMillis();
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToPosition(-1);
				while (cursor.moveToNext()) {
					SmsCategory category = new SmsCategory();
					category.setCode(cursor.getString(cursor.getColumnIndex("code")));
					category.setIcon_url(cursor.getString(cursor.getColumnIndex("icon")));
					category.setName(cursor.getString(cursor.getColumnIndex("name")));
					category.setType_order(cursor.getLong(cursor.getColumnIndex("create_time")));
					categories.add(category);
				}
			}
			long time2 = System.currentTimeMillis();
			LogUtils.d(TAG, "ZZL=数据库查询时间=time3============" + (time2 - time1));
		} catch (Exception exception) {
			exception.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}

		return categories;
	}

	/**
	 * 查询按创建时间倒序的前6个短信分类
	 **/
	public static List<SmsCategory> getRecentCategories() {
		List<SmsCategory> categories = new ArrayList<SmsCategory>();
		Cursor cursor = null;
		long time1 = System.currentTimeMillis();
		LogUtils.d(TAG, "ZZL=数据库查询时间=time1============");
		try {
			// The orderBy text is appended as given, so "limit 6" is added after ORDER BY and caps
			// the result at six rows.
			cursor = SmsDatabaseHelper.getInstance().getReadableDatabase().query("SmsCategory", null, null, null, null, null, "create_time desc limit 6");
			long time2 = System.currentTimeMillis();
			LogUtils.d(TAG, "ZZL=数据库查询时间=time2============" + (time2 - time1));
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToPosition(-1);
				while (cursor.moveToNext()) {
					SmsCategory category = new SmsCategory();
					category.setCode(cursor.getString(cursor.getColumnIndex("code")));
					category.setIcon_url(cursor.getString(cursor.getColumnIndex("icon")));
					category.setName(cursor.getString(cursor.getColumnIndex("name")));
					category.setType_order(cursor.getLong(cursor.getColumnIndex("create_time")));
					categories.add(category);
				}
			}
			long time3 = System.currentTimeMillis();
			LogUtils.d(TAG, "ZZL=数据库查询时间=time3============" + (time3 - time2));
		} catch (Exception exception) {
			exception.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}

		return categories;
	}

	/**
	 * 查询短信内容，相同code只保留第一条
	 **/
	public static List<SmsContent> querySmsContents(String selection, String[] selectionArgs, String orderBy) {
		List<SmsContent> categories = new ArrayList<SmsContent>();
		Set<String> codes = new HashSet<String>();
		Cursor cursor = null;
		try {
			// Selection, arguments and order are passed straight to the query. The order decides
			// which row wins when codes repeat.
			cursor = SmsDatabaseHelper.getInstance().getReadableDatabase().query("SmsContent", null, selection, selectionArgs, null, null, orderBy);
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToPosition(-1);
				while (cursor.moveToNext()) {
					String code = cursor.getString(cursor.getColumnIndex("code"));
					// Only the first row for each code is kept. Later rows with the same code are
					// skipped.
					if (!codes.contains(code)) {
						SmsContent category = new SmsContent();
						category.setCode(code);
						category.setCategoryCode(cursor.getString(cursor.getColumnIndex("categoryCode")));
						category.setContent(cursor.getString(cursor.getColumnIndex("content")));
						category.setVersion(cursor.getLong(cursor.getColumnIndex("version")));

						categories.add(category);
						codes.add(category.getCode());
					}
				}
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}

		return categories;
	}

	/**
	 * 查询表中的最大版本号，表名为空或无结果时返回1
	 * 
	 * @param tableName
	 * @return
	 */
	public static Long queryMaxVersion(String tableName) {
		Cursor cursor = null;
		try {
			if ((tableName == null) || (tableName.equals("")))
				return Long.valueOf(1L);

			// An aggregate always returns one row. So the fallback of 1 below is reached only for
			// an empty name or an error, such as a missing table.
			cursor = SmsDatabaseHelper.getInstance().getReadableDatabase().rawQuery("select max(version)  from " + tableName, null);
			if ((cursor != null) && (cursor.getCount() > 0)) {
				cursor.moveToFirst();
				// The column label is the expression text itself. Changing the SELECT wording
				// breaks this lookup.
				Long version = Long.valueOf(cursor.getLong(cursor.getColumnIndex("max(version)")));
				return version;
			}
		} catch (Exception exception) {
			exception.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return Long.valueOf(1L);
	}

}
