/*
 * Opens and versions the settings SQLite database, and wraps each read and write in one lock
 * shared by all callers. A single instance is created through getInstance and reused. It keeps one
 * SQLiteDatabase in a field and opens it lazily for reading or writing. close() is overridden to
 * do nothing, so the finally blocks that call it leave that connection open, and the cursors
 * returned by the query methods stay readable after the lock is released. The insert, query,
 * delete, update and execute methods catch their exceptions, log or ignore them, and return a
 * neutral value (null, -1, 0 or false) instead of throwing.
 */
package com.melvenia.control.database;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.melvenia.control.util.PrintLog;

public class SettingDBHelper extends SQLiteOpenHelper {

    static final String TAG = "SettingDBHelper";
    //数据库的名称
    public static final String DATABASE_NAME = "caixiang_setting.db";
    /**
     * A zero-length array used only as a monitor. The insert, query, delete, update, execute and
     * clear methods all hold it while they use the database field.
     */
    public static final byte[] btLock = new byte[0];  //并发数据库锁
    /**
     * Passed to SQLiteOpenHelper. Raising it triggers onUpgrade on existing installs, and the
     * switch in onUpgrade handles older versions below it.
     */
    private static final int databaseVersion = 8;
    /**
     * Declared volatile so that the double-checked getInstance publishes a fully built helper to
     * other threads.
     */
    private static volatile SettingDBHelper instance;
    /**
     * The shared connection, reopened by getWritableDB or openReadableDatabase when it is null or
     * closed. Callers of the transaction methods must open it first.
     */
    private SQLiteDatabase database;

    public SettingDBHelper(Context context) {
        super(context, DATABASE_NAME, null, databaseVersion);
    }

    /**
     * Uses double-checked locking. The Context from the first call builds the instance, and
     * contexts passed in later calls are ignored.
     */
    public static SettingDBHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (SettingDBHelper.class) {
                if (instance == null) {
                    instance = new SettingDBHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * Does nothing, so the database held in the field outlives every call that invokes close(),
     * and the cursors handed out by the query methods are not invalidated.
     */
    @Override
    public synchronized void close() {

    }

    /**
     * Under the lock, opens a writable connection, then drops and recreates caixiang_setting,
     * discarding all stored settings. It returns true because clearDataBase returns nothing else,
     * and any exception propagates to the caller.
     */
    public boolean clearSettingDBHelper() {
        Boolean result = false;
        synchronized (btLock) {
            getWritableDB();
            result = clearDataBase(database);
        }
        return result;
    }

    /**
     * 安装app后第一次调用方法
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // IF NOT EXISTS makes a repeat call on an existing database do nothing. Apart from autoid
        // and last_time, every column is text. isfirst alone is NOT NULL with no default, so each
        // insert must supply it. last_time defaults to the local time of the insert.
        String settingTale = "CREATE TABLE IF NOT EXISTS caixiang_setting (autoid integer primary key autoincrement ,isfirst text not null ,afterCalling text default 0 ,contactui text default 1 ,savelogin text default 0 ,galleryguide text default 1 ," +
                "isUpdateContact text default 0 ,showRing text default 1 ,mode text default 7 ,phone_num text default null ,password text default null ,isMatch text default 1 ," +
                "updatemode text default 0 ,loginmode text default 1 ,guidemask text default 1 ,showstyle text default 0 ,username text default null ,signname text default null ," +
                "member text default 0 ,trimMember text default 0 ,diypath text default null ,truck text default 1 ,defaultSystemUrl text default null ," +
                "defaultSystemContentID text default null ,defaultUrl text default null ,isOpenTextTrim text default 0 ,last_time datetime default (datetime('now', 'localtime')) ,shortbind text default 1 ," +
                "woyaoxiu text default 1 ,sendcaiman text default 1 ,serverAddress text default 1 ,clientid text default null ,clientKey text default null );";
        db.execSQL(settingTale);

    }

    /**
     * 数据库降级时的调用方法
     */
    @Override
    @SuppressLint("Override")
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // The helper always opens with databaseVersion, so any downgrade arrives with oldVersion
        // above it. The table is then dropped and recreated, and its rows are lost.
        if (oldVersion > databaseVersion) {

            clearDataBase(db);
        }
    }

    /**
     * Drops and then recreates caixiang_setting on the given connection, and always returns true.
     */
    public boolean clearDataBase(SQLiteDatabase db) {
        updateTable(db, "caixiang_setting");
        onCreate(db);
        return true;
    }

    public void updateTable(SQLiteDatabase db, String tableName) {
        // Only drops the table; clearDataBase recreates it afterwards.
        dropTable(db, tableName);
    }

    /**
     * 删除这个表
     *
     * @param db
     * @param tableName 表名字
     */
    public void dropTable(SQLiteDatabase db, String tableName) {
        // The name is joined into the SQL text as is, so it must be a plain table name.
        String DROP_TABLE = "DROP TABLE IF EXISTS " + tableName;
        db.execSQL(DROP_TABLE);
    }

    /**
     * 升级的时候进行的调用
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        PrintLog.i(TAG, "个人设置中数据库升级了");
        // Each case adds the columns that the old version lacks. Cases 1 to 4 list their columns
        // in full and end with onCreate, which does nothing here because the table already exists.
        // The added columns are varchar(256) or varchar(10), without the defaults that onCreate
        // gives the same columns.
        if (oldVersion < databaseVersion) {
            switch (oldVersion) {
                case 1:
                    db.execSQL("alter table caixiang_setting add column shortbind varchar(256);");
                    db.execSQL("alter table caixiang_setting add column woyaoxiu varchar(256);");
                    db.execSQL("alter table caixiang_setting add column sendcaiman varchar(256);");
                    db.execSQL("alter table caixiang_setting add column diypath varchar(256);");
                    db.execSQL("alter table caixiang_setting add column truck varchar(256);");
                    db.execSQL("alter table caixiang_setting add column defaultSystemUrl varchar(256);");
                    db.execSQL("alter table caixiang_setting add column defaultSystemContentID varchar(256);");
                    db.execSQL("alter table caixiang_setting add column defaultUrl varchar(256);");
                    db.execSQL("alter table caixiang_setting add column isOpenTextTrim varchar(10);");
                    db.execSQL("alter table caixiang_setting add column serverAddress varchar(256);");
                    db.execSQL("alter table caixiang_setting add column clientid varchar(256);");
                    db.execSQL("alter table caixiang_setting add column clientKey varchar(256);");

                    onCreate(db);
                    break;
                case 2:
                    db.execSQL("alter table caixiang_setting add column shortbind varchar(256);");
                    db.execSQL("alter table caixiang_setting add column woyaoxiu varchar(256);");
                    db.execSQL("alter table caixiang_setting add column sendcaiman varchar(256);");
                    db.execSQL("alter table caixiang_setting add column truck varchar(256);");
                    db.execSQL("alter table caixiang_setting add column defaultSystemUrl varchar(256);");
                    db.execSQL("alter table caixiang_setting add column defaultSystemContentID varchar(256);");
                    db.execSQL("alter table caixiang_setting add column defaultUrl varchar(256);");
                    db.execSQL("alter table caixiang_setting add column isOpenTextTrim varchar(10);");
                    db.execSQL("alter table caixiang_setting add column serverAddress varchar(256);");
                    db.execSQL("alter table caixiang_setting add column clientid varchar(256);");
                    db.execSQL("alter table caixiang_setting add column clientKey varchar(256);");
                    onCreate(db);
                    break;
                case 3:
                    db.execSQL("alter table caixiang_setting add column shortbind varchar(256);");
                    db.execSQL("alter table caixiang_setting add column woyaoxiu varchar(256);");
                    db.execSQL("alter table caixiang_setting add column sendcaiman varchar(256);");
                    db.execSQL("alter table caixiang_setting add column defaultSystemUrl varchar(256);");
                    db.execSQL("alter table caixiang_setting add column defaultSystemContentID varchar(256);");
                    db.execSQL("alter table caixiang_setting add column defaultUrl varchar(256);");
                    db.execSQL("alter table caixiang_setting add column isOpenTextTrim varchar(10);");
                    db.execSQL("alter table caixiang_setting add column serverAddress varchar(256);");
                    db.execSQL("alter table caixiang_setting add column clientid varchar(256);");
                    db.execSQL("alter table caixiang_setting add column clientKey varchar(256);");
                    onCreate(db);
                    break;
                case 4:
                    db.execSQL("alter table caixiang_setting add column shortbind varchar(256);");
                    db.execSQL("alter table caixiang_setting add column woyaoxiu varchar(256);");
                    db.execSQL("alter table caixiang_setting add column sendcaiman varchar(256);");
                    db.execSQL("alter table caixiang_setting add column isOpenTextTrim varchar(10);");
                    db.execSQL("alter table caixiang_setting add column serverAddress varchar(256);");
                    db.execSQL("alter table caixiang_setting add column clientid varchar(256);");
                    db.execSQL("alter table caixiang_setting add column clientKey varchar(256);");
                    onCreate(db);
                    break;
                case 5:
                    db.execSQL("alter table caixiang_setting add column shortbind varchar(256);");
                    db.execSQL("alter table caixiang_setting add column woyaoxiu varchar(256);");
                    db.execSQL("alter table caixiang_setting add column sendcaiman varchar(256);");
                // There is no break above, so version 5 continues here. An upgrade from 5 adds
                // shortbind, woyaoxiu and sendcaiman, then serverAddress, then clientid and
                // clientKey. An upgrade from 6 starts at this line.
                case 6:
                    db.execSQL("alter table caixiang_setting add column serverAddress varchar(256);");

                // An upgrade from 7 adds only clientid and clientKey.
                case 7:
                    db.execSQL("alter table caixiang_setting add column clientid varchar(256);");
                    db.execSQL("alter table caixiang_setting add column clientKey varchar(256);");

                    break;
                default:
                    break;
            }
        }
    }

    public void getWritableDB() {

        // Opens a writable connection only when none is held or the held one was closed. An open
        // connection from openReadableDatabase is kept as it is.
        if (database == null || !(database.isOpen())) {

            database = getWritableDatabase();
        }
    }

    private void openReadableDatabase() {
        if (database == null || !database.isOpen()) {
            database = getReadableDatabase();

        }
    }

    /**
     * The transaction calls act on the database field directly and assume it is open.
     * insert(ContentValues) and delete call getWritableDB before them.
     */
    public void beginTransaction() {
        database.beginTransaction();
    }


    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    /**
     * 结束事物
     */
    public void endTransaction() {
        database.endTransaction();
    }


    /**
     * Runs the insert in its own transaction under the lock. The result stays -1 when an exception
     * is caught; otherwise it is the row id returned by the insert.
     */
    public long insert(ContentValues values, String table) {

        long result = -1;
        try {
            synchronized (btLock) {
                try {
                    getWritableDB();
                    beginTransaction();
                    result = database.insert(table, null, values);
                    setTransactionSuccessful();
                } catch (SQLException e) {
                    PrintLog.i(TAG, "数据库异常被锁了" + e.toString());
                } finally {

                    // endTransaction commits only if setTransactionSuccessful was reached;
                    // otherwise the insert is rolled back.
                    endTransaction();
                    close();
                }
            }
        } catch (Exception e) {


        }
        return result;
    }

    /**
     * Runs any SQL, not only inserts, and returns false when it failed.
     */
    public Boolean insert(String sql) {
        boolean result = false;
        try {
            synchronized (btLock) {
                try {
                    getWritableDB();
                    database.execSQL(sql);
                    result = true;
                } catch (Exception e) {
                    PrintLog.i(TAG, "数据库异常被锁了" + e.toString());
                } finally {
                    close();
                }
            }
        } catch (Exception e) {

        }
        return result;
    }

    public Cursor query(String table, String[] columns) {
        Cursor cursor = null;
        try {
            synchronized (btLock) {
                openReadableDatabase();
                try {
                    cursor = database.query(table, columns, null, null, null, null, null);
                    // The cursor is returned on its first row. For an empty result it sits after
                    // the last row instead.
                    cursor.moveToFirst();

                } catch (SQLException e) {
                    // Only SQLException is caught here. Other exceptions reach the outer catch,
                    // and if the query itself threw, null is returned.
                    PrintLog.i(TAG, "数据库异常被锁了" + e.toString());
                } finally {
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
                openReadableDatabase();
                try {
                    // The selection is null, so every row is read, in the order given by orderBy.
                    cursor = database.query(table, columns, null, null, null, null, orderBy);
                    cursor.moveToFirst();

                } catch (SQLException e) {
                    PrintLog.i(TAG, "数据库异常被锁了" + e.toString());
                } finally {
                    close();
                }
            }
        } catch (Exception e) {

        }
        return cursor;
    }

    public Cursor query(String table, String[] columns, String wherecause,
                        String[] values) {
        Cursor cursor = null;
        try {
            synchronized (btLock) {
                openReadableDatabase();
                try {
                    // values bind in order to the ? placeholders in wherecause.
                    cursor = database.query(table, columns, wherecause, values,
                            null, null, null);
                    cursor.moveToFirst();
                } catch (SQLException e) {
                    PrintLog.i(TAG, "数据库异常被锁了" + e.toString());
                } finally {

                    close();
                }
            }
        } catch (Exception e) {
        }
        return cursor;
    }

    public Cursor query(String table, String[] columns, String whereClause, String[] selectionArgs, String orderBy) {
        Cursor cursor = null;
        try {
            synchronized (btLock) {
                openReadableDatabase();
                try {
                    cursor = database.query(table, columns, whereClause, selectionArgs, null, null, orderBy);
                    cursor.moveToFirst();
                } catch (Exception e) {
                    PrintLog.i(TAG, "数据库异常被锁了" + e.toString());
                } finally {

                    close();
                }
            }
        } catch (Exception e) {

        }
        return cursor;
    }

    /**
     * The parameter order differs from SQLiteDatabase.query: columns comes before table, and the
     * call below puts them back in the library's order.
     */
    public Cursor query(String[] columns, String table, String selection, String[] selectionArgs, String groupBy, String having, String orderBy) {
        Cursor cursor = null;
        try {
            synchronized (btLock) {
                openReadableDatabase();
                try {
                    cursor = database.query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
                    cursor.moveToFirst();
                } catch (Exception e) {
                    PrintLog.i(TAG, "数据库异常被锁了" + e.toString());
                } finally {
                    close();
                }
            }
        } catch (Exception e) {

        }
        return cursor;
    }


    public Cursor queryBySql(String strSql, String[] values) {
        Cursor cursor = null;
        try {
            synchronized (btLock) {
                openReadableDatabase();
                try {
                    // Raw SQL; values supplies the ? arguments.
                    cursor = database.rawQuery(strSql, values);
                    cursor.moveToFirst();
                } catch (SQLException e) {
                    PrintLog.i(TAG, "数据库异常被锁了" + e.toString());
                } finally {
                    close();
                }
            }
        } catch (Exception e) {

        }
        return cursor;
    }

    public Cursor queryBySql(String strSql) {
        Cursor cursor = null;
        try {
            synchronized (btLock) {
                openReadableDatabase();
                try {
                    // Behaves like the two-argument queryBySql with no arguments bound.
                    cursor = database.rawQuery(strSql, null);
                    cursor.moveToFirst();
                } catch (SQLException e) {
                    PrintLog.i(TAG, "数据库异常被锁了" + e.toString());
                } finally {
                    close();
                }
            }
        } catch (Exception e) {

        }
        return cursor;
    }

    /**
     * Executes one statement that returns no rows. Failures are logged or ignored, and the caller
     * is not told.
     */
    public void excute(String sql) {
        try {
            synchronized (btLock) {
                try {
                    getWritableDB();
                    database.execSQL(sql);
                } catch (SQLException e) {
                    PrintLog.i(TAG, "数据库异常被锁了" + e.toString());
                } finally {
                    close();
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Deletes inside a transaction. Any exception sets the count back to 0, and endTransaction
     * then rolls the delete back because setTransactionSuccessful was not reached.
     */
    public int delete(String table, String whereClause, String[] whereArgs) {
        int result = 0;
        try {
            synchronized (btLock) {
                try {
                    getWritableDB();
                    beginTransaction();
                    result = database.delete(table, whereClause, whereArgs);
                    setTransactionSuccessful();
                } catch (Exception e) {
                    PrintLog.i(TAG, "数据库异常被锁了" + e.toString());
                    result = 0;
                } finally {
                    endTransaction();
                    close();
                }
            }
        } catch (Exception e) {

        }
        return result;
    }

    /**
     * Updates without a transaction. Returns the number of rows changed, or 0 when no row matched
     * or an exception was caught.
     */
    public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
        int rowid = 0;
        try {
            synchronized (btLock) {
                try {
                    getWritableDB();
                    rowid = database.update(table, values, whereClause, whereArgs);
                } catch (SQLException e) {
                    PrintLog.i(TAG, "数据库异常被锁了" + e.toString());
                } finally {
                    close();
                }
            }
        } catch (Exception e) {
            rowid = 0;
        }
        return rowid;
    }
}
