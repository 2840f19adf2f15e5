/*
 * Gives read access to a prebuilt yellow-page database that ships as a raw resource and holds
 * service entries and SMS helper entries. The helper is a singleton on the application context,
 * and both queries reuse one static connection. When the file on disk is below version 5,
 * onUpgrade deletes it, copies the bundled one in its place and sets a flag so that getDatabase
 * closes and reopens once, making later queries read the copied file. Each query returns an open
 * Cursor, or null on failure, and the caller must close it.
 */
package com.renverix.commhelper.market;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.R;
import com.renverix.commhelper.util.LogUtils;

import java.io.File;

/**
 * 更新黄页数据库操作类
 * */
public final class YellowPageDbHelper extends SQLiteOpenHelper {
	private static YellowPageDbHelper instance;
	private final String tag = getClass().getSimpleName();
	private static SQLiteDatabase database;
	private static boolean reopenAfterCopy;

	private YellowPageDbHelper() {
		super(CommHelperApp.appContext, "yellowpage.db", null, 5);
	}

	public static synchronized YellowPageDbHelper getInstance() {
		if (instance == null) {
			instance = new YellowPageDbHelper();
		}
		return instance;
	}

	private SQLiteDatabase getDatabase() {
		if ((database == null) || (!database.isOpen())) {
			database = getWritableDatabase();
			// getWritableDatabase runs onUpgrade first, which may set the flag; the connection
			// opened at that point still refers to the deleted file, so it is closed and opened
			// again.
			if (reopenAfterCopy) {
				reopenAfterCopy = false;
				close();
				database = getWritableDatabase();
			}
		}
		return database;
	}

	@Override
	public final void onCreate(SQLiteDatabase database) {
		LogUtils.i(tag, "OnCreate!!" + "yellowpage.db");
	}

	@Override
	public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
		LogUtils.i(tag, "黄页数据库更新onUpgrade==========newVersion=" + newVersion + "=oldVersion=" + oldVersion);
		if(oldVersion < 5) {
			String sp = CommHelperApp.appContext.getDatabasePath("yellowpage.db").getPath();
			File filePath = new File(sp);
			LogUtils.i(tag, "黄页数据库__File.exists()======" + filePath.exists());
			if(filePath.exists()) {
				LogUtils.i(tag, "黄页数据库__删除旧的数据库=====================");
				filePath.delete();
				LogUtils.i(tag, "黄页数据库__File.exists()======" + filePath.exists());
				String databaseName = "yellowpage.db";
				int databaseId = R.raw.yellowpage;
				CommHelperApp.copyRawDatabase(CommHelperApp.appContext, databaseName, databaseId);
				// Marks the helper to be closed and reopened once initialization finishes, so that
				// later queries open the newly copied file.
				if (instance != null) {
					// The flag is set only when the singleton already exists, which holds whenever
					// onUpgrade is reached through getDatabase.
					reopenAfterCopy = true;
				}
			}
		}
	}

	/**
	 * 查询黄页数据
	 * */
	public final Cursor queryYellowPages() {
		Cursor cursor = null;
		String sql = "SELECT _id,addr,name,pinyin FROM sp_info";
		LogUtils.i(tag, "查询黄页Sql: " + sql);

		try {
			cursor = getDatabase().rawQuery(sql, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Null if the query threw.
		return cursor;
	}
	
	/**
	 * 查询短信助手数据
	 */
	public final Cursor querySmsInfo() {
		Cursor cursor = null;
		String sql = "SELECT a._id,a.team_id,a.phone,a.value,b.team_name FROM sms_info AS a,sms_team_info AS b WHERE a.team_id = b.team_id";
		LogUtils.e("lmh", "查询黄页Sql: " + sql);
		try {
			cursor = getDatabase().rawQuery(sql, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Same contract as queryYellowPages: an open cursor owned by the caller, or null.
		return cursor;
	}

}
