/*
 * Reads and changes the device's APN rows through the telephony carriers content provider,
 * choosing values by the SIM operator code. getMobileType maps the operator code to one of three
 * type constants, and getMmsApnName turns that type into an APN name. The id lookups take the
 * first carriers row that matches an apn value (and a name value in getAPNid), returning -1 when
 * none matches. setDefaultAPN writes an id into the preferred-APN row. buildMmsApnValues and
 * InsertAPN build and add an MMS row, and checkMmsApnExist looks for a row with those same apn and
 * mmsc values.
 */
package com.renverix.commhelper.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.renverix.commhelper.util.apn.APNManager;

public class ApnUtils
{

	private static final String TAG = "ApnUtils";
	// APN表的URI
	private static final Uri APN_TABLE_URI = Uri.parse("content://telephony/carriers");
	private static final Uri PREFERRED_APN_URI = Uri.parse("content://telephony/carriers/preferapn");

	// 判断当前是不是中国移动网络
	public boolean isChinaMobileNetwork(Context c)
	{
		// True only for operator codes 46000 and 46002, the same pair that getMobileType maps to
		// IS_MOBILE_TYPE.
		TelephonyManager tm = (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);
		String pdpProtocal = tm.getSimOperator();
		return pdpProtocal.equals("46000") || pdpProtocal.equals("46002");
	}

	public static final int IS_MOBILE_TYPE = 0; // 如果是移动
	public static final int IS_UNI_TYPE = 1; // 如果是联通
	public static final int IS_CT_TYPE = 3; // 如果是电信

	// 查看APN类型
	public static int getMobileType(Context c)
	{
		TelephonyManager tm = (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);
		String pdpProtocal = tm.getSimOperator();
		// An empty operator code, like any code not listed, falls through to IS_MOBILE_TYPE, so
		// this method never reports an unknown operator.
		if (pdpProtocal.length() > 0)
		{
			if (pdpProtocal.equals("46000") || pdpProtocal.equals("46002"))
			{
				return IS_MOBILE_TYPE;
			}
			else if (pdpProtocal.equals("46001"))
			{
				return IS_UNI_TYPE;
			}
			else if (pdpProtocal.equals("46003"))
			{
				return IS_CT_TYPE;
			}
		}
		return IS_MOBILE_TYPE;
	}

	/**
	 * 根据运营商类型获取彩信接入点名称
	 */
	public static String getMmsApnName(Context c)
	{
		int mobileType = getMobileType(c);
		// Starting from cmwap means any unexpected type still yields a name. For example, operator
		// code 46001 gives type 1, which gives uniwap.
		String result = "cmwap";
		if (mobileType == IS_MOBILE_TYPE)
		{
			result = "cmwap";
		}
		else if (mobileType == IS_UNI_TYPE)
		{
			result = "uniwap";
		}
		else if (mobileType == IS_CT_TYPE)
		{
			result = "ctwap";
		}

		return result;
	}

	/**
	 * 判断是不是2g网络
	 */
	public static boolean is2G(Context c)
	{
		TelephonyManager tm = (TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE);
		int subType = tm.getNetworkType();
		// Only EDGE and GPRS count. Every other network type, including unknown, returns false.
		return subType == TelephonyManager.NETWORK_TYPE_EDGE || subType == TelephonyManager.NETWORK_TYPE_GPRS;
	}

	public static boolean isCMWap(Context c)
	{
		boolean rt = false;
		// The APN is read only on a mobile data connection, and any other connection gives false.
		// The name comparison ignores case.
		if (CommonUtil.getNetConnectState(c) == ConnectivityManager.TYPE_MOBILE)
		{
			String wapAPN = APNManager.getCurrentAPNName(c);
			if (wapAPN != null && wapAPN.length() > 0)
			{
				if (wapAPN.equalsIgnoreCase("cmwap"))
				{
					rt = true;
				}
			}
		}
		return rt;
	}

	/**
	 * 
	 * 获取默认APN的ID
	 */
	public static int getCurrentApnId(Context c)
	{
		int result = -1;
		ContentResolver resolver = c.getContentResolver();
		Cursor cur = null;

		try
		{
			cur = resolver.query(PREFERRED_APN_URI, null, null, null, null);
			// The first row of the preferred-APN query holds the current id. The result stays -1
			// when the provider returns no row or no cursor, or when the query throws.
			if (cur != null && cur.moveToFirst())
			{
				result = cur.getInt(cur.getColumnIndex("_id"));
				cur.close();
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (cur != null)
			{
				cur.close();
			}
		}
		return result;
	}

	public static int getMmsApnNameApnId(Context c)
	{

		String mmsApnName = getMmsApnName(c);
		int result = -1;
		ContentResolver resolver = c.getContentResolver();
		Cursor cur = null;
		// Takes the first row whose apn equals the operator's MMS name. Several rows may share
		// that name, and which comes first depends on the provider's order.
		cur = resolver.query(APN_TABLE_URI, null, "  apn = ?", new String[] { mmsApnName }, null);
		if (cur != null)
		{
			if (cur.moveToFirst())
			{
				result = cur.getInt(cur.getColumnIndex("_id"));
			}
			cur.close();
		}
		return result;
	}

	public static int getCmnetApnId(Context c)
	{

		int result = -1;
		ContentResolver resolver = c.getContentResolver();
		Cursor cur = null;
		cur = resolver.query(APN_TABLE_URI, null, "  apn = ?", new String[] { "cmnet" }, null);
		if (cur != null)
		{
			if (cur.moveToFirst())
			{
				result = cur.getInt(cur.getColumnIndex("_id"));
			}
			cur.close();
		}
		return result;
	}

	/**
	 * 获取默认APN的APN
	 */
	public static String getDefaultApn(Context c)
	{
		ContentResolver resolver = c.getContentResolver();
		Cursor cur = null;
		String result = null;

		// Returns null when there is no cursor or the preferred row is missing.
		cur = resolver.query(PREFERRED_APN_URI, new String[] { "apn" }, null, null, null);
		if (cur != null)
		{
			if (cur.moveToFirst())
			{
				result = cur.getString(cur.getColumnIndex("apn"));
			}
			cur.close();
		}
		return result;

	}

	/**
	 * 设置默认APN
	 */
	public static boolean setDefaultAPN(Context c, int id)
	{
		boolean res = false;
		ContentResolver resolver = c.getContentResolver();
		ContentValues values = new ContentValues();
		values.put("apn_id", id);
		try
		{
			// Writes the id into the preferred row and then queries for it. A non-null cursor
			// makes the method return true, while an SQLException is logged and gives false.
			resolver.update(PREFERRED_APN_URI, values, null, null);
			Cursor c2 = resolver.query(PREFERRED_APN_URI, new String[] { "name", "apn" }, "_id=" + id, null, null);
			if (c2 != null)
			{
				res = true;
				c2.close();
				return true;
			}
		}
		catch (SQLException e)
		{
			Log.d(TAG, e.getMessage());
		}
		return res;

	}

	/**
	 * 设置默认APN
	 */
	public static boolean setDefaultAPN(Context context, String name, String apn)
	{
		boolean res = false;
		// The name/apn pair must already exist in the table. If it does not, getAPNid's -1 is the
		// value written as the preferred id.
		int apnId = getAPNid(context, name, apn);
		ContentResolver resolver = context.getContentResolver();
		ContentValues values = new ContentValues();
		values.put("apn_id", apnId);
		try
		{
			resolver.update(PREFERRED_APN_URI, values, null, null);
			Cursor c = resolver.query(PREFERRED_APN_URI, new String[] { "name", "apn" }, "_id=" + apnId, null, null);
			if (c != null)
			{
				res = true;
				c.close();
				return true;
			}
		}
		catch (SQLException e)
		{
			Log.d(TAG, e.getMessage());
		}
		return res;

	}

	/**
	 * 根据name和apn两列的值获得APN的ID
	 */
	public static int getAPNid(Context c, String name, String apn)
	{
		int result = -1;
		ContentResolver resolver = c.getContentResolver();
		Cursor cur = null;
		// Both columns must match exactly, and only the first matching row's _id is used.
		cur = resolver.query(APN_TABLE_URI, null, "name=? and apn = ?", new String[] { name, apn }, null);
		if (cur != null)
		{
			if (cur.moveToFirst())
			{
				result = cur.getInt(cur.getColumnIndex("_id"));
			}
			cur.close();
		}
		return result;
	}

	public ContentValues buildMmsApnValues(Context context)
	{
		TelephonyManager tel = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		String pLMNS = tel.getSimOperator();
		// The operator code is split after three characters into mcc and mnc. For example, 46000
		// gives mcc 460 and mnc 00. A code shorter than three characters throws here.
		String mcc = pLMNS.substring(0, 3);
		String mnc = pLMNS.substring(3);
		// ---------------彩信配置部分-----------------

		ContentValues values = new ContentValues();
		values.put("name", "中国移动彩信设置");
		values.put("numeric", pLMNS);
		values.put("mcc", mcc);
		values.put("mnc", mnc);
		values.put("apn", "cmwap");
		values.put("proxy", "10.0.0.172");
		values.put("port", 80);
		values.put("mmsproxy", "10.0.0.172");
		values.put("mmsport", "80");
		values.put("mmsprotocol", "2.0");
		values.put("mmsc", "http://mmsc.monternet.com");
		values.put("authtype", 1);
		values.put("type", "mms");
		values.put("current", 1);

		return values;
	}

	public int InsertAPN(Context c, ContentValues values)
	{
		int id = -1;
		Cursor cur = null;
		ContentResolver resolver = c.getContentResolver();
		try
		{
			// insert returns the new row's URI, and that URI is queried to read back the row's
			// _id. An SQLException is logged and leaves the result at -1.
			Uri newRow = resolver.insert(APN_TABLE_URI, values);
			if (newRow != null)
			{
				cur = resolver.query(newRow, null, null, null, null);
				int idIndex = cur.getColumnIndex("_id");
				cur.moveToFirst();
				id = cur.getShort(idIndex);
			}
		}
		catch (SQLException e)
		{
			Log.d(TAG, e.getMessage());
		}
		if (cur != null)
		{
			cur.close();
		}
		return id;
	}

	/**
	 * 判断当前的APN中是否存在“中国移动彩信设置”
	 */
	public boolean checkMmsApnExist(Context c)
	{
		int result = -1;
		ContentResolver resolver = c.getContentResolver();
		Cursor cur = null;
		// Matches the same apn and mmsc values that buildMmsApnValues writes, so a row inserted
		// from those values is found here.
		cur = resolver.query(APN_TABLE_URI, null, "apn=? and mmsc = ?", new String[] { "cmwap",
				"http://mmsc.monternet.com" }, null);
		if (cur != null)
		{
			if (cur.moveToFirst())
			{
				result = cur.getInt(cur.getColumnIndex("_id"));
			}
			cur.close();
		}
		return result != -1;
	}
}
