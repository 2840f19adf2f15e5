/*
 * Owns the single SQLiteOpenHelper for the app's database file. It builds eight tables on first
 * creation and drops and rebuilds tables when the schema version changes. Its data helpers each
 * take btLock, open the shared connection in the database field on demand, and log failures
 * instead of throwing them. Read helpers return a cursor already moved to its first row, or null
 * when the query call itself fails; write helpers return a row id, a count or a flag. close() is
 * overridden so the connection is never closed, which keeps returned cursors usable after the lock
 * is released.
 */
package com.melvenia.control.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.melvenia.control.util.PrintLog;

/**
 * 实现SQLite Helper
 *
 */
public class DBHelper extends SQLiteOpenHelper {
	private static final String LOG_TAG = "databaselog";
	public static final String DATABASE_NAME = "caixiang.db";
	/**
	 * Raising this value makes SQLiteOpenHelper call onUpgrade with the stored version as
	 * oldVersion; a stored version above it leads to onDowngrade.
	 */
	private static final int DATABASE_VERSION = 10;
	static final String TAG = "DBHelper";

	/**
	 * Shared connection for every helper method, fetched by getWritableDB or getReadableDB when it
	 * is null or has been closed.
	 */
	private SQLiteDatabase database;

	/**
	 * volatile so the double-checked lock in getInstance hands other threads a fully built helper.
	 */
	private static volatile DBHelper instance;

	private DBHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	/**
	 * Only the first call's context is used; later calls return the existing helper and ignore
	 * their argument.
	 */
	public static DBHelper getInstance(Context context) {
		if (instance == null) {
			synchronized (DBHelper.class) {
				if (instance == null) {
					instance = new DBHelper(context);
				}
			}
		}
		return instance;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// Every statement uses IF NOT EXISTS, so onUpgrade and clearDataBase can call this again
		// to create only the tables that were dropped or are new, leaving the rest and their rows
		// intact.
		db.execSQL("CREATE TABLE IF NOT EXISTS contact_info (autoid text primary key, " +
		/**
		 * 联系号码
		 */
		" contactnum text default null, " +

		/**
		 * 联系人名字
		 */
		" contactname text default null, " +

		/**
		 * 系统默认名字
		 */
		" defaultcontactnum text default null, " +

		/**
		 * 联系人ID
		 */
		" contactid text default null, " +

		/**
		 * 手机联系人还是好友
		 */
		" statu text default null, " +

		/**
		 * 人群类型
		 */
		" type text default null, " +
		/**
		 * 拼音
		 */
		" namepinyin text default null, " +
		/**
		 * 头像存储路劲
		 */
		" photouri text default null," +
		/**
		 * 短号
		 */
		" shortnum text default null," +
		/**
		 * 时间
		 */
		" set_time datetime default(datetime('now', 'localtime')));");

		//彩象秀场表
		db.execSQL("CREATE TABLE IF NOT EXISTS caixiang_showing (autoid integer primary key autoincrement "
		+",missdn text not null "
		+",cid text not null "
		+",set_date text default null "
		+ ",guo_qi_date text default null "
		+ ",greeting text default null "
		+ ",url text not null "
		+ ",start_time text default null "
		+ ",end_time text default null "
		+ ",show_method text not null "
		+ ",uid text not null "
		+ ",thum_url text not null "
		+ ",last_time datetime default (datetime('now', 'localtime')) );");

		//单号设置的彩象表
		db.execSQL("CREATE TABLE IF NOT EXISTS caixiang_sinceshow (autoid integer primary key autoincrement "
		+",missdn text default null "
		+",cid text not null "
		+",url text not null "
		+",thum_url text not null "
		+ ",set_date text default null "
		+ ",guo_qi_date text default null "
		+ ",greeting text default null "
		+ ",start_time text default null "
		+ ",end_time text default null "
		+ ",show_method text not null "
		+ ",uid text not null "
		+ ",description text not null "
		+ ",iscurrent text default null "
		+ ",isgif text default null "
		+ ",last_time datetime default (datetime('now', 'localtime')) );");


		//群组设置的彩象表
		db.execSQL("CREATE TABLE IF NOT EXISTS caixiang_groupshow (autoid integer primary key autoincrement "
		+",missdn text default null "
		+",gid text not null "
		+",cid text not null "
		+ ",url text not null "
		+",thum_url text not null "
		+ ",set_date text default null "
		+ ",guo_qi_date text default null "
		+ ",greeting text default null "
		+ ",start_time text default null "
		+ ",end_time text default null "
		+ ",show_method text not null "
		+ ",uid text not null "
		+ ",description text not null "
		+ ",iscurrent text default null "
		+ ",isgif text default null "
		+ ",last_time datetime default (datetime('now', 'localtime')) );");


		db.execSQL("CREATE TABLE IF NOT EXISTS filedownlog (" +
				"id integer primary key autoincrement," +
				"videoid INTEGER, " +//视频id
				"downpath varchar(100), " +//下载路径
				"threadid INTEGER, " +//下载的线程id
				"downlength INTEGER)");//已经下载的字节数

		db.execSQL("CREATE TABLE IF NOT EXISTS videotable (" +//与视频下载记录相关联的视频表
				"id integer primary key autoincrement," +
				"videoid varchar(100)," +
				"filepath varchar(100)," +
				"posterurl varchar(100)," +
				"crstype varchar(100)," +
				"crsname varchar(100)," +
				"downloadtime varchar(100))");
		db.execSQL("CREATE TABLE IF NOT EXISTS apk_upgrade_data (" +
				"id integer primary key autoincrement," +
				"threadid INTEGER," +//下载的线程id
				"downlength INTEGER," +//已经下载的字节数
			    "downloadurl varchar," +
			    "version varchar)"
		);


		//彩音秀场表
		db.execSQL("CREATE TABLE IF NOT EXISTS caiyin_showing (autoid integer primary key autoincrement "
		+",uid text not null "
		+",missdn text not null "
		+",cid text not null "
		+",priority text default 1 "		//优先级
		+",settingId text default null "		//设置id
		+ ",dateType text default 1 "		//时间选项
		+ ",settingWeek text default null "	//周
		+ ",settingStartDate text default 19700101 "
		+ ",settingEndDate text default 29700101 "
		+ ",settingStartTime text default 000000 "
		+ ",settingEndTime text default 240000 "	//设置结束时间
		+ ",timing text default 0 "	//定时器
		+ ",greeting text default null "
		+ ",url text not null "
		+ ",posterUrl text not null "
		+ ",last_time datetime default (datetime('now', 'localtime')) );");
	}

	@Override
	public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		// SQLiteOpenHelper calls onDowngrade only when the stored version is above
		// DATABASE_VERSION, so this branch drops and recreates every table, losing all rows.
		if (oldVersion>DATABASE_VERSION) {
			clearDataBase(db);
		}
	}

	/**
	 * 清除数据库中所有的表
	 */
	public boolean clearDataBase(SQLiteDatabase db) {
		// Drops the eight tables onCreate makes, then recreates them empty; the result is true
		// unless a statement throws.
		updateTable(db, "contact_info");
		updateTable(db, "caixiang_showing");
		updateTable(db,"caixiang_sinceshow");
		updateTable(db,"caixiang_groupshow");
		updateTable(db,"filedownlog");
		updateTable(db,"videotable");
		updateTable(db,"apk_upgrade_data");
		updateTable(db, "caiyin_showing");
		onCreate(db);
		return true;
	}

	/**
	 * 清空数据库DBHelper
	 */
	public boolean clearDBHelper() {
		// Takes btLock so no helper method uses the connection while its tables are dropped and
		// rebuilt. getWritableDB must run first because clearDataBase works on the database field.
		Boolean tag = false;
		synchronized (btLock) {
			getWritableDB();
			tag = clearDataBase(this.database);
		}
		return tag;
	}

	/**
	 * 根据表名参数删除指定的表
	 */
	public void updateTable(SQLiteDatabase db, String table) {
		// Only drops the table; recreating it is left to a later onCreate call.
		dropTable(db, table);
	}

	public void dropTable(SQLiteDatabase db, String table) {
		// The name is concatenated into the SQL, so it must be a plain table name. IF EXISTS makes
		// dropping a missing table a no-op.
		db.execSQL("DROP TABLE IF EXISTS " + table);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		PrintLog.i(TAG,"升级数据库了newVersion="+newVersion+"  oldVersion="+oldVersion);

		// Versions 1 to 5 drop all tables so that onCreate rebuilds them empty. Version 9 changes
		// nothing here but still reaches onCreate, which creates any table still missing, such as
		// caiyin_showing.
		if(oldVersion<DATABASE_VERSION){
			switch (oldVersion) {
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
					updateTable(db, "contact_info");
					updateTable(db, "caixiang_showing");
					updateTable(db, "caixiang_sinceshow");
					updateTable(db, "caixiang_setting");
					updateTable(db, "caixiang_groupshow");
					updateTable(db, "filedownlog");
					updateTable(db, "videotable");
					updateTable(db, "apk_upgrade_data");
					break;
				// Example: from version 6, contact_info is dropped and rebuilt by onCreate with
				// its shortnum column, so only caixiang_showing needs an ALTER.
				case 6:
					updateTable(db, "contact_info");
					db.execSQL("alter table caixiang_showing add column thum_url varchar(256);");
					break;
				case 7:
					db.execSQL("alter table caixiang_showing add column thum_url varchar(256);");
				// There is no break before this case, so upgrading from 7 runs both ALTER
				// statements and upgrading from 8 runs only the shortnum one.
				case 8:
					db.execSQL("alter table contact_info add column shortnum varchar(256);");
					break;
				case 9:
					break;
				default:
					// Any other old version below 10 leaves the schema untouched and skips
					// onCreate.
					return;
			}
			onCreate(db);
		}
	}

	public void getWritableDB() {
		// Reuses the open connection; a new one is fetched only when none exists yet or the
		// previous one was closed.
		if (database == null || !database.isOpen()) {
			database = getWritableDatabase();
		}
	}

	private void getReadableDB() {
		if (database == null || !database.isOpen()) {
			database = getReadableDatabase();
		}
	}

	/**
	 * These three act on the database field directly, so getWritableDB must run first or they
	 * throw NullPointerException. endTransaction commits only if setTransactionSuccessful was
	 * called after beginTransaction.
	 */
	public void beginTransaction() {
		database.beginTransaction();
	}

	public void setTransactionSuccessful() {
		database.setTransactionSuccessful();
	}

	public void endTransaction() {
		database.endTransaction();
	}

	// 不关闭数据库，连接保持打开
	@Override
	public void close() {
	}

	/**
	 * Zero-length array used only as a monitor. Every data helper below synchronizes on it, so at
	 * most one of them touches the connection at a time.
	 */
	public final static byte[] btLock = new byte[0];

	public long insert(ContentValues values, String table) {
		// Stays -1 if the insert throws. SQLiteDatabase.insert also returns -1 on its own failure
		// and otherwise the new row id.
		long flag = -1;
		try {
			synchronized (btLock) {
				try {
					getWritableDB();
					beginTransaction();
					flag = database.insert(table, null, values);
					setTransactionSuccessful();
				} catch (SQLException e) {
					PrintLog.i("DBHelper", "数据库异常被锁了" + e.toString());
				} finally {
					// In finally so the transaction opened above always ends, and is rolled back
					// when setTransactionSuccessful was not reached.
					endTransaction();
					close();
				}
			}
		} catch (Exception e) {
		}
		return flag;
	}

	/**
	 * Returns false when execSQL fails; the failure is also logged.
	 */
	public Boolean insert(String sql) {
		Boolean result = true;
		try {
			synchronized (btLock) {
				try {
					getWritableDB();
					database.execSQL(sql);
				} catch (Exception e) {
					result = false;
					PrintLog.i("DBHelper", "数据库异常被锁了" + e.toString());
				} finally {
					close();
				}
			}
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * Null selection, group, having and order return every row of the table, and a null columns
	 * array returns every column.
	 */
	public Cursor query(String table, String[] columns) {
		Cursor cursor = null;
		try {
			synchronized (btLock) {
				getReadableDB();
				try {
					cursor = database.query(table, columns, null, null, null, null, null);
					cursor.moveToFirst();
				} catch (SQLException e) {
					PrintLog.i("DBHelper", "数据库异常被锁了" + e.toString());
					// Only this overload closes the cursor and returns null after an SQLException;
					// the others return whatever cursor was built.
					if (cursor != null) {
						cursor.close();
						cursor = null;
					}
				} finally {
					// The empty close() leaves the connection open, so the returned cursor can
					// still be read after the lock is released; the caller must close the cursor.
					close();
				}
			}
		} catch (Exception e) {
		}
		return cursor;
	}

	public Cursor query(String table, String[] columns, String orderBy) {
		Cursor cursor = null;
		try {
			synchronized (btLock) {
				getReadableDB();
				try {
					cursor = database.query(table, columns, null, null, null, null, orderBy);
					cursor.moveToFirst();
				} catch (SQLException e) {
					PrintLog.i("DBHelper", "数据库异常被锁了" + e.toString());
				} finally {
					close();
				}
			}
		} catch (Exception e) {
		}
		return cursor;
	}

	public Cursor query(String table, String[] columns, String selection, String[] selectionArgs) {
		Cursor cursor = null;
		try {
			synchronized (btLock) {
				getReadableDB();
				try {
					cursor = database.query(table, columns, selection, selectionArgs, null, null, null);
					cursor.moveToFirst();
				} catch (SQLException e) {
					PrintLog.i("DBHelper", "数据库异常被锁了" + e.toString());
				} finally {
					close();
				}

			}
		} catch (Exception e) {
		}
		return cursor;
	}

	public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String orderBy) {
		Cursor cursor = null;
		try {
			synchronized (btLock) {
				getReadableDB();
				try {
					cursor = database.query(table, columns, selection, selectionArgs, null, null, orderBy);
					cursor.moveToFirst();
				} catch (Exception e) {
					PrintLog.i("DBHelper", "数据库异常被锁了" + e.toString());
				} finally {
					close();
				}
			}
		} catch (Exception e) {
		}
		return cursor;
	}

	/**
	 * The column array comes before the table name here, the reverse of the other overloads;
	 * IDBStrategy's grouped getListByFilter calls it in this order.
	 */
	public Cursor query(String[] columns, String table, String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {
		Cursor cursor = null;
		try {
			synchronized (btLock) {
				getReadableDB();
				try {
					cursor = database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
					cursor.moveToFirst();
				} catch (Exception e) {
					PrintLog.i("DBHelper", "数据库异常被锁了" + e.toString());
				} finally {
					close();
				}
			}
		} catch (Exception e) {
		}
		return cursor;
	}

	public Cursor queryBySql(String sql, String[] selectionArgs) {
		Cursor cursor = null;
		try {
			synchronized (btLock) {
				getReadableDB();
				try {
					// selectionArgs bind in order to the ? placeholders in sql; null is allowed
					// when sql has none.
					cursor = database.rawQuery(sql, selectionArgs);
					cursor.moveToFirst();
				} catch (SQLException e) {
					PrintLog.i("DBHelper", "数据库异常被锁了" + e.toString());
				} finally {
					close();
				}

			}
		} catch (Exception e) {
		}
		return cursor;
	}

	public Cursor queryBySql(String sql) {
		Cursor cursor = null;
		try {
			synchronized (btLock) {
				getReadableDB();
				try {
					cursor = database.rawQuery(sql, null);
					cursor.moveToFirst();
				} catch (SQLException e) {
					PrintLog.i("DBHelper", "数据库异常被锁了" + e.toString());
				} finally {
					close();
				}
			}
		} catch (Exception e) {
		}
		return cursor;

	}

	/**
	 * Failures are only logged, so callers get no sign that the statement did not run.
	 */
	public void excute(String sql) {
		try {
			synchronized (btLock) {
				try {
					getWritableDB();
					database.execSQL(sql);
				} catch (SQLException e) {
					PrintLog.i("DBHelper", "数据库异常被锁了" + e.toString());
				} finally {
					close();
				}
			}
		} catch (Exception e) {
		}

	}

	public int delete(String table, String whereClause, String[] whereArgs) {
		int result = 0;
		try {
			synchronized (btLock) {
				try {
					getWritableDB();
					beginTransaction();
					// Returns the number of rows removed, and a null whereClause removes every
					// row. The transaction makes the delete all-or-nothing, and any exception
					// leaves result at 0.
					result = database.delete(table, whereClause, whereArgs);
					setTransactionSuccessful();
				} catch (Exception e) {
					PrintLog.i("DBHelper", "数据库异常被锁了" + e.toString());
				} finally {
					endTransaction();
					close();
				}
			}
		} catch (Exception e) {
		}
		return result;

	}

	public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
		int result = 0;
		try {
			synchronized (btLock) {
				try {
					getWritableDB();
					// Unlike insert and delete, this write runs without an explicit transaction.
					// The result is the count of changed rows, or 0 if an SQLException is caught.
					result = database.update(table, values, whereClause, whereArgs);
				} catch (SQLException e) {
					PrintLog.i("DBHelper", "数据库异常被锁了" + e.toString());
				} finally {
					close();
				}
			}
		} catch (Exception e) {
		}
		return result;
	}
}
