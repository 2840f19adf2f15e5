/*
 * Loads the device call log through CallLogProvider and groups calls by normalized number. It
 * keeps maps keyed by call type, with 0 meaning all calls, holding the newest call per number and
 * each number's full call list. Progress is reported to a Handler as message codes. reloadCallLog,
 * usually started on a new thread by reloadAsync, must fill type 0 before loadCallsByType can
 * build a per-type view, because those views reuse the type-0 beans by row id.
 * mergeContactsWithCalls renames the type-0 calls from contacts, corporate entries or number
 * locations and refills a caller-supplied list. Static helpers query, count and update call-log
 * rows directly.
 */
package com.renverix.commhelper.business;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.CallLog;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;

import com.android.internal.telephony.ITelephony;
import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.CallBean;
import com.renverix.commhelper.bean.CallerInfo;
import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.bean.ContactSearchInfo;
import com.renverix.commhelper.bean.PhoneInner;
import com.renverix.commhelper.bean.companycontact.res.resbean.CorpaddressContactBean;
import com.renverix.commhelper.market.CallLogProvider;
import com.renverix.commhelper.market.FlowDao;
import com.renverix.commhelper.corpaddress.db.CorpaddressDatabase;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.Constant;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.StringOperate;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通-话-记录管理类
 */
public final class CallLogManager {
	private Context context;
	private static boolean contactsLoaded = false;

	private Handler handler;
	/**
	 * Call type to the newest call of each distinct number, in date-descending order; key 0 is
	 * filled by reloadCallLog and other keys by loadCallsByType.
	 */
	private Map<Integer, List<CallBean>> callsByType = new HashMap<Integer, List<CallBean>>();
	/**
	 * Call type to one list per distinct number, holding that number's calls newest first, in the
	 * same order as callsByType.
	 */
	private Map<Integer, List<List<CallBean>>> groupedCallsByType = new HashMap<Integer, List<List<CallBean>>>();
	/**
	 * Placed between the multi-number label and the contact name or number in names built by
	 * mergeContactsWithCalls.
	 */
	private static String separator = "-";
	/**
	 * Normalized number to its call count, filled only for numeric keys during reloadCallLog;
	 * clearCache does not empty it.
	 */
	Map<String, Integer> callCounts = new HashMap<String, Integer>();

	public final boolean hasCalls(int callType) {
		return callsByType.containsKey(callType);
	}

	public final List<CallBean> getCalls(int callType) {
		return callsByType.get(callType);
	}

	public final List<List<CallBean>> getGroupedCalls(int callType) {
		return groupedCallsByType.get(callType);
	}

	public CallLogManager(Context context, final Handler handler) {
		this.context = context;
		this.handler = handler;

	}

	/**
	 * 根据联系人号码构造通话记录查询条件
	 *
	 * @param numbers
	 *            Arraylist<String>
	 * @return ArrayList<CallBean>
	 */
	public static ArrayList<CallBean> queryCallsByNumbers(
			ArrayList<String> numbers) {
		Cursor cursor = null;
		ArrayList<CallBean> cbs = null;
		try {
			// For numbers "a" and "b" the selection becomes number in ( 'a','b'), each value
			// quoted and escaped by sqlEscapeString.
			StringBuilder selectionBuilder = new StringBuilder("number in ( ");
			for (int i = 0; i < numbers.size(); i++) {
				selectionBuilder.append(DatabaseUtils.sqlEscapeString(String
						.valueOf(numbers.get(i))));
				if (i + 1 != numbers.size()) {
					selectionBuilder.append(",");
				}
			}
			selectionBuilder.append(")");
			cursor = CallLogProvider.queryCallLogSorted(
					CallLogProvider.callLogColumns, selectionBuilder.toString(),
					"date DESC");
			// No matching rows gives null, not an empty list.
			if (FlowDao.isCursorEmpty(cursor)) {
				return null;
			}
			if (cursor.moveToFirst()) {
				// The numbers are stored as read, without the normalization reloadCallLog applies.
				cbs = new ArrayList<CallBean>(cursor.getCount() + 2);
				do {
					CallBean bean = null;
					if (cursor != null) {
						bean = new CallBean();
						bean.setId(cursor.getInt(cursor.getColumnIndex("_id")));
						bean.setName(cursor.getString(cursor.getColumnIndex("name")));
						bean.setNumber(cursor.getString(cursor.getColumnIndex("number")));
						bean.setDuration(cursor.getLong(cursor.getColumnIndex("duration")));
						bean.setDate(cursor.getLong(cursor.getColumnIndex("date")));
						bean.setCallType(cursor.getInt(cursor.getColumnIndex("type")));
					}
					cbs.add(bean);
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			// On a failure the list built so far, or null, is returned.
			e.printStackTrace();
		} finally {
			if (cursor != null && !cursor.isClosed())
				cursor.close();
		}
		return cbs;

	}

	/**
	 * 获取自定义联系人数据list
	 *
	 * @return ArrayList<ContactSearchInfo>
	 */
	private static ArrayList<ContactSearchInfo> cachedContacts;

	public static ArrayList<ContactSearchInfo> getContactSearchInfos() {
		// An empty cache counts as not loaded, so the contacts are fetched again and
		// contactsLoaded is reset to false.
		if (cachedContacts == null || cachedContacts.size() == 0) {
			contactsLoaded = false;
			cachedContacts = PhoneNumberQuery.getContactSearchInfos();
		}
		return cachedContacts;
	}

	/**
	 * 重新加载通话记录
	 * <p/>
	 * 通-话-记录按时间倒序加载并分组，交给用户界面
	 */
	public final void reloadCallLog() {
		com.renverix.commhelper.util.LogUtils.e("jdoe", "--重新加载通话记录---");
		long start = System.currentTimeMillis();
		// Newest calls come first, so the first bean seen for a number in groupCall is that
		// number's latest call.
		final Cursor cursor = CallLogProvider.queryCallLog(
				CallLogProvider.callLogColumns, null, "date DESC");
		List<CallBean> callBeans = new ArrayList<CallBean>();
		if (FlowDao.isCursorEmpty(cursor)) {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
			// With no handler an empty log stores nothing, so hasCalls(0) stays false.
			if (handler != null) {
				callsByType.put(0, callBeans);
				// 2000 is sent both for an empty log and after a full load.
				Message.obtain(handler, 2000)
						.sendToTarget();
			}
			return;
		}
		Map<String, List<CallBean>> groupedCalls = new HashMap<String, List<CallBean>>(
				cursor.getCount());
		List<List<CallBean>> numberList = new ArrayList<List<CallBean>>();
		if (cursor.moveToFirst()) {
			do {
				CallBean callBean = null;
				if (cursor != null) {
					callBean = new CallBean();
					callBean.setId(cursor.getInt(cursor.getColumnIndex("_id")));
					callBean.setName(cursor.getString(cursor.getColumnIndex("name")));
					// Numbers are normalized here and again in groupCall, so each map key matches
					// the stored number.
					callBean.setNumber(StringOperate.getNumerToPhone(cursor.getString(cursor.getColumnIndex("number"))));
					callBean.setDuration(cursor.getLong(cursor.getColumnIndex("duration")));
					callBean.setDate(cursor.getLong(cursor.getColumnIndex("date")));
					callBean.setCallType(cursor.getInt(cursor.getColumnIndex("type")));
				}
				groupCall(groupedCalls, callBeans, numberList, callBean);
			} while (cursor.moveToNext());
		}
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
		callsByType.put(0, callBeans);
		groupedCallsByType.put(0, numberList);
		List<String> numbers = new ArrayList<String>();
		// The 1011 message carries the count of distinct normalized numbers, sent before locations
		// are looked up.
		int total = groupedCalls.size();
		Message message = new Message();
		message.obj = total;
		message.what = 1011;
		if (handler != null)
			handler.sendMessage(message);
		// Location lookup and callCounts take only non-empty numeric keys; other groups keep no
		// address.
		for (String key : groupedCalls.keySet()) {
			// skip empty or non-numeric numbers
			if (TextUtils.isEmpty(key) || !StringOperate.isNumber(key)) {
				continue;
			}
			numbers.add(key);
			int calltimes = groupedCalls.get(key).size();
			callCounts.put(key, calltimes);
		}
		Map<String, String> locations = PhoneNumberQuery
				.queryLocations(numbers);
		// Every call in a number's group gets the same address, so the beans already shown in
		// callsByType pick it up in place.
		applyAddresses(groupedCalls, locations);
		if (handler != null) {
			Message.obtain(handler, 2000).sendToTarget();
		}
		// The 5000 notice that loading finished is sent only when the flag is set.
		if (Constant.testFlag(16)) {
			if (handler != null) {
				Message.obtain(handler, 5000)
						.sendToTarget();
			}
			LogUtils.v("jdoe",
					"通话记录加载完成，发出合并通知, " + (System.currentTimeMillis() - start));
		}
	}

	private static void applyAddresses(Map<String, List<CallBean>> groups,
			Map<String, String> locations) {
		if ((locations == null) || (locations.keySet() == null)) {
			return;
		}
		// Locations for numbers with no group are ignored.
		for (String number : locations.keySet()) {
			if (groups.containsKey(number)) {
				for (CallBean bean : groups.get(number)) {
					bean.setAddress(locations.get(number));
				}
			}
		}
	}

	/**
	 * 号码分组
	 */
	private static void groupCall(Map<String, List<CallBean>> groupedCalls,
			List<CallBean> results, List<List<CallBean>> grouped, CallBean bean) {

		// The first bean for a new key goes to both results and grouped, and later beans for that
		// key are only appended to its list. For example, calls from A, B and A give results [A1,
		// B1] and groups [[A1, A2], [B1]].
		String phoneNumber = StringOperate.getNumerToPhone(bean.getNumber());

		if (groupedCalls.containsKey(phoneNumber)) {
			groupedCalls.get(phoneNumber).add(bean);
		} else {
			List<CallBean> numberedCalls = new ArrayList<CallBean>(10);
			numberedCalls.add(bean);
			groupedCalls.put(phoneNumber, numberedCalls);
			results.add(bean);
			grouped.add(numberedCalls);
		}
	}

	/**
	 * 分类加载通话记录
	 */
	public final void loadCallsByType(int type) {
		// Without type-0 data this only starts a background reload and returns. The caller must
		// ask for the type again after the reload.
		if (!callsByType.containsKey(0)) {
			reloadAsync();
			return;
		}

		// Type 0 is the complete list already built by reloadCallLog.
		if (type == 0) {
			return;
		}

		final Cursor cursor_now = CallLogProvider.queryCallLog(
				CallLogProvider.idColumns, "type= " + type, "date DESC");
		if (FlowDao.isCursorEmpty(cursor_now)) {
			// With no rows of this type nothing is stored and no message is sent, so
			// hasCalls(type) stays false.
			return;
		}
		Map<Object, CallBean> oldData = new HashMap<Object, CallBean>();
		// Every call of every number is indexed by id, not only the newest one shown per number.
		List<List<CallBean>> oldNumbers = groupedCallsByType.get(0);
		int oldBeansSize = oldNumbers.size();
		for (List<CallBean> callBeans : oldNumbers) {
			for (CallBean callBean : callBeans) {
				oldData.put(callBean.getId(), callBean);
			}
		}

		Map<String, List<CallBean>> groupedCalls = new HashMap<String, List<CallBean>>(
				cursor_now.getCount() + 1);
		ArrayList<CallBean> results = new ArrayList<CallBean>(oldBeansSize / 2);
		ArrayList<List<CallBean>> grouped = new ArrayList<List<CallBean>>(
				oldBeansSize / 2);
		// Rewinds before the loop so the first row is not skipped by moveToNext.
		cursor_now.moveToPosition(-1);
		while (cursor_now.moveToNext()) {
			CallBean bean = oldData.get(cursor_now.getInt(0));
			// Rows added since the last full reload have no cached bean and are left out.
			if (bean == null) {
				continue;
			}
			groupCall(groupedCalls, results, grouped, bean);
		}
		cursor_now.close();

		callsByType.put(type, results);
		groupedCallsByType.put(type, grouped);

		// 4000 carries the loaded type in obj.
		Message message = Message.obtain(handler, 4000);
		message.obj = type;
		message.sendToTarget();
	}

	/**
	 * 异步加载通话记录
	 */
	public final void reloadAsync() {
		// The reload runs on a new thread each time, and its results reach the UI only through the
		// handler messages.
		new Thread(new CallLogReloadTask(this)).start();
	}

	/**
	 * 清除缓存数据
	 */
	public final void clearCache() {
		callsByType.clear();
		groupedCallsByType.clear();
	}

	/**
	 * 集合对象空处理
	 */
	public final void release() {
		// The maps and handler are set to null, so this manager cannot be used again afterwards.
		callsByType.clear();
		callsByType = null;
		groupedCallsByType.clear();
		groupedCallsByType = null;
		if (handler != null) {
			// Pending type-load and merge-finished messages are dropped so they are not delivered
			// after release.
			handler.removeMessages(4000);
			handler.removeMessages(5000);
			handler = null;
		}
	}

	/**
	 * 拼接通话记录id到where语句中
	 */
	public static String buildIdInClause(final List<CallBean> calls) {
		final int size = calls.size();

		if (size == 0) {
			return null;
		}

		StringBuilder idIn = new StringBuilder();
		idIn.append("_id in (");
		for (int i = 0; i < size; i++) {
			// Ids are quoted and followed by a comma; the comma after the last one is removed
			// below. For ids 3 and 7 the result is _id in ('3','7').
			idIn.append("'").append(calls.get(i).getId()).append("',");
		}
		idIn.delete(idIn.length() - 1, idIn.length());
		return idIn.append(")").toString();
	}

	public static int countCallsForNumber(String number) {
		// Returns whatever CallLogProvider.deleteCallLog gives for this number.
		return CallLogProvider.deleteCallLog(number);
	}

	/**
	 * 对未接来电新来设置为已查看。
	 */
	public static void markMissedCallsRead(Context context) {
		try {
			// Nothing is updated unless at least one missed call is still flagged new.
			if (countNewMissedCalls() > 0) {
				// On API level 8 and below the missed-call notification is cancelled through the
				// hidden ITelephony interface reached by reflection. Any failure there is printed,
				// and the rows are still marked.
				if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
					ITelephony iTelephony = null;
					TelephonyManager mTelephonyManager = (TelephonyManager) context
							.getSystemService(Context.TELEPHONY_SERVICE);
					try {
						Method getITelephonyMethod = TelephonyManager.class
								.getDeclaredMethod("getITelephony");
						getITelephonyMethod.setAccessible(true);
						iTelephony = (ITelephony) getITelephonyMethod
								.invoke(mTelephonyManager);
						iTelephony.getClass().getMethod("cancelMissedCallsNotification").invoke(iTelephony);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				StringBuilder builder = new StringBuilder();
				// Only missed calls with new=1 are changed to new=0.
				builder.append("type=").append(CallLog.Calls.MISSED_TYPE)
						.append(" AND new=1");
				ContentValues values = new ContentValues(1);
				values.put("new", "0");
				CallLogProvider.updateCallLog(values, builder.toString());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 统计未接来电未查看的数目
	 */
	private static int countNewMissedCalls() {
		Cursor cursor = null;
		int count = 0;
		try {
			// Every call-log row is read and filtered here instead of in the query.
			cursor = CallLogProvider.queryCallLog(new String[]{
					"number", "type",
					"new"}, null, "date DESC");
			if (FlowDao.isCursorEmpty(cursor)) {
				return count;
			}
			while (cursor.moveToNext()) {
				if (cursor.getInt(cursor
						.getColumnIndex("type")) == CallLog.Calls.MISSED_TYPE
						&& cursor.getInt(cursor
						.getColumnIndex("new")) == 1) {
					count++;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			cursor.close();
		}
		return count;
	}

	/**
	 * 重新为通话记录匹配名字，并与联系人合并排序
	 *
	 * @param contacts
	 *            合并结果
	 */
	public final void mergeContactsWithCalls(List<ContactSearchInfo> contacts) {
		if (contacts == null) {
			return;
		}
		com.renverix.commhelper.util.LogUtils.e("jdoe", "-排序合并 联系人和通-话记录----" + contacts.size());
		try {
			//自定义联系人和通话记录的合并
			List<ContactBean> tempdata = ContactManager2.getInstance().getContacts();
			// Normalized number to a copy of its contact's search info, one copy per phone. A
			// number shared by two contacts keeps the later one.
			Map<String, ContactSearchInfo> map = new HashMap<String, ContactSearchInfo>();
			for (ContactBean bean : tempdata) {
				if (null != bean && null != bean.getPhones()) {
					for (PhoneInner p : bean.getPhones()) {
						ContactSearchInfo info = bean.copysSearchInfo();
						info.setNumber(p.getMultiNumber());
						map.put(StringOperate.getNumerToPhone(p
								.getMultiNumber()), info);
					}
				}
			}
			//默认类型的通话记录
			List<CallBean> calllogs = getCalls(0);
			//重新装载
			List<ContactSearchInfo> tcontacts = new ArrayList<ContactSearchInfo>();
			//未知联系人
			List<ContactSearchInfo> unContacts = new ArrayList<ContactSearchInfo>();
			if (null != calllogs) {
				//添加一个关于伪企业联系人查询的表对象
				CorpaddressDatabase cd = CorpaddressDatabase.getInstance();
				int count = cd.countContacts();
				for (CallBean calllog : calllogs) {
					if (calllog == null) {
						continue;
					}
					//清空名字，重新合并，排序
					calllog.setName(null);

					String number = StringOperate.getNumerToPhone(calllog
							.getNumber());
					//查询多号业务
					if (!TextUtils.isEmpty(number)
							&& number.startsWith("95096") && number.length() >= 6
							&& (number.startsWith("950961")
									|| number.startsWith("950962")
									|| number.startsWith("950963"))) {
						StringBuffer mulNumberName = new StringBuffer();
						String mulnumber = number.substring(
								6, number.length());
						//多号业务
						if (number.startsWith("950961")) {
							mulNumberName.append(context.getResources()
									.getString(R.string.et_multi1));
						} else if (number
								.startsWith("950962")) {
							mulNumberName.append(context.getResources()
									.getString(R.string.et_multi2));
						} else if (number
								.startsWith("950963")) {
							mulNumberName.append(context.getResources()
									.getString(R.string.et_multi3));
						}
						//name 格式为 多号-联系人名
						mulNumberName.append(separator);
						if (map.containsKey(mulnumber)) {
							ContactSearchInfo contact = map.get(mulnumber);
							mulNumberName.append(contact.getName());
							calllog.setIdToContact(contact.getId());

							// 多号业务查询归属地
							CallerInfo info = PhoneNumberQuery.queryCallerInfo(mulnumber);
							if (info != null) {
								if (info.getStrLocation() != null) {
									calllog.setAddress(info.getStrLocation());
								}
							}
						} else {
							mulNumberName.append(mulnumber);
						}
						calllog.setName(mulNumberName.toString());
						calllog.setMulti(true);
					}
					//普通号码 没有特殊注明
					String nokeepmul = StringOperate
							.deleteNotDigitChar(calllog.getNumber());
					if (map.containsKey(nokeepmul)) {
						ContactSearchInfo contact = map.get(nokeepmul);
						calllog.setName(contact.getName());
						calllog.setIdToContact(contact.getId());
						contact.setMulti(calllog.isMulti());
						tcontacts.add(contact);
						// A matched contact is removed so it is neither added twice nor listed
						// again among the unmatched contacts below.
						map.remove(nokeepmul);
					} else {
						//伪企业联系人
						if (count > 0) {
							CorpaddressContactBean contactbean = CorpaddressDatabase.getInstance().getContactByMobile(nokeepmul);
							if (contactbean != null) {
								ContactSearchInfo contact = new ContactSearchInfo(
										-2);
								contact.setNumber(nokeepmul);
								contact.setName(contactbean.getName());
								calllog.setName(contactbean.getName());
								calllog.setGroupContact(contactbean);
								calllog.setNameType(-2);
								tcontacts.add(contact);
								continue;
							}
						}
						CallerInfo info = PhoneNumberQuery
								.getContactCallerInfo(nokeepmul);
						// Calls with no caller info become type-0 unknown entries, added after all
						// contacts. A found location becomes a type -1 entry whose name is the
						// location text.
						if (info == null) {
							ContactSearchInfo contact = new ContactSearchInfo(
									0);//默认未知
							contact.setNumber(calllog.getNumber());
							unContacts.add(contact);
						} else {
							ContactSearchInfo contact = new ContactSearchInfo(
									-1);
							contact.setNumber(calllog.getNumber());
							contact.setName(info.getStrLocation());
							calllog.setName(info.getStrLocation());
							calllog.setIdToContact(-1);
							calllog.setNameType(-1);
							tcontacts.add(contact);
						}
					}
				}
			}

			//重新装载
			contacts.clear();
			//排序合并
			for (ContactSearchInfo contact : tcontacts) {
				contacts.add(contact);
			}
			//把未匹配到名字的自定义联系人加入到集合
			for (Map.Entry<String, ContactSearchInfo> entry : map.entrySet()) {
				contacts.add(entry.getValue());
			}
			//把未匹配到名字的未知通话记录加入到集合
			for (ContactSearchInfo con : unContacts) {
				contacts.add(con);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 找出通话次数最多的号码，次数相同时取最近通话的号码
	 *
	 * @param phones
	 *            联系方式
	 * @return 号码，没有通话记录时为null
	 */
	public static String getMostRecentNumber(List<PhoneInner> phones) {
		String number = null;
		// With fewer than two phones there is nothing to choose, so null is returned even for a
		// single phone with calls.
		if (phones == null || phones.size() <= 1) {
			//没有联系方式或只有一个联系方式，返回
			return number;
		}
		List<NumberCount> numberList = new ArrayList<NumberCount>();
		for (int i = 0; i < phones.size(); i++) {
			number = phones.get(i).getMultiNumber();
			number = CommonUtil.filterUnNumber(number);
			// Each phone's calls are counted by an exact number match after the number is filtered
			// by filterUnNumber. Phones with no calls are not kept.
			Cursor cursor = CallLogProvider.queryCallLog(null, "number= " + DatabaseUtils.sqlEscapeString(String.valueOf(number)), null);
			int count = 0;
			if (!FlowDao.isCursorEmpty(cursor)) {
				count = cursor.getCount();
				cursor.close();
			}
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
			Log.d("tvo", "通话次数：" + count);
			if (count > 0x0) {
				NumberCount numberCount = new NumberCount();
				numberCount.number = number;
				numberCount.count = count;
				numberList.add(numberCount);
			}
		}
		// Any entry whose count is below some other entry's count is flagged. Only the entries
		// tied for the highest count stay. For example, counts 3, 5 and 5 leave the two with 5.
		for (int m = numberList.size() - 1; m >= 0; m--) {
			for (int n = 0; n < numberList.size(); n++) {
				if (numberList.get(m).count < numberList.get(n).count) {
					numberList.get(m).flag = 1;
				}
			}
		}
		for (int i = numberList.size() - 1; i >= 0; i--) {
			if (numberList.get(i).flag != 0) {
				numberList.remove(i);
			}
		}
		if (numberList.size() == 0) {//所有联系方式通话次数均为0
			return null;
		} else {
			if (numberList.size() == 1) {//只有一个最大且次数大于0的联系方式
				return numberList.get(0).number;
			} else {//至少有两个最大且都不为0的联系方式
				// Among the tied entries the one with the newest call date wins. A later entry
				// replaces an earlier one only with a strictly newer date.
				number = null;
				long date = 0;
				for (NumberCount nb : numberList) {
					Cursor cursor = CallLogProvider.queryCallLog(null, "number= " + DatabaseUtils.sqlEscapeString(String.valueOf(nb.number)), "date DESC");
					long temp = 0;
					if (!FlowDao.isCursorEmpty(cursor)) {
						cursor.moveToFirst();
						if (!cursor.isAfterLast())
							temp = cursor.getLong(cursor.getColumnIndex("date"));
						cursor.close();
					}
					Log.d("tvo", "===号码" + nb.number + "的最近通话时间：" + temp);
					if (temp > date) {
						date = temp;
						number = nb.number;
					}
				}
				return number;
			}
		}
	}

	/**
	 * Holds one phone's call count for getMostRecentNumber; flag 0 means the entry still holds the
	 * highest count.
	 */
	public static final class NumberCount {
		int flag = 0;
		String number;
		int count;
	}
}
