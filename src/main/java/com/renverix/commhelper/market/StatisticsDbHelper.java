/*
 * Keeps one row of usage counters per day in a local SQLite table and hands finished days out for
 * upload. incrementColumn creates today's row on first use, filling in device, version and phone
 * details, then adds to one counter column. getUnuploadedData reads every earlier day that is not
 * yet flagged, and markUploaded sets that flag for a given day. All methods share one static
 * connection obtained through getDatabase, which reopens it whenever it has been closed, and the
 * helper itself is a process-wide singleton built on the application context.
 */
package com.renverix.commhelper.market;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.bean.statistics.StatisticasDataBean;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.DateUtils;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.b.a.telecom.Logger;

import java.util.ArrayList;

public final class StatisticsDbHelper extends SQLiteOpenHelper {
  /**
   * Shared connection that incrementColumn may close mid-call, so every access goes through
   * getDatabase rather than using this field directly.
   */
  private static SQLiteDatabase database;
  private static StatisticsDbHelper instance;
  private final String tag = getClass().getSimpleName();
  private StringBuilder sqlBuilder = null;

  private StatisticsDbHelper() {
    super(CommHelperApp.appContext, "statistics.db", null, 1);
  }

  public static synchronized StatisticsDbHelper getInstance() {
    if (instance == null)
      instance = new StatisticsDbHelper();
    return instance;
  }

  private static void closeCursor(Cursor cursor) {
    try {
      if ((cursor != null) && (!cursor.isClosed()))
        cursor.close();
      return;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Reopens through getWritableDatabase whenever the cached handle is missing or closed, which is
   * what lets the update in incrementColumn run right after the connection was closed above it.
   */
  private SQLiteDatabase getDatabase() {
    if ((database == null) || (!database.isOpen()))
      database = getWritableDatabase();
    return database;
  }

  /**
   * column is spliced into the SQL text, so it must name one of the counter columns created in
   * onCreate; num is added to the stored value. Example: incrementColumn("dialNum", 2) on a new
   * day inserts today's row with dialNum at its default of 0, then the update raises it to 2.
   */
  public final void incrementColumn(String column, int num) {
	  String today = DateUtils.getToday();
	  try {
		  Cursor cursor = getDatabase()
				  .rawQuery("select * from statistics_data where statisticsTime = ?",
						  new String[]{today});
		  boolean haveCursor = false;
		  if (cursor != null) {
			  // A count of zero means today's row does not exist yet and must be inserted before
			  // the update can match it.
			  if (cursor.getCount() <= 0) {
				  ContentValues cv = new ContentValues();
				  cv.put("statisticsTime", today);
				  cv.put("deviceId", PhoneInfoUtils.getImei());
				  cv.put("version", CommonUtil.getVersionName());
				  cv.put("phone", PhoneInfoUtils.getLoginPhoneNum());
				  // Columns not put here take their DEFAULT 0, including isipload, so a new row
				  // starts as not uploaded.
				  this.getDatabase().insert("statistics_data",null, cv);
				  haveCursor = false;
			  } else {
				  haveCursor = true;
			  }
		  }
		  closeCursor(cursor);
		  // the database is only closed when today's row did not exist yet
		  if(!haveCursor){
			  try {
				  if (database != null && database.isOpen()) {
					  database.close();
				  }
			  } catch(Exception e) {
				  e.printStackTrace();
			  }
			}
	  } catch(Exception e) {
	  }
     // The update runs whether or not the lookup and insert above succeeded; if today's row is
     // still missing, it matches nothing and no count is recorded.
     try {
    	 String sql="update statistics_data set " + column + "=" + column + "+"
    	  		 + num + " where statisticsTime=?";
		  this.getDatabase().execSQL(sql, new String[]{today});
	} catch (Exception e) {
		e.printStackTrace();
	}
  }

  /**
   * Returns null rather than an empty list when nothing matches or the query throws, so callers
   * must check for null. Today's row is left out because incrementColumn may still change it.
   */
  public final ArrayList<StatisticasDataBean> getUnuploadedData() {
    Cursor cursor = null;
    ArrayList<StatisticasDataBean> rows = null;
    try {
      // isipload = 0 picks rows not yet passed to markUploaded, and the date test skips today's
      // row.
      cursor = getDatabase().query("statistics_data",null, "isipload= 0 and statisticsTime  <> ?", new String[]{DateUtils.getToday()}, null, null, null);
      if ((cursor != null) && (cursor.getCount() > 0)) {
    	  rows = new ArrayList<StatisticasDataBean>(cursor.getCount());
    	  while (cursor.moveToNext()) {
    		  StatisticasDataBean ud = new StatisticasDataBean();
    		  ud.setDeviceId(cursor.getString(cursor.getColumnIndex("deviceId")));
    		  ud.setPhone(cursor.getString(cursor.getColumnIndex("phone")));
    		  ud.setVersion(cursor.getString(cursor.getColumnIndex("version")));
    		  ud.setStatisticsTime(cursor.getString(cursor.getColumnIndex("statisticsTime")));
    		  ud.setDialNum(cursor.getInt(cursor.getColumnIndex("dialNum")));
    		  ud.setBillQueryNum(cursor.getInt(cursor.getColumnIndex("billQueryNum")));
    		  ud.setTrafficQueryNum(cursor.getInt(cursor.getColumnIndex("trafficQueryNum")));
    		  ud.setNetQueryNum(cursor.getInt(cursor.getColumnIndex("netQueryNum")));
    		  ud.setAppQueryNum(cursor.getInt(cursor.getColumnIndex("appQueryNum")));
    		  ud.setWlanQueryNum(cursor.getInt(cursor.getColumnIndex("wlanQueryNum")));
    		  ud.setRingClickNum(cursor.getInt(cursor.getColumnIndex("ringClickNum")));
    		  ud.setColorClickNum(cursor.getInt(cursor.getColumnIndex("colorClickNum")));
    		  ud.setEmailClickNum(cursor.getInt(cursor.getColumnIndex("emailClickNum")));
    		  ud.setDhtClickNum(cursor.getInt(cursor.getColumnIndex("dhtClickNum")));
    		  ud.setCaiyunClickNum(cursor.getInt(cursor.getColumnIndex("caiyunClickNum")));
    		  ud.setSmsChooseClickNum(cursor.getInt(cursor.getColumnIndex("smsChooseClickNum")));
    		  ud.setPrinofenSendNum(cursor.getInt(cursor.getColumnIndex("prinofenSendNum")));
    		  ud.setCityClickNum(cursor.getInt(cursor.getColumnIndex("cityClickNum")));
    		  ud.setGameClickNum(cursor.getInt(cursor.getColumnIndex("gameClickNum")));
    		  ud.setSetClickNum(cursor.getInt(cursor.getColumnIndex("setClickNum")));
    		  ud.setScenarioClickNum(cursor.getInt(cursor.getColumnIndex("scenarioClickNum")));
    		  ud.setSmsSendNum(cursor.getInt(cursor.getColumnIndex("smsSendNum")));
    		  ud.setSkinsetClickNum(cursor.getInt(cursor.getColumnIndex("skinsetClickNum")));
    		  ud.setFeedbackClickNum(cursor.getInt(cursor.getColumnIndex("feedbackClickNum")));
    		  ud.setShareClickNum(cursor.getInt(cursor.getColumnIndex("shareClickNum")));
    		  // Always 0 here because of the query filter.
    		  ud.setIsUpload(cursor.getInt(cursor.getColumnIndex("isipload")));
			  ud.setNicknameSmsSendNum(cursor.getInt(cursor.getColumnIndex("nicknameSmsSendNum")));
			  ud.setSmsmultisendBtnClickNum(cursor.getInt(cursor.getColumnIndex("smsmultisendBtnClickNum")));
			  rows.add(ud);
		  }
	  }
    } catch (Exception e) {
      e.printStackTrace();
      Logger.error("qiup", e.getMessage());
    } finally {
      // The cursor is closed on both success and failure, while the shared connection stays open
      // for later calls.
      closeCursor(cursor);
    }
    return rows;
  }

  /**
   * day must match statisticsTime exactly as stored, which is the DateUtils.getToday
   * format. Failures are only printed.
   */
  public final void markUploaded(String day) {
    try {
      // A day that matches no row is not an error; the statement simply changes nothing.
      getDatabase().execSQL("update statistics_data set " + "isipload" + "= 1  where statisticsTime" + "=?", new String[] { day });
      return;
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public final void onCreate(SQLiteDatabase database) {
    // Column names here must match those read in getUnuploadedData and those passed to
    // incrementColumn. The table has no key, so the single row per day is kept only by
    // incrementColumn checking before it inserts.
    sqlBuilder = new StringBuilder();
    sqlBuilder.append("create table statistics_data ( ");
    sqlBuilder.append("statisticsTime  TEXT,");
    sqlBuilder.append("deviceId  TEXT,");
    sqlBuilder.append("version  TEXT,");
    sqlBuilder.append("phone  TEXT,");
    sqlBuilder.append("dialNum  INTEGER DEFAULT 0 ,");
    sqlBuilder.append("billQueryNum  INTEGER DEFAULT 0 ,");
    sqlBuilder.append("trafficQueryNum  INTEGER DEFAULT 0 ,");
    sqlBuilder.append("netQueryNum  INTEGER DEFAULT 0 ,");
    sqlBuilder.append("appQueryNum  INTEGER DEFAULT 0 ,");
    sqlBuilder.append("wlanQueryNum  INTEGER DEFAULT 0 ,");
    sqlBuilder.append("ringClickNum  INTEGER DEFAULT 0 ,");
    sqlBuilder.append("colorClickNum  INTEGER DEFAULT 0 ,");
    sqlBuilder.append("emailClickNum  INTEGER DEFAULT 0 ,");
    sqlBuilder.append("dhtClickNum  INTEGER DEFAULT 0 ,");
    sqlBuilder.append("caiyunClickNum  INTEGER DEFAULT 0 ,");
    sqlBuilder.append("smsChooseClickNum  INTEGER DEFAULT 0 ,");
    sqlBuilder.append("prinofenSendNum  INTEGER DEFAULT 0 ,");
    sqlBuilder.append("cityClickNum  INTEGER DEFAULT 0 ,");
    sqlBuilder.append("gameClickNum  INTEGER DEFAULT 0 ,");
    sqlBuilder.append("setClickNum  INTEGER DEFAULT 0 ,");
    sqlBuilder.append("scenarioClickNum  INTEGER DEFAULT 0 ,");
    sqlBuilder.append("smsSendNum  INTEGER DEFAULT 0 ,");
	sqlBuilder.append("nicknameSmsSendNum  INTEGER DEFAULT 0 ,");
	sqlBuilder.append("smsmultisendBtnClickNum  INTEGER DEFAULT 0 ,");
    sqlBuilder.append("skinsetClickNum  INTEGER DEFAULT 0 ,");
    sqlBuilder.append("feedbackClickNum  INTEGER DEFAULT 0 ,");
    sqlBuilder.append("shareClickNum  INTEGER DEFAULT 0 ,");
    sqlBuilder.append("isipload  INTEGER DEFAULT 0 ");
    sqlBuilder.append(")");
    database.execSQL(sqlBuilder.toString());
    sqlBuilder = null;
  }

  /**
   * With the schema at version 1 this is not called; any later schema change would need handling
   * here.
   */
  @Override
  public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
  }
}
