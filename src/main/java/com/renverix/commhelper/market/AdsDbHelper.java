/*
 * Stores ads, notices and messages in one ads_data table in resads.db and reads them back.
 * Cursor-returning queries alias id as _id and filter by type and tag; the list methods copy each
 * row into a ResNfAdsItem. Writes run inside a transaction, and runSql, insertItem and the two
 * bulk inserts close the database when they finish. Every call overwrites the shared database
 * field, which insertRow then uses. The two bulk inserts skip any item whose message_id is already
 * stored, so delivering the same message_id again adds no row.
 */
package com.renverix.commhelper.market;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.bean.EnterpriseUserData;
import com.renverix.commhelper.bean.ads.ResNfAdsItem;
import com.renverix.commhelper.util.ListUtils;
import com.renverix.commhelper.util.PhoneInfoUtils;

import java.util.ArrayList;
import java.util.Date;

/**
 * Each instance opens the same resads.db file, but each keeps its own database and cursor fields.
 */
public final class AdsDbHelper extends SQLiteOpenHelper {

	/**
	 * 数据库版本
	 */
	final static int VERSION = 1;

	/**
	 * The SQL strings below write "ads_data" directly and do not read this field.
	 */
	public final String tableName = "ads_data";

	/**
	 * status defaults to 0, which countUnread counts as unread and the mark methods change to 1;
	 * id has no key or unique constraint.
	 */
	private String createSql = "create table ads_data(id TEXT "
			+ ",title TEXT,storeTime TEXT,type INTEGER,downUri TEXT,uri TEXT,content TEXT,message_id INTEGER,status INTEGER DEFAULT 0,"
			+ "tag TEXT,fromtelphone TEXT,isAllClient INTEGER,statusNote INTEGER)";

	/**
	 * Holds the last cursor from queryAdsByType or queryAdsByTypeForCompany; the next such call
	 * overwrites it.
	 */
	private Cursor cursor;
	/**
	 * Set by every read or write method, and used by insertRow inside the bulk inserts.
	 */
	private SQLiteDatabase database;

	/**
	 * Always uses the application context, so the helper does not hold on to any Activity.
	 */
	public AdsDbHelper() {
		super(CommHelperApp.appContext, "resads.db", null, VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL(createSql);
	}

	/** Helpers are made per use on several threads; opening one at a time creates the table once. */
	@Override
	public SQLiteDatabase getWritableDatabase() {
		synchronized (AdsDbHelper.class) {
			return super.getWritableDatabase();
		}
	}

	@Override
	public SQLiteDatabase getReadableDatabase() {
		synchronized (AdsDbHelper.class) {
			return super.getReadableDatabase();
		}
	}

	/**
	 * 按类型查询广告
	 * 
	 * @param type
	 *            广告类型
	 * @return 广告集合
	 */
	public final Cursor queryAdsByType(int type) {
		// Aliasing id as _id supplies the _id column that Android's CursorAdapter needs; newest
		// rows come first by storeTime.
		String selectSql = "SELECT id AS _id, content , storeTime , status FROM ads_data WHERE type=? and tag=?   order by storeTime desc ";

		EnterpriseUserData enterpriseUserData = EnterpriseUserData.getInstance();
		String HisCompany = enterpriseUserData.getCurrentCompany();
		String phoneNum = PhoneInfoUtils.getLoginPhoneNum();
		// With no current company, a fixed placeholder string is bound as the tag, so only rows
		// stored with exactly that tag match.
		if (TextUtils.isEmpty(HisCompany)) {
			HisCompany = "\u65e0\u6b64\u516c\u53f8";
		}
		TextUtils.isEmpty(phoneNum);
		// The database is left open because the returned cursor reads from it; the caller must
		// close the cursor.
		database = getWritableDatabase();

		cursor = database.rawQuery(selectSql,
				new String[] { new StringBuilder(String.valueOf(type)).toString(), HisCompany });

		return cursor;
	}

	/**
	 * 按类型查询广告公司广告
	 * 
	 * @param type
	 *            广告类型
	 * @return 广告集合
	 */
	public final Cursor queryAdsByTypeForCompany(int type) {
		// Runs the same query with the same arguments as queryAdsByType.
		String selectSql = "SELECT id AS _id, content , storeTime , status FROM ads_data WHERE type=? and tag=?   order by storeTime desc ";

		EnterpriseUserData enterpriseUserData = EnterpriseUserData.getInstance();
		String HisCompany = enterpriseUserData.getCurrentCompany();
		String phoneNum = PhoneInfoUtils.getLoginPhoneNum();
		if (TextUtils.isEmpty(HisCompany)) {
			HisCompany = "\u65e0\u6b64\u516c\u53f8";
		}
		TextUtils.isEmpty(phoneNum);
		database = getWritableDatabase();

		cursor = database.rawQuery(selectSql,
				new String[] { new StringBuilder(String.valueOf(type)).toString(), HisCompany });

		return cursor;
	}

	/**
	 * Milliseconds since the epoch as a decimal string; for example, 1500 ms gives "1500". The
	 * bulk inserts use it as storeTime.
	 */
	public static String nowTimeString() {

		return new Date().getTime() + "";
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// Existing tables and rows are kept as they are.
		System.out.println("Update");
	}

	/**
	 * 按类型查询广告
	 */
	public final ArrayList<ResNfAdsItem> listAdsByType(int type) {
		// This method leaves the database open after it returns.
		database = getWritableDatabase();

		ArrayList<ResNfAdsItem> ads = new ArrayList<ResNfAdsItem>();
		Cursor mCursor;

		// type is an int, so it goes straight into the selection; a null column list selects every
		// column.
		mCursor = database.query("ads_data", null, "type = " + type, null, null, null, "storeTime desc");

		// With no rows the result is an empty list, never null.
		if (mCursor != null && mCursor.getCount() > 0) {

			while (mCursor.moveToNext()) {
				ResNfAdsItem ads_Item = new ResNfAdsItem();

				ads_Item.setId(mCursor.getString(mCursor.getColumnIndex("id")));
				ads_Item.setContent(mCursor.getString(mCursor.getColumnIndex("content")));
				ads_Item.setDownUri(mCursor.getString(mCursor.getColumnIndex("downUri")));
				// message_id is an INTEGER column, but getString returns it as text, for example
				// 42 becomes "42".
				ads_Item.setMessage_id(mCursor.getString(mCursor.getColumnIndex("message_id")));
				ads_Item.setStoreTime(mCursor.getString(mCursor.getColumnIndex("storeTime")));
				ads_Item.setTitle(mCursor.getString(mCursor.getColumnIndex("title")));
				ads_Item.setType(mCursor.getInt(mCursor.getColumnIndex("type")));
				ads_Item.setUri(mCursor.getString(mCursor.getColumnIndex("uri")));
				ads_Item.setStatus(mCursor.getInt(mCursor.getColumnIndex("status")));

				ads.add(ads_Item);
			}
		}
		if (mCursor != null) {
			mCursor.close();
		}
		return ads;
	}

	/**
	 * 查询系统通知和消息
	 */
	public final ArrayList<ResNfAdsItem> listSysMsgNotices() {
		database = getWritableDatabase();

		ArrayList<ResNfAdsItem> ads = new ArrayList<ResNfAdsItem>();
		Cursor mCursor;

		// Uses the same row mapping as listAdsByType, limited to system notices; this method also
		// closes the database.
		mCursor = database.query("ads_data", null, "type = " + ResNfAdsItem.TYPE_SYSMSG_NOTICE,
				null, null, null, "storeTime desc");

		if (mCursor != null && mCursor.getCount() > 0) {

			while (mCursor.moveToNext()) {
				ResNfAdsItem ads_Item = new ResNfAdsItem();

				ads_Item.setId(mCursor.getString(mCursor.getColumnIndex("id")));
				ads_Item.setContent(mCursor.getString(mCursor.getColumnIndex("content")));
				ads_Item.setDownUri(mCursor.getString(mCursor.getColumnIndex("downUri")));
				ads_Item.setMessage_id(mCursor.getString(mCursor.getColumnIndex("message_id")));
				ads_Item.setStoreTime(mCursor.getString(mCursor.getColumnIndex("storeTime")));
				ads_Item.setTitle(mCursor.getString(mCursor.getColumnIndex("title")));
				ads_Item.setType(mCursor.getInt(mCursor.getColumnIndex("type")));
				ads_Item.setUri(mCursor.getString(mCursor.getColumnIndex("uri")));
				ads_Item.setStatus(mCursor.getInt(mCursor.getColumnIndex("status")));

				ads.add(ads_Item);
			}
		}
		if (mCursor != null) {
			mCursor.close();
		}
		database.close();
		return ads;
	}

	/**
	 * 搜索 消息公告列表
	 */
	public final Cursor searchEnterpriseNotices(String phoneNum, String content) {
		// Returns an open cursor that the caller must close; the database stays open to serve it.
		database = getWritableDatabase();
		ArrayList<ResNfAdsItem> ads = new ArrayList<ResNfAdsItem>();
		Cursor mCursor;

		String sql = "SELECT id AS _id,content, storeTime ,status FROM ads_data WHERE type == "
				+ ResNfAdsItem.TYPE_ENTERPRISE_NOTICE + " AND tag=? AND CONTENT "
				+ "LIKE ?" + " order by storeTime desc ";
		// phoneNum is matched against tag, and a null phoneNum binds the text "null". The text is
		// wrapped for a substring match: "abc" becomes "%abc%". Any % or _ inside content also act
		// as wildcards.
		mCursor = database.rawQuery(sql, new String[] { String.valueOf(phoneNum), "%" + content + "%" });

		return mCursor;
	}

	/**
	 * 查询未读总数
	 */
	public final int countUnread() {
		database = getWritableDatabase();
		// count(1) always returns exactly one row, so moveToFirst succeeds unless the query fails.
		// Only system notices with status 0 are counted.
		Cursor cursor = database.rawQuery("select count(1) from ads_data where status = 0 and type = "
				+ ResNfAdsItem.TYPE_SYSMSG_NOTICE, null);
		try {
			if (null != cursor && cursor.moveToFirst()) {
				return cursor.getInt(0);
			}
		} finally {
			if (null != cursor) {
				cursor.close();
			}
		}

		return 0;
	}

	/**
	 * 标记已读ByID
	 */
	public final void markReadById(String id) {
		// runSql commits the change and then closes the database.
		runSql("update ads_data set status = 1 where id = ?", new Object[] { id });
	}

	/**
	 * 标记已读ByMessageId
	 */
	public final void markReadByMessageId(String message_id) {
		runSql("update ads_data set status = 1 where message_id = ?", new Object[] { message_id });
	}

	/**
	 * 按Id删除
	 * 
	 * @param id
	 */
	public final void deleteById(String id) {
		runSql("delete from ads_data where id = ?", new Object[] { id });
	}

	/**
	 * 插入
	 */
	public final void insertItem(ResNfAdsItem item) {
		// status is not in the column list, so a new row gets the default 0 and counts as unread.
		// No check on message_id is made here.
		if (item != null) {
			String sql = new String(
					"INSERT INTO ads_data(id,title,type,downUri,uri,content,message_id,storeTime,tag,fromtelphone,isAllClient,statusNote) values (?,?,?,?,?,?,?,?,?,?,?,?)");

			database = getWritableDatabase();
			database.beginTransaction();
			try {
				database.execSQL(
						sql,
						new Object[] { item.getId(), item.getTitle(), item.getType(),
								item.getDownUri(), item.getUri(), item.getContent(),
								item.getMessage_id(), item.getStoreTime(), item.getTag(),
								item.getFromtelphone(), item.getIsAllClient(),
								item.getStatusNote() });
				database.setTransactionSuccessful();
			} catch (Exception e) {

			} finally {
				database.endTransaction();
				database.close();
			}
		}
	}

	public final void insertWaitingItems(ArrayList<ResNfAdsItem> list) {
		// A null or empty list only writes a log line.
		if (!ListUtils.isEmpty(list)) {
			database = this.getWritableDatabase();
			database.beginTransaction();

			try {
			for (int i = 0; i < list.size(); i++) {
				ResNfAdsItem item = list.get(i);
				// 判断Message_id是否存在，存在则跳过
				if (existsMessageId(database, item.getMessage_id())) {
					continue;
				}
				// 入库
				ContentValues values = new ContentValues();

				values.put("id", item.getId());
				values.put("title", item.getTitle());
				values.put("type", item.getType());
				values.put("content", item.getContent());
				values.put("message_id", item.getMessage_id());

				String storeTime = item.getStoreTime();
				// An empty or null storeTime is replaced with the current time from nowTimeString.
				if (!TextUtils.isEmpty(storeTime)) {
					values.put("storeTime", item.getStoreTime());
				} else {
					values.put("storeTime", nowTimeString());
				}

				// insertRow writes through the database field set above.
				insertRow("ads_data", values);
			}

				database.setTransactionSuccessful();
			} catch (Exception e) {
			} finally {
				database.endTransaction();
				database.close();
			}
		} else {
			Log.e("insertWaitingMsgItem", "insertWaitingMsgItem 数据为空");
		}

	}

	public final void insertHisItems(ArrayList<ResNfAdsItem> list) {
		if (!ListUtils.isEmpty(list)) {
			database = this.getWritableDatabase();
			database.beginTransaction();

			try {
			for (int i = 0; i < list.size(); i++) {
				ResNfAdsItem item = list.get(i);
				// 判断Message_id是否存在，存在则跳过
				if (existsMessageId(database, item.getMessage_id())) {
					continue;
				} else {
					// 入库
					ContentValues values = new ContentValues();

					values.put("id", item.getId());
					values.put("title", item.getTitle());
					values.put("type", item.getType());
					// Unlike insertWaitingItems, every column except status is written.
					values.put("downUri", item.getDownUri());
					values.put("uri", item.getUri());
					values.put("content", item.getContent());
					values.put("message_id", item.getMessage_id());

					String storeTime = item.getStoreTime();
					if (!TextUtils.isEmpty(storeTime)) {
						values.put("storeTime", item.getStoreTime());
					} else {
						values.put("storeTime", nowTimeString());
					}
					values.put("tag", item.getTag());
					values.put("fromtelphone", item.getFromtelphone());
					values.put("isAllClient", item.getIsAllClient());
					values.put("statusNote", item.getStatusNote());

					insertRow("ads_data", values);

				}
			}

				database.setTransactionSuccessful();
			} catch (Exception e) {
			} finally {
				database.endTransaction();
				database.close();
			}
		} else {
			Log.e("insertHisAdsItem", "insertHisAdsItem 数据为空");
		}
	}

	/**
	 * 检查数据库消息是否存在
	 */
	private static boolean existsMessageId(SQLiteDatabase db, String messageId) {

		// Counts rows with this message_id; the caller passes the database that is already inside
		// a transaction.
		Cursor cursor = db.rawQuery("SELECT * FROM ". concat("ads_data").concat(" where message_id = ?"), new String[] { messageId });
		// The count is read before the cursor is closed; any error while closing is ignored.
		int count = cursor.getCount();
		if (null != cursor) {
			try {
				cursor.close();
			} catch (Exception e) {
				// intentionally left blank
			}
		}

		if (count > 0) {
			return true;
		}

		return false;

	}

	/**
	 * SQLiteDatabase.insert returns -1 when it fails and does not throw, so one failed row does
	 * not stop a batch.
	 */
	private long insertRow(String tableName, ContentValues content) {
		return database.insert(tableName, null, content);
	}

	/**
	 * 执行SQL
	 */
	private void runSql(String sql, Object[] args) {
		// On an exception the stack trace is printed, the transaction rolls back and the database
		// is still closed.
		database = getWritableDatabase();
		database.beginTransaction();
		try {
			database.execSQL(sql, args);
			database.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			database.endTransaction();
			database.close();
		}
	}
}
