/*
 * Static lookups of where a phone number belongs and what service name it has, read from the
 * location database, the yellow-page database and yellow-page lists. Mobile numbers are keyed by
 * their first seven digits in mob_location. Other numbers are keyed by their first four
 * characters, cut to three digits when the value is below 310. queryLocations does the same for a
 * batch: buildLocationSql maps each number to its key and builds one fixed-line and one mobile
 * query, and the returned rows are then matched back to the numbers.
 */
package com.renverix.commhelper.business;

import android.database.Cursor;
import android.text.TextUtils;

import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.CallerInfo;
import com.renverix.commhelper.bean.ContactSearchInfo;
import com.renverix.commhelper.bean.sms.SmsYellowPageBean;
import com.renverix.commhelper.market.LocationDatabase;
import com.renverix.commhelper.market.YellowPageDbHelper;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.StringOperate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneNumberQuery {
	/**
	 * Inclusive range of area codes that isTargetAreaNumber accepts.
	 */
	private static int minAreaCode = 591;
	private static int maxAreaCode = 599;
	private static final String TAG = PhoneNumberQuery.class.getSimpleName();

	/**
	 * Only numbers matching the mobile pattern are looked up. The first seven digits of the
	 * StringOperate.getNumerToPhone result select a mob_location row, and the result is true only
	 * when its areacode lies in the range. Areacode 595 gives true; 600, or no row at all, gives
	 * false.
	 */
	public static boolean isTargetAreaNumber(String number) {
		if (CommonUtil.isPhoneNumber(number,
				"^1(3[4-9]|5[012789]|8[78])\\d{8}$")) {
			int code = 0;
			String phoneNum = StringOperate.getNumerToPhone(number);
			// Shorter numbers are used whole as the key; the key must be all digits, since
			// Integer.valueOf parses it.
			if (phoneNum.length() > 7) {
				String areaCode = phoneNum.substring(0, 7);
				phoneNum = areaCode;
			}
			StringBuilder builder = new StringBuilder();
			builder.append("select areacode from mob_location where _id = ");
			builder.append(Integer.valueOf(phoneNum));
			builder.append(" order by _id ASC LIMIT 1;");

			LocationDatabase db = LocationDatabase.getInstance();
			Cursor cursor = db.executeRawQuery(builder.toString());

			// The cursor is closed on both the found and the not-found path.
			if (cursor != null && cursor.moveToFirst()) {
				code = cursor.getInt(0);
				cursor.close();
				LogUtils.v("zhengzhou", "符合福建区号号码：" + code + " ///sql == "
						+ builder.toString());
				if (code >= minAreaCode && code <= maxAreaCode) {
					return true;
				} else {
					return false;
				}
			}
			if (cursor != null) {
				cursor.close();
			}
			return false;
		}
		return false;
	}

	/**
	 * Returns 0 for null, for fewer than seven characters, when no row matches or when the lookup
	 * throws. The first seven characters are used as they are, without
	 * StringOperate.getNumerToPhone.
	 */
	public static int getMobileAreaCode(String phoneNumber) {
		int number = 0;
		if (phoneNumber == null || phoneNumber.length() < 7) {
			return number;
		}
		Cursor cursor = null;
		try {
			String locationCode = phoneNumber.substring(0, 7);
			LocationDatabase db = LocationDatabase.getInstance();

			cursor = db.queryLocationByCode(locationCode);
			if (cursor != null) {
				if (cursor.getCount() > 0) {
					cursor.moveToFirst();
					number = cursor.getInt(0);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			LogUtils.e(TAG, "获取手机区号异常====" + e.toString());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return number;
	}

	/**
	 * 用号码来获取归属地
	 */
	public static CallerInfo queryCallerInfo(String no) {
		CallerInfo callerInfo = new CallerInfo();
		Cursor cursor = null;

		// Input shorter than four characters, or with non-digits, throws inside the try; the
		// exception is ignored and the CallerInfo built so far is returned.
		try {
			// Mobile means 147 plus eight digits, or 13, 15 or 18 plus nine digits.
			Pattern p = Pattern.compile("^(147\\d{8}$)|(1[358]\\d{9}$)");
			Matcher m = p.matcher(no);
			boolean isMobileNo = m.matches();
			if (isMobileNo) {

				// The StringOperate.getNumerToPhone result replaces no, and its first seven digits
				// are the mob_location key. Columns 0 to 2 are location, operator and area code.
				String mob_id = ((no = StringOperate.getNumerToPhone(no)))
						.substring(0, 7);

				cursor = LocationDatabase.getInstance().queryLocation(
						Integer.valueOf(mob_id));
				if (cursor != null) {
					if (cursor.getCount() > 0) {
						if (cursor.moveToFirst()) {
							callerInfo.setStrLocation(cursor.getString(0));
							callerInfo.setStrOperators(cursor.getString(1));
							callerInfo.setAreacode(cursor.getInt(2));
						}
					}
				}
			} else {
				// Fixed line: "0591..." gives 591, which is kept; "0211..." gives 211, which is
				// below 310, so it becomes 21. A mobile number with no row leaves the fields
				// unset, while a fixed line with no row gets the unknown text and area code -1.
				String base = no.substring(0, 4);
				int _id = Integer.parseInt(base);
				if (_id < 310) {
					_id = _id / 10;
				}

				cursor = LocationDatabase.getInstance().queryLocation(_id);
				if (cursor != null && cursor.getCount() > 0
						&& cursor.moveToFirst()) {
					callerInfo.setStrLocation(cursor.getString(0));
					callerInfo.setAreacode(_id);
				} else {
					callerInfo.setStrLocation(CommHelperApp.appContext
							.getString(R.string.unkonw));
					callerInfo.setAreacode(-1);
				}
			}
		} catch (Exception e) {
		}

		if (cursor != null) {
			cursor.close();
		}

		return callerInfo;
	}

	/**
	 * Returns a map from each input number to its location text, or null when the list is null or
	 * anything throws. Numbers whose key has no row are left out.
	 */
	public static HashMap<String, String> queryLocations(List<String> phoneNos) {
		if (phoneNos == null || phoneNos.size() < 0)
			return null;

		StringBuilder telSql = new StringBuilder();
		StringBuilder mobSql = new StringBuilder();
		HashMap<String, String> map = new HashMap<String, String>();

		try {
			buildLocationSql(phoneNos, telSql, mobSql, map);
			LocationDatabase db = LocationDatabase.getInstance();

			Cursor telCursor = db.executeRawQuery(telSql.toString());
			Cursor mobCursor = db.executeRawQuery(mobSql.toString());

			// Rows are first collected into ret as key to location, then matched to the numbers
			// through map.
			HashMap<String, String> ret = new HashMap<String, String>();
			if (telCursor != null) {
				telCursor.moveToFirst();
				// On an empty cursor, moveToFirst leaves it after the last row, so the loop does
				// not run.
				while (!telCursor.isAfterLast()) {
					ret.put(
							telCursor.getString(telCursor
									.getColumnIndex("_id")),
							telCursor.getString(telCursor
									.getColumnIndex("location")));
					telCursor.moveToNext();
				}
				telCursor.close();
			}

			if (mobCursor != null) {
				mobCursor.moveToFirst();
				while (!mobCursor.isAfterLast()) {
					String operator = mobCursor
							.getString(mobCursor
									.getColumnIndex("location"));
					// Mobile locations pass through StringOperate.getLocation before being stored.
					operator = StringOperate.getLocation(operator);
					ret.put(mobCursor.getString(mobCursor
							.getColumnIndex("_id")), operator);
					mobCursor.moveToNext();
				}
				mobCursor.close();
			}
			HashMap<String, String> phoneNosMap = map;
			Iterator<String> it = phoneNosMap.keySet().iterator();

			HashMap<String, String> locationMap = new HashMap<String, String>();
			while (it.hasNext()) {
				String no = it.next();
				String id = phoneNosMap.get(no);
				// Finds the row whose key equals this number's key; the first match ends the scan.
				for (String location_id : ret.keySet()) {
					if (location_id.equals(id)) {
						String location = ret.get(location_id);
						locationMap.put(no, location);
						break;
					}
				}
			}

			return locationMap;
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * Fills map with number to key and builds the two queries. Numbers that are null or at most
	 * five characters long are skipped. libMap keeps each key once in the IN lists: 13912345678
	 * and 13912340000 both give key 1391234, which is quoted only once.
	 */
	private static void buildLocationSql(List<String> phoneNos,
			StringBuilder telSql, StringBuilder mobSql,
			HashMap<String, String> map) {
		HashMap<String, String> libMap = new HashMap<String, String>();
		StringBuilder telLibSql = new StringBuilder();
		StringBuilder mobLibSql = new StringBuilder();

		for (int i = 0, length = phoneNos.size(); i < length; i++) {
			String phoneNo = phoneNos.get(i);
			if (phoneNo != null && phoneNo.length() > 5) {
				Pattern p = Pattern.compile("^(147\\d{8}$)|(1[358]\\d{9}$)");
				Matcher m = p.matcher(phoneNo);
				boolean isMobileNo = m.matches();
				if (isMobileNo) {
					String location_id = StringOperate
							.getNumerToPhone(phoneNo).substring(0, 7);

					if (!libMap.containsKey(location_id)) {
						libMap.put(location_id, phoneNo);
						mobLibSql.append("'" + location_id + "',");
					}
					map.put(phoneNo, location_id);
				} else {
					String base = phoneNo.substring(0, 4);
					int _id = Integer.parseInt(base);
					if (_id < 310) {
						_id = _id / 10;
					}
					String area_id = String.valueOf(_id);
					if (!libMap.containsKey(area_id)) {
						libMap.put(area_id, phoneNo);
						telLibSql.append("'" + area_id + "',");
					}
					map.put(phoneNo, area_id);
				}
			}
		}

		if (telLibSql.length() > 0) {
			// Drops the trailing comma left by the last quoted key; an empty list stays empty.
			telLibSql.deleteCharAt(telLibSql.length() - 1);
		}
		if (mobLibSql.length() > 0) {
			mobLibSql.deleteCharAt(mobLibSql.length() - 1);
		}

		telSql.append("SELECT location,_id");
		telSql.append(" FROM tel_location WHERE _id in (");
		telSql.append(telLibSql);
		telSql.append(")");

		// Joins mob_location to tel_location by area code and to operators, and returns the
		// location with the prefix as _id.
		mobSql.append("SELECT location, operators_name ,c._id as _id");
		mobSql.append(" FROM main.tel_location AS a, main.operators AS b, main.mob_location AS c WHERE a._id = c.areacode AND b.id = c.operators AND c._id in (");
		mobSql.append(mobLibSql);
		mobSql.append(" ) ");
	}

	/**
	 * Builds search entries from yellow-page rows, taking number, name and pinyin from columns 1
	 * to 3, each with id -1. An error is logged and the rows read so far are returned, so the list
	 * is never null.
	 */
	public static ArrayList<ContactSearchInfo> getContactSearchInfos() {
		Cursor cursor = null;
		YellowPageDbHelper yellowPageDbHelper = YellowPageDbHelper
				.getInstance();
		ArrayList<ContactSearchInfo> contactlist = new ArrayList<ContactSearchInfo>();
		try {
			cursor = yellowPageDbHelper.queryYellowPages();
			if (cursor != null && cursor.getCount() > 0) {
				ContactSearchInfo info;
				while (cursor.moveToNext()) {
					String number = cursor.getString(1);
					String name = cursor.getString(2);
					String pinyin = cursor.getString(3);
					// 构造联系人
					info = new ContactSearchInfo(-1);
					// 处理联系人
					info.setName(name);
					info.setNumber(number);
					info.initPinyin(pinyin);
					contactlist.add(info);
				}
			}

		} catch (Exception e) {
			LogUtils.e(TAG, "读取黄页出错");
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return contactlist;
	}

	/**
	 * Reads SMS yellow-page rows, with columns 0 to 3 as id, group id, number and name. On an
	 * error the rows read so far are returned, so the list is never null.
	 */
	public static ArrayList<SmsYellowPageBean> getSmsYellowPages() {
		Cursor cursor = null;
		YellowPageDbHelper yellowPageDbHelper = YellowPageDbHelper
				.getInstance();
		SmsYellowPageBean bean;
		ArrayList<SmsYellowPageBean> contactlist = new ArrayList<SmsYellowPageBean>();
		try {
			cursor = yellowPageDbHelper.querySmsInfo();
			if (cursor != null && cursor.getCount() > 0) {
				while (cursor.moveToNext()) {
					bean = new SmsYellowPageBean();
					bean.setSmsYellowID(cursor.getInt(0));
					bean.setSmsYellowGroupID(cursor.getInt(1));
					bean.setSmsYellowNumber(cursor.getString(2));
					bean.setSmsYellowName(cursor.getString(3));
					contactlist.add(bean);
				}
			}
			LogUtils.e("lmh", "-----查询短信黄页数据--------" + contactlist.size());
		} catch (Exception e) {
			LogUtils.e(TAG, "读取黄页出错-------" + e.getMessage());
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}

		return contactlist;
	}

	/**
	 * 获取联系人归属地
	 */
	public static CallerInfo getContactCallerInfo(String no) {
		CallerInfo info = null;

		// Null, or fewer than four characters, gives null. Otherwise the name of the first
		// matching contact is returned as the location text.
		if (no == null || no.length() < 4)
			return info;

		ArrayList<ContactSearchInfo> contacts = CallLogManager
				.getContactSearchInfos();
		int len = no.length();
		String stripNo = null;
		boolean isStrip = false;

		// A number starting with 0 may also match without its area code. "02112345678" has 211,
		// below 310, and drops three characters to "12345678"; "05911234567" drops four, to
		// "1234567".
		if (no.charAt(0) == '0') {
			isStrip = true;
			int _id = Integer.parseInt(no.substring(0, 4));
			if (_id < 310) {
				stripNo = no.substring(3);
			} else {
				stripNo = no.substring(4);
			}
		}

		for (ContactSearchInfo contact : contacts) {
			String number = contact.getNumber();
			// Lengths are checked first, so only same-length numbers are compared.
			if (len == number.length() || (isStrip && stripNo.length() == number.length())) {
				if (isStrip && stripNo.equals(number)) {
					info = new CallerInfo();
					info.setStrLocation(contact.getName());
					break;
				} else if (no.equals(number)) {
					info = new CallerInfo();
					info.setStrLocation(contact.getName());
					break;
				}
			}
		}

		return info;
	}

	/**
	 * 获取黄页服务号码名称，查询失败则返回号码
	 */
	public static String getYellowPageNameOrUnknown(String no) {
		// Empty input gives the unknown text. A matching yellow-page entry with a non-empty name
		// gives that name; otherwise the number itself comes back.
		if (no == null || no.length() == 0) {
			return CommHelperApp.appContext.getString(R.string.unkonw);
		}

		ArrayList<SmsYellowPageBean> yellows = SmsHelper.getYellowPages();
		for (SmsYellowPageBean bean : yellows) {
			if (no.equals(bean.getSmsYellowNumber())) {
				String name = bean.getSmsYellowName();
				if (!TextUtils.isEmpty(name)) {
					no = name;
				}
				break;
			}
		}

		return no;
	}

	/**
	 * 获取黄页服务号码名称
	 */
	public static String getYellowPageName(String no) {
		// Same match as getYellowPageNameOrUnknown, but returns null when there is no input, no
		// match or no name.
		if (no == null || no.length() == 0) {
			return null;
		}

		ArrayList<SmsYellowPageBean> yellows = SmsHelper.getYellowPages();
		for (SmsYellowPageBean bean : yellows) {
			if (no.equals(bean.getSmsYellowNumber())) {
				String name = bean.getSmsYellowName();
				if (!TextUtils.isEmpty(name)) {
					return name;
				}
				break;
			}
		}

		return null;
	}

}
