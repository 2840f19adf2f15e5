/*
 * Keeps the app's own SQLite store behind one lazily built helper with three tables: cur_scene for
 * sound profiles, business for per-number ring settings, and the table named by prinofenTable.
 * onCreate builds the tables and seeds five scene rows from the phone's current ring state and
 * fixed presets, and onUpgrade reseeds them when coming from version 1. The query, update and
 * insert methods share one cached writable handle, which each of them opens from the singleton on
 * first use. The business methods wrap their batches in transactions so each batch commits or
 * rolls back as a whole.
 */
package com.renverix.commhelper.market;

import com.renverix.commhelper.constant.ServerConfig2;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.media.AudioManager;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.R;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理公共的数据库
 */
public final class CommDatabase extends SQLiteOpenHelper {

	/**
	 * Cached writable handle shared by the query, update and insert methods; each fills it from
	 * the singleton when it is still null, so the first such call opens the file.
	 */
	private SQLiteDatabase database;

	/**
	 * Single shared helper; getInstance creates it and releaseInstance clears it, after which the
	 * next getInstance builds a fresh one.
	 */
	private static CommDatabase instance = null;
	/** 数据库的名字 */
	private static final String DATABASE_NAME = "commhelper.db";
	private Context context = null;
	/** 数据库的版本号 */
	private static final int DATABASE_VERSION = 3;

	/** 飞信数据表名 */
	public static String prinofenTable = "table_prinofen";

	/**
	 * Ring JSON for four of the preset scenes; insertDefaultScenes rebuilds these on every call
	 * and writes them into the ringJson column.
	 */
	private String meetingJson;
	private String outsideJson;
	private String nightJson;
	private String holidayJson;
	/** 当前情景模式表 */
	private String createSceneSql = "CREATE TABLE cur_scene "
			+ "(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," // ID
			+ "name TEXT NOT NULL," // scene name
			+ "volume INTEGER NOT NULL DEFAULT 0," // ring volume
			+ "shakeType INTEGER NOT NULL DEFAULT 0," // 0: 无振动， 1：振动
			+ " callUri TEXT," // 来电铃声
			+ "smsUri TEXT," // 短信铃声
			+ "printJson TEXT," // 音序铃声
			+ "ringJson TEXT)"; // 彩铃

	private final String logTag = "doDatabase";
	/**
	 * Rows have no key, so saveBusinessContacts looks a number up before writing to keep one row
	 * per number, and replaceBusiness deletes before it reinserts.
	 */
	private String createBusinessSql = "CREATE TABLE business(phone_num TEXT,prinring TEXT,ringtone TEXT)";
	public String businessTable = "business";
	String phoneNumColumn = "phone_num";
	String prinRingColumn = "prinring";
	String ringtoneColumn = "ringtone";

	/**
	 * 私有构造方法， 保证是单例
	 */
	private CommDatabase(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		this.context = context;
	}

	/**
	 * 对外提供方法，得到单例
	 */
	public static synchronized CommDatabase getInstance() {
		// Synchronized so two threads can't both see null and build two helpers over the same
		// file; it is built with the application context.
		if (instance == null) {
			instance = new CommDatabase(CommHelperApp.appContext);
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {  //数据库创建
		// SQLiteOpenHelper calls this only when the file is first made, and runs it inside its own
		// transaction.
		db.execSQL(createSceneSql);
		db.execSQL(createBusinessSql);
		// 飞信表
		db
				.execSQL("create table if not exists "
						+ prinofenTable
						+ "(id integer primary key autoincrement, url TEXT, phone TEXT, version integer, impresa TEXT, persion Long, path TEXT)");

		// Seeding has to follow the CREATE statements because it inserts into cur_scene; its own
		// transaction nests inside the helper's, and a SQLException is swallowed there, which
		// leaves the tables created but possibly empty.
		this.insertDefaultScenes(db);

	}

	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {    //数据库升级
		// Only an upgrade from version 1 touches data; any other version jump only logs, so a
		// schema change needs its own branch here.
		if (oldVersion < 2) {
			// 重置情景模式数据
			String sql = "DELETE FROM cur_scene";
			// Old rows are cleared first so the five defaults aren't added beside them.
			database.execSQL(sql);
			this.insertDefaultScenes(database);
		}
		LogUtils.i(logTag, "onUpgrade");
	}

	// 关闭并释放单例
	public static void releaseInstance() {
		// After this, getInstance builds a new helper; the old object's cached handle still points
		// at the closed connection.
		if (instance != null) {
			instance.close();
			instance = null;
		}
	}

	public final void resetScenes() {
		// Adds the five default rows to whatever cur_scene already holds; unlike onUpgrade, this
		// deletes nothing first.
		SQLiteDatabase sqLiteDatabase = instance.getWritableDatabase();
		insertDefaultScenes(sqLiteDatabase);
	}

	private static String quoteSafe(String value) {
		// Doubles single quotes so the value can sit inside a '...' SQL literal, e.g. it's becomes
		// it''s; a null becomes the text null through String.valueOf.
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 *初始化五种模式数据
	 * 
	 * @param database
	 */
	private void insertDefaultScenes(SQLiteDatabase database) {
		try {
			StringBuilder builder = new StringBuilder();
			// The custom scene copies the device's current ringtone and notification sound; either
			// URI is null when none is set, and an empty string is stored instead.
			Uri ringUri = RingtoneManager.getActualDefaultRingtoneUri(
					this.context, RingtoneManager.TYPE_RINGTONE);
			Uri smsUri = RingtoneManager.getActualDefaultRingtoneUri(
					this.context, RingtoneManager.TYPE_NOTIFICATION);
			String ringItem = "";
			String smsItem = "";
			if (ringUri != null) {
				ringItem = ringUri.toString();
			}
			if (smsUri != null) {
				smsItem = smsUri.toString();
			}
			AudioManager audioManager = (AudioManager) context
					.getSystemService(Context.AUDIO_SERVICE);
			// Ring stream volume and its maximum; the preset scenes below derive their volumes
			// from maxVolume.
			int curVolume = audioManager
					.getStreamVolume(AudioManager.STREAM_RING);
			int maxVolume = audioManager
					.getStreamMaxVolume(AudioManager.STREAM_RING);  
			int ringVibrate = audioManager
					.getVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER);  //手机目前的铃声和振动模式
			try {
				// Each preset JSON gets the same five keys. A JSONException stops the remaining
				// builds, so scenes not yet built keep the string from the previous call, or null
				// on the first call.
				JSONObject meetingObj = new JSONObject();

				meetingObj.put("settingType", "1");
				meetingObj.put("toneIDs", "1603215");
				meetingObj.put("total", 1);
				meetingObj.put("toneName", CommonUtil
						.getTextResIdToStr(R.string.scene_meeting_ring));  
				meetingObj
						.put("url",
								ServerConfig2.address("http://203.0.113.10:8080/colorring/AL/613/998/2/0000/0062/273.wav"));
				meetingJson = meetingObj.toString();

				JSONObject outsideObj = new JSONObject();

				outsideObj.put("settingType", "1");
				outsideObj.put("toneIDs", "1603238");
				outsideObj.put("total", 1);
				outsideObj.put("toneName", CommonUtil
						.getTextResIdToStr(R.string.scene_outside_ring));
				outsideObj
						.put("url",
								ServerConfig2.address("http://203.0.113.10:8080/colorring/AL/613/998/2/0000/0062/280.wav"));
				outsideJson = outsideObj.toString();

				JSONObject nightObj = new JSONObject();

				nightObj.put("settingType", "1");
				nightObj.put("toneIDs", "1603214");
				nightObj.put("total", 1);
				nightObj.put("toneName", CommonUtil
						.getTextResIdToStr(R.string.scene_night_ring));
				nightObj
						.put("url",
								ServerConfig2.address("http://203.0.113.10:8080/colorring/AL/613/998/2/0000/0062/272.wav"));
				nightJson = nightObj.toString();

				JSONObject holidayObj = new JSONObject();
				holidayObj.put("settingType", "1");
				holidayObj.put("toneIDs", "1603220");
				holidayObj.put("total", 1);
				holidayObj.put("toneName", CommonUtil
						.getTextResIdToStr(R.string.scene_holiday_ring));
				holidayObj
						.put("url",
								ServerConfig2.address("http://203.0.113.10:8080/colorring/AL/613/998/2/0000/0062/278.wav"));
				holidayJson = holidayObj.toString();

			} catch (JSONException e) {
				e.printStackTrace();
			}

			// All five inserts share one transaction: setTransactionSuccessful is reached only if
			// every execSQL succeeds, so endTransaction either commits all five rows or rolls them
			// all back.
			database.beginTransaction();   //将数据插入数据库,设置初始模式
			try {
			/** 自定义 */
			builder.append(String.format(
					"INSERT INTO cur_scene"
							+ "(name,volume,shakeType,callUri,smsUri,printJson,ringJson) "
							+ "VALUES ('%s',%d,'%d','%s','%s','%s','%s');",
					//参数 模式名称，当前音量，当前震动模式，当前来电铃声，当前短信铃声，当前音序铃声，当前彩铃
					quoteSafe(context.getString(R.string.scene_custom)), curVolume,
					ringVibrate, quoteSafe(ringItem), quoteSafe(smsItem), "", ""));

			database.execSQL(builder.toString());
			// Resets the builder so the next statement doesn't start with this one's text.
			builder.setLength(0);

			/** 会议 */
			ringVibrate = AudioManager.VIBRATE_SETTING_ON;
			// Meeting: ring volume 0 with vibration on.
			int ringVolume = 0;
			builder.append(String.format(
					"INSERT INTO cur_scene"
							+ "(name,volume,shakeType,callUri,smsUri,printJson,ringJson) "
							+ "VALUES ('%s',%d,'%d','%s','%s','%s','%s');",
					quoteSafe(context.getString(R.string.scene_meeting)), ringVolume,
					ringVibrate, "", "", quoteSafe(context.getString(R.string.def_ring_meeting)),
					quoteSafe(meetingJson)));
			database.execSQL(builder.toString());
			builder.setLength(0);
			/** 夜间 */
			ringVolume = maxVolume / 3;
			// Night: a third of the maximum with integer division, e.g. a maximum of 7 gives 2;
			// vibration on.
			builder.append(String.format(
					"INSERT INTO cur_scene"
							+ "(name,volume,shakeType,callUri,smsUri,printJson,ringJson) "
							+ "VALUES ('%s',%d,'%d','%s','%s','%s','%s');",
					quoteSafe(context.getString(R.string.scene_night)), ringVolume,
					AudioManager.VIBRATE_SETTING_ON, "", "", quoteSafe(context.getString(R.string.def_ring_night)),
					quoteSafe(nightJson)));
			database.execSQL(builder.toString());
			builder.setLength(0);
			/** 公共场合 */
			ringVibrate = AudioManager.VIBRATE_SETTING_OFF;
			// Public places: full volume, vibration off.
			ringVolume = maxVolume;
			builder.append(String
					.format("INSERT INTO cur_scene"
							+ "(name,volume,shakeType,callUri,smsUri,printJson,ringJson) "
							+ "VALUES ('%s',%d,'%d','%s','%s','%s','%s');",
							quoteSafe(context.getString(R.string.scene_outside)), ringVolume, ringVibrate, "",
							"", quoteSafe(context.getString(R.string.def_ring_outside)), quoteSafe(outsideJson)));
			database.execSQL(builder.toString());
			builder.setLength(0);
			/** 假日 */
			ringVibrate = AudioManager.VIBRATE_SETTING_OFF;
			// Holiday: two thirds of the maximum, multiplying before dividing, so a maximum of 8
			// gives 16 / 3 = 5 where dividing first would give 4.
			ringVolume = maxVolume * 2 / 3;
			builder.append(String.format(
					"INSERT INTO cur_scene"
							+ "(name,volume,shakeType,callUri,smsUri,printJson,ringJson) "
							+ "VALUES ('%s',%d,'%d','%s','%s','%s','%s');",
					quoteSafe(context.getString(R.string.scene_holiday)), ringVolume,
					ringVibrate, "", "", quoteSafe(context.getString(R.string.def_ring_holiday)),
					quoteSafe(holidayJson)));
			database.execSQL(builder.toString());
			builder.setLength(0);

			database.setTransactionSuccessful();
			} finally {
				database.endTransaction();
			}
		} catch (SQLException e) {
			// Failures are only printed, so callers get no signal that seeding failed.
			e.printStackTrace();
		}
	}

	/**
	 * 查询某张表
	 * 
	 * @param TableName
	 * @param params
	 * @param whereArgs
	 * @return
	 */
	public Cursor queryTable(String TableName, String[] params, String whereArgs) {
		// whereArgs is used as a literal WHERE clause with no bound arguments, so any values in it
		// must already be quoted.
		if (database == null) {
			database = instance.getWritableDatabase();
		}
		// The cursor is returned open, and the caller must close it.
		Cursor cursor = this.database.query(TableName, params, whereArgs, null,
				null, null, null);

		return cursor;
	}
	/**
	 * 查询业务铃声表中的全部记录
	 * 
	 * @return
	 */
	public Cursor queryBusiness() {
		if (database == null) {
			database = instance.getWritableDatabase();
		}
		// Reads every business row with its columns in the order phone_num, prinring, ringtone, so
		// callers can read them by index 0 to 2.
		Cursor cursor = this.database.query(businessTable, new String[] {
				phoneNumColumn, prinRingColumn, ringtoneColumn }, null, null,
				null, null, null);

		return cursor;
	}

	/**
	 *指定表更新
	 * 
	 * @param tableName
	 * @param values
	 * @param whereArgs
	 * @return
	 */
	public int updateRows(String tableName, ContentValues values,
			String whereArgs) {
		if (database == null) {
			database = instance.getWritableDatabase();
		}
		// Returns the number of rows changed; whereArgs is a literal clause, and null updates
		// every row of the table.
		return this.database.update(tableName, values, whereArgs, null);
	}

	public int updateRowsWithArgs(String tableName, ContentValues values,
			String whereArgs, String[] whereArgValues) {
		if (database == null) {
			database = instance.getWritableDatabase();
		}
		// Same as updateRows, but binds whereArgValues to the ? placeholders in whereArgs.
		return this.database.update(tableName, values, whereArgs, whereArgValues);
	}

	/**
	 * 指定表插入数据
	 * 
	 * @param TableName
	 * @param values
	 */
	public void insertRow(String TableName, ContentValues values) {
		if (database == null) {
			database = instance.getWritableDatabase();
		}
		// The insert result, a row id or -1, is dropped, so the caller can't tell whether the
		// insert failed.
		this.database.insert(TableName, null, values);
	}

	//保存联系人的业务铃声设置：已有记录则更新，否则插入
	public synchronized void saveBusinessContacts(String[] PhoneNumber ,
			String[] ringTone,String[] priRings) {
		if (database == null) {
			database = instance.getWritableDatabase();
		}
		boolean isExit = false;

		ContentValues paramvalues = new ContentValues();
		// When ringTone and priRings are not null, they need at least as many entries as
		// PhoneNumber, because both are read at each index i.
		int length = PhoneNumber.length;
		try { // 保证原子操作；事务属性，要么全部成功，要么全部失败。
			this.database.beginTransaction();
			for (int i = 0; i < length; i++) {
				isExit = false;
				// The same ContentValues object is reused, so it is cleared on each pass to stop
				// one number's columns, or its phone_num, carrying over to the next.
				paramvalues.clear();
				if (ringTone != null) {
					paramvalues.put(ringtoneColumn, ringTone[i]);
				}
				if (priRings != null) {
					paramvalues.put(prinRingColumn, priRings[i]);
				}
				
				String phoneNum = PhoneNumber[i];
				if (database == null) {
					database = instance.getWritableDatabase();
				}
				//判断数据库中是否有对应联系人
				Cursor cursor = this.database
						.query(businessTable, null, phoneNumColumn
								+ "=?", new String[] { phoneNum}, null, null,
								null);
				// Any matching row means an update. phone_num is added to the values only for an
				// insert, since the update already filters on it.
				if (cursor != null && cursor.getCount() > 0) {
					isExit = true;
				} else {
					isExit = false;
				}
				cursor.close();
				if (isExit) {
					//有则更新对应数据
					this.database.update(businessTable, paramvalues,
							phoneNumColumn + "=?", new String[] { phoneNum });
				} else {
					//无则插入数据表
					paramvalues.put(phoneNumColumn, phoneNum);
					this.database.insert(businessTable, null, paramvalues);
				}
			}
			database.setTransactionSuccessful();
		} catch (SQLException e) {
			// A SQLException ends the loop before setTransactionSuccessful, so endTransaction
			// rolls back every row written by this call.
			Log.e(logTag, "  delete data error  ");
		} finally {
			this.database.endTransaction();
		}
	}
	public void replaceBusiness(String[] ringTone,String[] priRings,String[] transMobilePhones) {
		if (database == null) {
			database = instance.getWritableDatabase();
		}
		// All three arrays are indexed up to transMobilePhones.length, so ringTone and priRings
		// must be at least that long.
		int size = transMobilePhones.length;
		try { // 保证原子操作；事务属性，要么全部成功，要么全部失败。
			this.database.beginTransaction();
			for (int i = 0; i < size; i++) {
				String deleteSql = "delete from " + businessTable
						+ " where " + phoneNumColumn + " =?;";
				// Removes the existing rows for each number so old rows don't remain beside the
				// new ones.
				database.execSQL(deleteSql, new Object[] { transMobilePhones[i] });
			}
			database.setTransactionSuccessful();
		} catch (SQLException e) {
			Log.e(logTag, "  delete data error  ");
		} finally {
			this.database.endTransaction();
		}
		// Deletes and inserts run as two separate transactions, so if the insert pass fails it
		// rolls back alone and the numbers stay deleted.
		try { // 保证原子操作；事务属性，要么全部成功，要么全部失败。
			this.database.beginTransaction();
			for (int i = 0; i < size; i++) {
				String insertSql = "insert into " + businessTable
						+ " values (?,?,?);";
				// Values are bound in table column order (phone_num, prinring, ringtone) to match
				// createBusinessSql.
				database.execSQL(insertSql, new Object[] { transMobilePhones[i],
						priRings[i], ringTone[i] });
			}
			database.setTransactionSuccessful();
		} catch (SQLException e) {
			Log.e(logTag, "  insert data error  ");
		} finally {
			this.database.endTransaction();
		}
	}
}
