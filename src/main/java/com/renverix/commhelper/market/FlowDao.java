/*
 * Stores and aggregates network traffic counters in a SQLite database with two tables: table1
 * holds device-wide upload and download bytes per date and connection count, and tabapp holds
 * per-package receive and send bytes per date and boot value. The write methods turn cumulative
 * counters into per-period rows by subtracting what earlier rows of the same connection or boot id
 * already stored, and on the very first write they add negated baseline rows so that sums start
 * from zero. Both tables replace a row on a duplicate key, so repeated writes for the same period
 * overwrite rather than add. The read methods sum these rows for display, and every static method
 * goes through the shared helper, so getInstance must have run first.
 */
package com.renverix.commhelper.market;

import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.util.DateUtils;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.netmonitor.Share;
import com.renverix.commhelper.util.netmonitor.TrafficMonitoring;

import java.util.List;

/**
 * 流量数据库操作
 */
public class FlowDao {
	private static final String TAG = FlowDao.class.getSimpleName();
	/**
	 * Shared by all static methods; it is set only by the constructor or FlowDbHelper.getInstance,
	 * so calling a static method before either throws a NullPointerException.
	 */
	private static FlowDbHelper dbHelper = null;
	private static FlowDao dao = null;
	private FlowDao() {
		dbHelper = FlowDbHelper.getInstance();
	}
	public static FlowDao getInstance(){
		if(dao == null){
			dao = new FlowDao();
		}
		return dao;
	}

	/**
	 * Column expression giving the first seven characters of netDate, used as the month key.
	 */
	private final String netMonthsColumns = "substr(netDate,1,7) as netmonths";// 月标签
	/**
	 * Column expression joining the formatted earliest and latest netDate of a group into one
	 * range label.
	 */
	private final String itemDateColumns = "(strftime('%m月%d日',min (netDate)))||' - '||(strftime('%m月%d日',max "+"(netDate))) as itemDate";
	private final String appKeyWhere = "netDate" + "<>?" + "boot" + "=?" + "packna" + "=?";
	private final String appType = "APP";
	/**
	 * Bytes per megabyte: 1024 × 1024 = 1,048,576.
	 */
	private final float megabyteDivisor = 1024f * 1024;
	
	/**
	 * 流量数据库
	 */
	public static final class FlowDbHelper extends SQLiteOpenHelper {
		
		private static final String DATABASE_NAME = "Flow.db";
		/**
		 * Raising this value makes onUpgrade drop and recreate both tables, discarding all stored
		 * traffic.
		 */
		private static final int DATABASE_VERSION = 20121120;
		
		private FlowDbHelper(Context context) {
			super(context, DATABASE_NAME, null, DATABASE_VERSION);
		}
		
		public static synchronized FlowDbHelper getInstance() {
			if (dbHelper == null) {
				// Uses the application context, so that context must be set before the first call.
				dbHelper = new FlowDbHelper(CommHelperApp.appContext);
			}
			return dbHelper;
		}

		public final void onCreate(SQLiteDatabase db) {
			// 上网表
			StringBuffer buff = new StringBuffer();
			buff.append("CREATE TABLE ").append("table1").append(" (");
			buff.append("UpFlow").append(" Long,");
			buff.append("DownFlow").append(" Long,");
			buff.append("WebType").append(" INTEGER,");
			buff.append("netDate").append(" varchar(20),");
			buff.append("netConnect").append(" LONG");
			// A row with the same WebType, netDate and netConnect replaces the old one, which is
			// how repeated inserts for one day and connection update the running value instead of
			// adding rows.
			buff.append(", UNIQUE(").append("WebType").append(", ").append("netDate").append(", ").append("netConnect").append(") ON CONFLICT REPLACE");
			buff.append(")");
			db.execSQL(buff.toString());
			
			// 流量表
			StringBuffer stringBuff = new StringBuffer();
			stringBuff.append("CREATE TABLE ").append("tabapp").append(" (");
			stringBuff.append("packna").append(" text,");
			stringBuff.append("apprec").append(" Long,");
			stringBuff.append("appsend").append(" Long,");
			stringBuff.append("boot").append(" Long,");
			stringBuff.append("netDate").append(" varchar(20),");
			stringBuff.append("showsa").append(" INTEGER"); //0：不显示，1：显示
			
			// Same replace rule keyed on package, date and boot; rows with a NULL netDate, as
			// saveAppSnapshot writes them, never collide because SQLite treats NULLs as distinct
			// in a UNIQUE constraint.
			stringBuff.append(", UNIQUE(").append("packna").append(", ").append("netDate").append(", ").append("boot").append(") ON CONFLICT REPLACE");
			stringBuff.append(")");
	
			db.execSQL(stringBuff.toString());
		}

		/**
		 * Discards all data on any version change rather than migrating it.
		 */
		public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			db.execSQL("DROP TABLE IF EXISTS " + "table1");
			db.execSQL("DROP TABLE IF EXISTS " + "tabapp");
			onCreate(db);
		}

	}
	
	/**
	 * 获得当前月标签,有当前月记录时第一个元素为当前月的日期范围，类似 “1月1日 - 1月30日”，第二个元素为月份
	 * @return 月份标签
	 */
	public static String[] getMonthLabels(){
		
		SQLiteDatabase db = dbHelper.getReadableDatabase();

		String[] arr = {};

		// Groups rows by their seven-character month prefix, skipping rows whose netDate is itself
		// seven characters long, and sorts months descending as strings so the first row is the
		// latest month.
		Cursor cur = db.query("table1",
				new String[] { "substr(netDate,1,7) as netmonths", "(strftime('%m月%d日',min (netDate)))||' - '||(strftime('%m月%d日',max (netDate))) as itemDate" },
				"length(" + "netDate" + ")!=7", null, "netmonths", null,
				"netmonths" + " DESC");

		if (cur.getCount() != 0) {
			cur.moveToFirst();
			
			String netMonths = cur.getString(cur.getColumnIndex("netmonths"));

			// Only a latest month equal to the current month yields the stored range; an older
			// latest month falls through to the default labels.
			if (netMonths.equals(DateUtils.getNowMonth())) {
				arr = new String[] {
						cur.getString(cur.getColumnIndex("itemDate")),
						netMonths };
				closeCursor(cur);
				return arr;
			}

		} 

		// 流量数据记录为空或没有当前月记录时
		arr = DateUtils.getNowMonthCns();
		closeCursor(cur);
		return arr;
	}

	/**
	 * 得到指定日期各应用流量
	 * @return Cursor 
	 */
	public static Cursor queryAppsByDate(String date){
		
		// 得到可读数据库
		SQLiteDatabase db = dbHelper.getReadableDatabase();

		StringBuilder sumAppstr = new StringBuilder();
		// Besides the sums, select * returns tabapp's own columns first in table order, taken from
		// one row of each group; saveAppSnapshot relies on that order.
		sumAppstr.append("select *,");
		sumAppstr.append("sum(").append("apprec").append(")as ").append("apprec2").append(",");
		sumAppstr.append("sum(").append("appsend").append(")as ").append("appsend2").append(",");
		sumAppstr.append("sum(").append("apprec").append("+").append("appsend").append(")as ").append("appsum");
		sumAppstr.append(" from ").append("tabapp");
		// Excludes boot -1 snapshot rows but keeps boot -2 baselines, so a package's sum on its
		// first-start date nets the baseline against the real row.
		sumAppstr.append(" where ").append("boot").append("<>-1");
		sumAppstr.append(" and ").append("netDate").append(" = ?");
		sumAppstr.append(" and ").append("showsa").append("<>0");// showsa=0 的记录不用显示
		sumAppstr.append("  Group by ").append("packna");
		// Drops packages whose summed traffic is 10340 bytes or less.
		sumAppstr.append(" having ").append("appsum").append(">10340");
		sumAppstr.append(" Order by ").append("appsum").append(" DESC");

		// The returned cursor stays open; the caller must close it.
		Cursor cur = db.rawQuery(sumAppstr.toString(), new String[] { String.valueOf(date) });

		return cur;
	}
	
	/**
	 * 各应用总的流量
	 * @return Cursor
	 */
	public static Cursor queryAppTotals(){
		// 得到可读数据库
		SQLiteDatabase db = dbHelper.getReadableDatabase();

		StringBuilder sumAppstr = new StringBuilder();
		sumAppstr.append("select *,");
		sumAppstr.append("sum(").append("apprec").append(")as ").append("apprec2").append(",");
		sumAppstr.append("sum(").append("appsend").append(")as ").append("appsend2").append(",");
		sumAppstr.append("sum(").append("apprec").append("+").append("appsend").append(")as ").append("appsum");
		sumAppstr.append(" from ").append("tabapp");
		// Excludes the boot -2 first-start baselines but keeps boot -1 snapshot rows, so a
		// package's total is reduced by whatever saveAppSnapshot last subtracted.
		sumAppstr.append(" where ").append("boot").append(" <> ").append(-2);
		sumAppstr.append(" Group by ").append("packna");
		// Keeps packages above 2048 bytes; no ordering is applied.
		sumAppstr.append(" having ").append("appsum").append(">2048");

		Cursor cur = db.rawQuery(sumAppstr.toString(), null);

		return cur;
	}

	/**
	 * 插入上网连接次数和流量到数据库
	 * 
	 * @param UpFlowTx 上传流量
	 * @param DownFlowRx 下载流量
	 * @param netConnectInt 上网连接次数
	 * @param netDate 日期
	 */
	public static void insertNetData2(long UpFlowTx,long DownFlowRx,long netConnectInt,String netDate) {

		SQLiteDatabase db = dbHelper.getWritableDatabase();

		try {

			// Any WebType 1 row means table1 was written before; an empty result marks the very
			// first record.
			Cursor cur2 = db.query("table1", new String[] { "netConnect" }, "WebType"
					+ "=" + 1, null, null, null, null);
			// 查询其他日期同一连接的流量
			String sql = "select sum(UpFlow)as UpFlowS,sum(DownFlow)as DownFlowS "
					+ "from table1 where netDate <> ?"
					+ " and netConnect = "
					+ netConnectInt
					+ " and WebType = " + 1;

			// Sums what other dates already stored for the same connection count; the aggregate
			// always returns one row, and NULL sums are read as 0 when there are none.
			Cursor cur3 = db.rawQuery(sql, new String[] { String.valueOf(netDate) });
			long UpFlowTx2 = 0;
			long DownFlowRx2 = 0;

			if (cur3.getColumnCount() != 0) {

				cur3.moveToFirst();
				DownFlowRx2 = cur3.getLong(cur3.getColumnIndexOrThrow("DownFlowS"));
				UpFlowTx2 = cur3.getLong(cur3.getColumnIndexOrThrow("UpFlowS"));
				long sameConnectOther_RX = 0;

				// The counters passed in are cumulative for the connection, so subtracting other
				// dates leaves today's share: 5000 received minus 3000 stored gives 2000. A
				// counter below the stored sum, such as 2500, is kept whole.
				if (DownFlowRx >= DownFlowRx2) {
					sameConnectOther_RX = DownFlowRx - DownFlowRx2;
				} else {

					sameConnectOther_RX = DownFlowRx;
				}
				long sameConnectOther_TX = 0;

				if (UpFlowTx >= UpFlowTx2) {
					sameConnectOther_TX = UpFlowTx - UpFlowTx2;
				} else {
					sameConnectOther_TX = UpFlowTx;
				}
				LogUtils.i(TAG, "UpFlowTx===总发送=Byte=====" + UpFlowTx);
				LogUtils.i(TAG, "DownFlowRx=总接收=Byte=====" + DownFlowRx / 1024);
				LogUtils.i(TAG, "sameConnectOther_TX=当天实际总发送=Byte=====" + sameConnectOther_TX);
				LogUtils.i(TAG, "sameConnectOther_RX=当天实际总接收=Byte=====" + sameConnectOther_RX);
				LogUtils.i(TAG, "connectCount=连接次数======" + netConnectInt);
				DownFlowRx = sameConnectOther_RX;
				UpFlowTx = sameConnectOther_TX;
			}
			cur3.close();
			StringBuffer buff = new StringBuffer();
			buff.append(" INSERT INTO ");	buff.append("table1");		buff.append(" (");
			buff.append("UpFlow");	buff.append(","); buff.append("DownFlow");	buff.append(","); buff.append("WebType");
			buff.append(","); buff.append("netConnect"); buff.append(","); buff.append("netDate"); buff.append(") values (");

			// On the first record a baseline row with negated counters and netConnect -1 is
			// written, so getMonthlyTotal nets it against the real row: a first call with up 100
			// and down 900 sums to 0, and a later 150/1000 replaces the real row and yields 150.
			if (cur2.getCount() == 0) {
				StringBuffer buff2 = new StringBuffer();

				buff2.append(buff);
				buff2.append(0 - UpFlowTx).append(",");
				buff2.append(0 - DownFlowRx).append(",");
				buff2.append(1).append(",");
				buff2.append(-1).append(",");
				buff2.append("?);");
				db.execSQL(buff2.toString(), new Object[] { netDate });
			}
			buff.append(UpFlowTx).append(",");  buff.append(DownFlowRx).append(",");
			buff.append(1).append(",").append(netConnectInt).append(",").append("?");
			buff.append(");");

			closeCursor(cur2);
			// The replace rule makes each later call for the same day and connection overwrite
			// this row.
			db.execSQL(buff.toString(), new Object[] { netDate });
		} catch (Exception e) {
			// Failures are logged and swallowed, so the caller gets no signal.
			e.printStackTrace();
			LogUtils.i(TAG, "数据库异常=insertNetData()======" + e.toString());
		}

	}
	
	/**
	 * 插入应用网络流量至数据库
	 * @param appInfoList 应用列表
	 * @param m_IsFirstStart_MainActivity 是否首次启动
	 */
	public static void insertAppTraffic(List<ApplicationInfo> appInfoList,boolean m_IsFirstStart_MainActivity) {
		// Nothing happens for a null or empty list, and such a list is left as is.
		if(appInfoList==null || appInfoList.size()==0)
			return;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		String m_Date_String =  DateUtils.getNowMonth();
		// Boot id read from shared preferences, 0 when absent; the real rows are keyed by it.
		long bootid = Share.getShareNet().getLong("bootid", 0);
		// 应用表没有记录时视为首次启动
		Cursor cur_apptab = db.query("tabapp", new String[] { "boot" }, null, null, null, null, null);
    	// An empty tabapp forces the first-start path even when the caller passed false.
    	if(cur_apptab.getCount()==0) m_IsFirstStart_MainActivity = true;
		closeCursor(cur_apptab);
		try {
			// One transaction for all packages, committed only if no statement throws.
			db.beginTransaction();
			for(ApplicationInfo appinfo : appInfoList){
				String packna = appinfo.packageName;
				int uid = appinfo.uid;
				if("system".equals(packna)||"com.android.phone".equals(packna)) continue;// 跳过系统和电话进程
				Long m_RX = TrafficMonitoring.appReceive(uid);
				Long m_TX = TrafficMonitoring.appSend(uid);
				// Packages with neither counter at 1 or more are skipped.
				if (m_RX<1 && m_TX<1) continue;
				// Sums rows with the same boot id stored under other netDate values for this
				// package.
				String cns = "select sum(" + "apprec" + ")as " + "apprec2" + 
				",sum(" + "appsend" + ")as " + "appsend2" + " from " + "tabapp" +
				" where " + "netDate" + " <> " + "?" +
				" and " + "boot" + " = " +bootid + 
				" and " + "packna" + " = " + "?";
				Cursor cur2 = db.rawQuery(cns, new String[] { String.valueOf(m_Date_String), String.valueOf(packna) });
				if(cur2!=null && cur2.getColumnCount()!=0 && cur2.moveToFirst()){
					long m_RX2 = cur2.getLong(cur2.getColumnIndexOrThrow("apprec2"));
					long m_TX2 = cur2.getLong(cur2.getColumnIndexOrThrow("appsend2"));
					// Each direction subtracts only when its counter is at least the stored sum
					// and otherwise keeps the raw counter, independently of the other.
					if(m_RX>=m_RX2) m_RX = m_RX-m_RX2;
					if(m_TX>=m_TX2) m_TX = m_TX-m_TX2;
				}
				closeCursor(cur2);
				StringBuilder m_InsertToAppTab = new StringBuilder();
				m_InsertToAppTab.append(" INSERT INTO ");	m_InsertToAppTab.append("tabapp");
				m_InsertToAppTab.append(" (");				m_InsertToAppTab.append("packna");		m_InsertToAppTab.append(", ");
				m_InsertToAppTab.append("apprec");			m_InsertToAppTab.append(",");
				m_InsertToAppTab.append("appsend");		m_InsertToAppTab.append(",");
				m_InsertToAppTab.append("boot");			m_InsertToAppTab.append(",");
				m_InsertToAppTab.append("showsa");			m_InsertToAppTab.append(",");
				m_InsertToAppTab.append("netDate");		m_InsertToAppTab.append(") values( ");
				m_InsertToAppTab.append("?");			
				m_InsertToAppTab.append(",");
				// On first start a baseline row with negated counters and boot -2 comes before the
				// real one; queryAppTotals ignores it while queryAppsByDate nets it out: counters
				// rx 4000 and tx 1000 give a per-date sum of 0, and a later rx 6000 then shows
				// 2000.
				if(m_IsFirstStart_MainActivity){
					// Copies the prefix into a new builder so the shared statement text is not
					// extended before the real row's values are appended below.
					db.execSQL(new StringBuilder().append(m_InsertToAppTab).append(0-m_RX).append(",").append(0-m_TX).append(",").append(-2).append(",").append(1)
							.append(",").append("?").append(");").toString(), new Object[] { packna, m_Date_String });
				}
				StringBuilder m_InsertToAppTab2 = m_InsertToAppTab.append(m_RX).append(",").append(m_TX).append(",").append(bootid)
				.append(",").append(1).append(",").append("?").append(");");
				// The replace rule on package, netDate and boot makes repeated calls in the same
				// period overwrite this row.
				db.execSQL(m_InsertToAppTab2.toString(), new Object[] { packna, m_Date_String });
			}
			db.setTransactionSuccessful();
		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.i(TAG, "数据库操作异常=insertAppNetAll=================" + e.toString());
		}finally{
			// Ending without setTransactionSuccessful rolls back every package's rows from this
			// call.
			if(db.isOpen()) db.endTransaction();
			closeCursor(cur_apptab);
			// Once the try block is entered, the caller's list is emptied whether or not the
			// writes succeeded.
			appInfoList.clear();
		}
	}
	

	/**
	 * 把各应用的流量统计结果以 boot=-1 的记录更新到数据库
	 * 
	 * @param cur_down 应用流量查询的 Cursor
	 */
	public static void saveAppSnapshot(Cursor cur_down) {

		SQLiteDatabase db = dbHelper.getWritableDatabase();

		try {
			db.beginTransaction();
			// Indexes come from the summing cursor; rxix and txix are reused on the full tabapp
			// query below, which works because select * puts tabapp's columns first in the same
			// order.
			int packna = cur_down.getColumnIndexOrThrow("packna");
			int apprec23 = cur_down.getColumnIndexOrThrow("apprec2");
			int appsend23 = cur_down.getColumnIndexOrThrow("appsend2");
			int rxix = cur_down.getColumnIndexOrThrow("apprec");
			int txix = cur_down.getColumnIndexOrThrow("appsend");
			final int recordcount = cur_down.getCount();
			long oldRx = 0, oldTx = 0;
			for (int i = 0; i < recordcount; i++) {
				if (cur_down.moveToPosition(i)) {
					String packnastr = cur_down.getString(packna);
					String box = String.valueOf(-1);
					Cursor cur = db.query("tabapp", null, "packna=? and boot=?",
							new String[] { packnastr, box }, null, null, null);
					if (cur.getCount() != 0) {
						cur.moveToFirst();
						oldRx = cur.getLong(rxix);
						oldTx = cur.getLong(txix);
					} else {
						oldRx = 0;
						oldTx = 0;
					}

					// The snapshot row holds the negated running sums: a stored -500 and a cursor
					// sum of 300 give -800, so later sums that include this row drop by what was
					// just recorded.
					long newRx = oldRx - cur_down.getLong(apprec23);
					long newTx = oldTx - cur_down.getLong(appsend23);

					cur.close();
					// The old snapshot is deleted explicitly because its NULL netDate keeps the
					// replace rule from matching it.
					db.delete("tabapp", "packna=? and boot=?", new String[] { packnastr, box });
					StringBuffer start_down = new StringBuffer();

					start_down.append("INSERT INTO ");	start_down.append("tabapp");	start_down.append(" (");
					start_down.append("packna");			start_down.append(", ");		start_down.append("apprec");
					start_down.append(",");					start_down.append("appsend");	start_down.append(",");
					start_down.append("boot");			start_down.append(") values( ");
					start_down.append("?");		start_down.append(",");

					start_down.append(newRx).append(",");
					start_down.append(newTx).append(",");
					// netDate and showsa stay unset, so queryAppsByDate never matches these rows.
					start_down.append(-1).append(");");

					db.execSQL(start_down.toString(), new Object[] { packnastr });


				} else {
					// Throwing skips setTransactionSuccessful, so every snapshot update in this
					// call rolls back and the error is only logged.
					throw new IllegalStateException("所有应用流量upNetSuccess(Cursor upCursor)couldn't move cursor to position " + i);
				}
			}
			db.setTransactionSuccessful(); // 可以成功提交了

		} catch (Exception e) {

			LogUtils.i(TAG, "数据库操作异常=upNetSuccess()======" + e.toString());

		} finally {
			db.endTransaction();
		}

	}

	/**
	 * 插入网络连接前的网络速度数据(检查用)
	 * 
	 * @param UpFlowTx 上传流量
	 * @param netConnect 上网连接次数
	 * @param netCheckDate 检查日期
	 */
	public static void insertDailyCheck(long UpFlowTx, long netConnect,String netCheckDate) {

		SQLiteDatabase db = dbHelper.getWritableDatabase();

		StringBuffer buff = new StringBuffer();

		buff.append(" INSERT INTO ");	buff.append("table1");		buff.append(" (");
		buff.append("UpFlow");			buff.append(", ");			buff.append("DownFlow");	buff.append(",");				
		buff.append("WebType");		buff.append(",");			buff.append("netConnect");	buff.append(",");
		buff.append("netDate");		buff.append(") values( ");

		// Records the upload value with download 0 under WebType 1; a row with the same date and
		// connection count is replaced, including one written by insertNetData2, and vice versa.
		buff.append(UpFlowTx).append(",").append(0L).append(",").append(1);
		buff.append(",");

		buff.append(netConnect);

		buff.append(",");

		buff.append("?);");
		try {
			// Errors are logged and swallowed.
			db.execSQL(buff.toString(), new Object[] { netCheckDate });
		} catch (Exception e) {
			LogUtils.i(TAG, "数据库操作异常=insertCheckNetData()======" + e.toString());
		}

	}

	/**
	 * 应用程序卸载时，删除数据库的对应记录
	 */
	public static void deleteAppRecords(String packna){
		SQLiteDatabase db = dbHelper.getReadableDatabase();		
		// Removes every row for the package, including baseline and snapshot rows; the logged
		// count is 0 when none existed.
		int result = db.delete("tabapp", "packna" +"=?", new String[]{packna});
		LogUtils.i(TAG, "应用程序卸载时,删除数据库的对应记录===0表示删除失败=" + result);
	}
	
	/**
	 * 取得给定月 月流量
	 * @param month 月
	 * @return 月流量
	 */
	public static long getMonthlyTotal(String month){
		long sum = 0;
		// Prefix match on netDate, so month must be the leading part of the stored date; the sum
		// includes the negative first-record baseline.
		Cursor cur = dbHelper.getWritableDatabase().rawQuery("select sum(" + "UpFlow" + "+" + "DownFlow" + ")as netsum from "+
				"table1" + " where " + "WebType" + "=" + 1 + " and " + "netDate" + " LIKE ?;", new String[] { month + "%" });
		if(!isCursorEmpty(cur)){
			cur.moveToFirst();
			// A month with no rows still returns one row with a NULL sum, read as 0.
			sum = cur.getLong(cur.getColumnIndex("netsum"));
		}
		closeCursor(cur);
		return sum;
	}
	/**
	 * Cursor是否为空
	 * @param cur
	 * @return 若cursor为null ,或没有记录返回true
	 */
	public static boolean isCursorEmpty(Cursor cur){
		return cur==null || cur.getCount()==0;
	}
	
	/**
	 * 我的流量==获取首次连接前的最小值 
	 * @param month
	 * @return 最小连接次数，大于0时返回0
	 */
	public static long getMinNetConnect(String month){
		long checkmin = 0;
		Cursor cur = dbHelper.getWritableDatabase().rawQuery(
				"select min(" + "netConnect" + ")as checkmin from " + "table1" 
				+ " where " + "netDate" + " LIKE ?;", new String[] { month + "%" });
		if(cur != null && cur.getCount() != 0){
			cur.moveToFirst();
			checkmin = cur.getLong(cur.getColumnIndex("checkmin"));	
		}
		closeCursor(cur);
		// Returns the minimum only when it is 0 or negative, such as the -1 of a first-record
		// baseline; any positive minimum gives 0.
		return checkmin<=0 ? checkmin : 0;
	}

	/**
	 * 流量列表中隐藏指定日期的应用程序
	 * @param netDate 日期
	 */
	public static void hideAppsForDate(String netDate){
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		ContentValues map;
		map = new ContentValues();
		// 不显示,showsa=0
		map.put("showsa", 0);//更新为 0
		// Only queryAppsByDate filters on showsa, so hidden rows still count in queryAppTotals.
		db.update("tabapp", map, "netDate"+" = ?", new String[] { netDate });
	}
	/**
	 * 基本关闭 cursor
	 * @param cur
	 */
	public static void closeCursor(Cursor cur) {
		if (cur != null) {
			cur.close();
		}
	}

}
