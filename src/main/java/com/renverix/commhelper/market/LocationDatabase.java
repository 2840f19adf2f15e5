/*
 * Serves read queries on a phone-number location database that ships inside the app and is
 * unpacked rather than built. When the helper creates the file or finds a version below 4,
 * onUpgrade deletes the file and has CommHelperApp.unzipDatabases write the shipped one. The
 * replaced flag then makes getWritableDatabase close and reopen, so the handle points at the new
 * file. The query methods share a static handle, which they reopen from the singleton whenever it
 * is null or closed, and they return null instead of throwing when a query fails.
 */
package com.renverix.commhelper.market;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.util.LogUtils;

import java.io.File;

public final class LocationDatabase extends SQLiteOpenHelper {

	/**
	 * Static handle shared by every query method; it is reopened whenever it is null or closed.
	 */
	private static SQLiteDatabase database;

	private static LocationDatabase instance = null;
	/** Set by onUpgrade when it has put the shipped file in place of the open one. */
	private static boolean replaced;
	/** 数据库的名字 */
	private static final String DATABASE_NAME = "zip_tmobile_incoming.db"; // 电话归属地数据库
	/** 数据库的版本号 */
	private static final int DATABASE_VERSION = 4;
	private final String tag = this.getClass().getSimpleName();

	/**
	 * 私有构造方法， 保证是单例
	 */
	private LocationDatabase(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * 对外提供方法，得到单例
	 */
	public static synchronized LocationDatabase getInstance() {
		if (instance == null) {
			instance = new LocationDatabase(CommHelperApp.appContext);
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		LogUtils.i(tag, "OnCreate!!" + DATABASE_NAME);
		// Opened before the shipped file was unzipped: the new file is empty, so replace it.
		onUpgrade(db, 0, DATABASE_VERSION);
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
		LogUtils.i(tag, "号码归属地数据库" + "onUpgrade()" + DATABASE_NAME + " 旧的版本号:"
				+ oldVersion + " 新的版本号:" + newVersion);
		// Below version 4, the file on disk is discarded outright instead of migrated.
		if (oldVersion < 4) {
			File f = CommHelperApp.appContext.getDatabasePath(DATABASE_NAME);
			if (f.exists()) {
				f.delete();
			}
			CommHelperApp.unzipDatabases();
			// The helper can't be closed while it opens: getWritableDatabase reopens the replaced file.
			replaced = true;
		}
	}

	@Override
	public synchronized SQLiteDatabase getWritableDatabase() {
		SQLiteDatabase db = super.getWritableDatabase();
		// Cleared before reopening so that one replacement causes only one reopen.
		if (replaced) {
			replaced = false;
			close();
			db = super.getWritableDatabase();
		}
		return db;
	}

	/**
	 * 按编号查询区号
	 * 
	 * @param GET_CODE
	 * @return
	 */
	public Cursor queryLocationByCode(String GET_CODE) {
		StringBuilder builder = new StringBuilder();
		if (database == null || !database.isOpen()) {
			database = instance.getWritableDatabase();
		}
		builder.append("SELECT areacode FROM mob_location WHERE _id = ?");
		LogUtils.i(tag, "查询Sql语句====" + builder.toString());
		Cursor cursor = null;
		try {
			// GET_CODE is bound to the placeholder rather than joined into the SQL text.
			cursor = database.rawQuery(builder.toString(), new String[] { GET_CODE });
		} catch (Exception e) {
			e.printStackTrace();
		}
		return cursor;
	}
	
	public Cursor executeRawQuery(String query) {
		Cursor cursor = null;
		try {
			if (database == null || !database.isOpen()) {
				database = instance.getWritableDatabase();
			}
			// Runs caller-built SQL with no bound arguments; a failure is logged and gives a null
			// cursor.
			cursor = database.rawQuery(query, null);
		} catch (Exception e) {
			LogUtils.i(tag, "查询出错了！！" + query);
			e.printStackTrace();
		}
		return cursor;
	}
	
	/**
	 * 查询归属地号码
	 * @param id 大于1000时为号码段编号，否则为区号
	 * @return
	 */
	public Cursor queryLocation(int id) {
		StringBuilder builder = new StringBuilder();
		// Above 1000, the id is looked up in mob_location and joined to tel_location and operators
		// to get location, operator name and area code; e.g. 1500 takes this path, while 20 reads
		// tel_location by _id directly.
		if (id > 1000) {
			builder.append("SELECT location, operators_name,c.areacode")
			.append(" FROM main.tel_location AS a, main.operators AS b, main.mob_location AS c")
			.append(" WHERE a._id = c.areacode AND b.id = c.operators AND c._id = ").append(id)
			.append(" order by a.location ASC LIMIT 1;");
		} else {
			builder.append("SELECT location,_id FROM tel_location WHERE _id = ").append(id)
				.append(" order by _id ASC LIMIT 1;");
		}
		Cursor cursor = null;
		try {
			if (database == null || !database.isOpen()) {
				database = instance.getWritableDatabase();
			}
			cursor = database.rawQuery(builder.toString(), null);
		} catch (Exception e) {
			LogUtils.i(tag, "查询出错了！！" + builder.toString());
			e.printStackTrace();
		}
		return cursor;
	}
}
