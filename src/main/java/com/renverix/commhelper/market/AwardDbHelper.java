/*
 * Keeps purchase records and gift descriptions in award.db. There is a single instance, and the
 * static methods read the instance field directly, so getInstance must run before them or they
 * throw a NullPointerException. Buy-record fields are encrypted with AesUtil when written and
 * decrypted when read, except type and record_state, which stay plain. Rows with record_state 0
 * come back from queryUnsentBuyRecords. replacePresents clears and refills the present table, and
 * queryPresents returns its rows keyed by type.
 */
package com.renverix.commhelper.market;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.bean.marketactivity.req.param.BehaviorRecordData;
import com.renverix.commhelper.bean.marketactivity.res.param.ResMarketList_prmOut_data;
import com.renverix.commhelper.util.AesUtil;
import com.renverix.commhelper.util.ListUtils;

import java.util.ArrayList;
import java.util.HashMap;

public final class AwardDbHelper extends SQLiteOpenHelper {

	private final String TAG = getClass().getSimpleName();

	private static AwardDbHelper instance;

	public static synchronized AwardDbHelper getInstance() {
		if (null == instance)
			instance = new AwardDbHelper();
		return instance;
	}

	private AwardDbHelper() {
		// Schema version 2. Opening an older file runs onUpgrade, which drops both tables along
		// with their rows.
		super(CommHelperApp.appContext, "award.db", null, 2);
	}

	@Override
	public void onCreate(SQLiteDatabase database) {
		database.execSQL("CREATE TABLE present (_id integer primary key autoincrement,"
				+ "present_title text," + "present_content text," + "insert_time text,"
				+ "type text)");

		// UNIQUE(date) ON CONFLICT REPLACE means a new record whose stored, encrypted date equals
		// an existing one replaces that row.
		database.execSQL("CREATE TABLE buy_record (_id integer primary key autoincrement,"

				+ "type text," + "date text," + "num text," + "record_state integer," + "imei text,"
				+ "ordertypedesc text," + "orderproductid text," + "remark text,"
				+ " UNIQUE(date) ON CONFLICT REPLACE)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
		database.execSQL("DROP TABLE IF EXISTS present");
		database.execSQL("DROP TABLE IF EXISTS buy_record");
		onCreate(database);
	}

	public static void insertBuyRecord(BehaviorRecordData data) {
		String TABLE = "buy_record";

		ContentValues values = new ContentValues();
		// If encryption throws partway through, the fields already put are kept and the row is
		// still inserted, with the rest left null.
		try {
			values.put("date", AesUtil.encryptAndcompress(data.ordertime));
			values.put("imei", AesUtil.encryptAndcompress(data.imei));
			values.put("orderproductid", AesUtil.encryptAndcompress(data.orderproductid));
			values.put("ordertypedesc", AesUtil.encryptAndcompress(data.ordertypedesc));
			values.put("num", AesUtil.encryptAndcompress(data.fromtelphone));
			// type and record_state are stored in plain form, so SQL can filter on them;
			// queryUnsentBuyRecords selects record_state=0.
			values.put("type", data.ordertype);
			values.put("remark", AesUtil.encryptAndcompress(data.remark));
			values.put("record_state", data.recordState);

		} catch (Exception e) {
			e.printStackTrace();
		}

		// A single insert with no transaction.
		instance.getWritableDatabase().insert(TABLE, null, values);
	}

	public static void replacePresents(ArrayList<ResMarketList_prmOut_data> datas) {
		String TABLE = "present";
		SQLiteDatabase database = instance.getWritableDatabase();

		// The delete runs before the empty check, so a null or empty list leaves the table empty.
		// The delete and the inserts are not in one transaction.
		database.delete(TABLE, null, null);

		if (ListUtils.isEmpty(datas))
			return;

		for (ResMarketList_prmOut_data data : datas) {
			ContentValues values = new ContentValues();

			// An item that fails is skipped, and the remaining items are still inserted.
			try {
				values.put("present_title", data.hotname);
				values.put("present_content", data.hotdesc);
				values.put("type", data.hottype);
				database.insert(TABLE, null, values);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public static HashMap<String, ResMarketList_prmOut_data> queryPresents(String type) {
		HashMap<String, ResMarketList_prmOut_data> presents = null;

		String TABLE = "present";
		SQLiteDatabase database = instance.getReadableDatabase();
		Cursor cursor = null;

		// A null or empty type gives no where clause, so every present row is returned.
		String where = TextUtils.isEmpty(type) ? null : "type=?";
		String[] whereArgs = TextUtils.isEmpty(type) ? null : new String[] { type };

		try {
			cursor = database.query(TABLE, null, where, whereArgs, null, null, null);
			// Returns null when there are no rows or the query fails, never an empty map.
			if (cursor.getCount() == 0)
				return null;

			presents = new HashMap<String, ResMarketList_prmOut_data>();
			int titleIndex = cursor.getColumnIndex("present_title");
			int contentIndex = cursor.getColumnIndex("present_content");
			int typeIndex = cursor.getColumnIndex("type");
			while (cursor.moveToNext()) {
				ResMarketList_prmOut_data present = new ResMarketList_prmOut_data();
				present.hotdesc = cursor.getString(contentIndex);
				present.hottype = cursor.getString(typeIndex);
				present.hotname = cursor.getString(titleIndex);

				// Keyed by type, so if two rows share a type, the one read last replaces the
				// other.
				presents.put(present.hottype, present);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			if (null != cursor) {
				cursor.close();
			}
		}

		return presents;
	}

	public static ArrayList<BehaviorRecordData> queryUnsentBuyRecords() {
		ArrayList<BehaviorRecordData> datas = null;

		String TABLE = "buy_record";
		SQLiteDatabase database = instance.getReadableDatabase();

		// Only records still in state 0 are returned; nothing here changes their state.
		String where = "record_state=0";

		Cursor cursor = database.query(TABLE, null, where, null, null, null, null);
		try {
			// datas stays null when there are no rows. An exception during the loop returns the
			// rows decoded up to that point.
			if (cursor.getCount() > 0) {
				datas = new ArrayList<BehaviorRecordData>();
				// The package name is not stored; each record gets the name of the running app.
				String packagename = CommHelperApp.appContext.getPackageName();

				int dateIndex = cursor.getColumnIndex("date");
				int imeiIndex = cursor.getColumnIndex("imei");
				int phoneIndex = cursor.getColumnIndex("num");
				int orderdIndex = cursor.getColumnIndex("orderproductid");
				int typedIndex = cursor.getColumnIndex("ordertypedesc");
				int typeIndex = cursor.getColumnIndex("type");
				int remarkIndex = cursor.getColumnIndex("remark");

				while (cursor.moveToNext()) {
					BehaviorRecordData data = new BehaviorRecordData();
					data.packagename = packagename;

					data.fromtelphone = AesUtil.decryptAndunCompress(cursor.getString(phoneIndex));
					data.imei = AesUtil.decryptAndunCompress(cursor.getString(imeiIndex));
					data.orderproductid = AesUtil.decryptAndunCompress(cursor
							.getString(orderdIndex));
					data.ordertime = AesUtil.decryptAndunCompress(cursor.getString(dateIndex));
					// type was stored in plain form, so it is read without decryption.
					data.ordertype = cursor.getString(typeIndex);
					data.ordertypedesc = AesUtil
							.decryptAndunCompress(cursor.getString(typedIndex));
					data.remark = AesUtil.decryptAndunCompress(cursor.getString(remarkIndex));
					datas.add(data);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (null != cursor)
				cursor.close();
		}
		return datas;
	}

}
