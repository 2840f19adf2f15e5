/*
 * Static helpers that read and write contacts, contact groups, group memberships, recent
 * conversations and chat messages through the ContentResolver, using the URIs in PrinofenContract
 * and DbConstants. Most methods first read "prinofen_user_id" from SharedPreferencesUtils and add
 * "ower_id = <id>" to the selection. When that id is empty they return null, false or 0, or do
 * nothing. Methods that read rows walk the cursor with moveToFirst and a do-while loop, copy
 * columns into beans, print and swallow exceptions, and close the cursor in finally. Methods that
 * return a Cursor or CursorLoader leave closing to the caller. The only mutable static state is
 * lastUpdateTime, which spaces out runs of updateMsgStatus2Failed.
 */
package com.renverix.commhelper.util.prinofen;

import android.content.ContentProviderOperation;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.ContactsContract;
import android.support.v4.content.CursorLoader;
import android.text.TextUtils;

import cn.com.prinofen.store.PrinofenContract;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.prinofen.PrinofenContactBean;
import com.renverix.commhelper.bean.prinofen.PrinofenContactGroupBean;
import com.renverix.commhelper.bean.prinofen.PrinofenRecentContactBean;
import com.renverix.commhelper.bean.prinofen.PrinofenRelationBean;
import com.renverix.commhelper.constant.DbConstants;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class PrinofenDBUtil {
	/**
	 * Ascending order on the sort_key column, in the form callers can pass as the sortOrder
	 * argument, for example to getContactCursor.
	 */
	public static String contact_pingying_sortOrder = "sort_key asc";
	/**
	 * Holds the cutoff time of the last run of updateMsgStatus2Failed. It starts at 0, so the
	 * first call sees a gap of roughly the whole current epoch time and runs.
	 */
	private static long lastUpdateTime=0;

	/**
	 * 获取联系人分组信息
	 * 
	 * @param context 上下文
	 * @return
	 */
	public static ArrayList<PrinofenContactGroupBean> getPrinofenContactGroup(Context context) {
		// Returns null when no user id is stored. Otherwise the list is never empty: it holds the
		// "other" entry, then the provider's groups for this owner in cursor order, then the
		// "strange" entry.
		ArrayList<PrinofenContactGroupBean> recentGroup = null;
		Cursor recentCursor = null;

		//从SharedPreferences获取当前用户ID
		String currentUserId = SharedPreferencesUtils.getInstance(context).getValueString("prinofen_user_id");
		if (TextUtils.isEmpty(currentUserId)) {
			recentGroup = null;
		} else {
			recentGroup = new ArrayList<PrinofenContactGroupBean>();
			//添加默认一条'其他'的分组信息
			PrinofenContactGroupBean recentGroupBean = new PrinofenContactGroupBean();
			recentGroupBean.setGroupId(context.getResources().getString(R.string.group_other_tag));
			recentGroupBean.setGroupName(context.getResources().getString(R.string.group_other));
			// Added before the query so it is always the first entry, even if the query fails.
			recentGroup.add(recentGroupBean);
			try {
				// Only rows owned by the current user are read; group_id and group_name are copied
				// into each bean.
				recentCursor = context.getContentResolver().query(PrinofenContract.CONTACT_GROUP_URI,
						 DbConstants.groupColumns, "ower_id = "+currentUserId, null, null);
				if (recentCursor != null && recentCursor.moveToFirst()) {

					do {
						PrinofenContactGroupBean group = new PrinofenContactGroupBean();
						group.setGroupId(recentCursor.getString((recentCursor.getColumnIndex("group_id"))));
						group.setGroupName(recentCursor.getString((recentCursor.getColumnIndex("group_name"))));
						LogUtils.d("dbtrace", group.toString());
						recentGroup.add(group);
					} while (recentCursor.moveToNext());
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (null != recentCursor) {
					recentCursor.close();
				}
			}
			//添加默认一条'陌生人'的分组信息
			PrinofenContactGroupBean recentGroupBean1 = new PrinofenContactGroupBean();
			recentGroupBean1.setGroupId(context.getResources().getString(R.string.group_strange_tag));
			recentGroupBean1.setGroupName(context.getResources().getString(R.string.group_strange));
			recentGroup.add(recentGroupBean1);
		}
		return recentGroup;
	}

	/**
	 * 判断系统是否支持按拼音排序
	 * 
	 * @return
	 */
	public static boolean isContactSupportPingyingSort() {
		// True on API level 9 (GINGERBREAD) and above, false on older releases.
		return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) ? true
				: false;
	}

	/**
	 * 获取所有飞信联系人
	 * 
	 * @param context 上下文
	 * @return
	 */
	public static ArrayList<PrinofenContactBean> getPrinofenContactAll(Context context) {
		// Returns null in three cases: no user id, a null or empty cursor, or an exception before
		// the first row. An exception partway through the loop returns the rows copied so far.
		ArrayList<PrinofenContactBean> recentContact = null;
		Cursor recentCursor = null;
		//从SharedPreferences获取当前用户ID
		String currentUserId = SharedPreferencesUtils.getInstance(context)
				.getValueString("prinofen_user_id");
		if (TextUtils.isEmpty(currentUserId)) {
			recentContact = null;
		} else {
			try {
				recentCursor = context
						.getContentResolver()
						.query(PrinofenContract.CONTACT_URI,
								DbConstants.contactColumns,
								"ower_id = " + currentUserId,
								null, null);
				if (recentCursor != null && recentCursor.moveToFirst()) {
					// The list is created only once at least one row exists, which is why an empty
					// result is null rather than an empty list.
					recentContact = new ArrayList<PrinofenContactBean>();
					do {
						PrinofenContactBean recentBean = new PrinofenContactBean();

						recentBean.setUserId(recentCursor.getString((recentCursor.getColumnIndex("user_id"))));
						recentBean.setNickName(recentCursor.getString((recentCursor.getColumnIndex("nick_name"))));
						recentBean.setLocalName(recentCursor.getString((recentCursor.getColumnIndex("local_name"))));
						recentBean.setMobile(recentCursor.getString((recentCursor.getColumnIndex("mobile_no"))));
						recentBean.setIconUrl(recentCursor.getString((recentCursor.getColumnIndex("photo_path"))));
						recentBean.setFeelingTips(recentCursor.getString((recentCursor.getColumnIndex("impresa"))));
						LogUtils.d("dbtrace", "getPrinofenContactAll = " + recentBean.toString());
						recentContact.add(recentBean);
					} while (recentCursor.moveToNext());
				} else {
					recentContact = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (null != recentCursor) {
					recentCursor.close();
				}
			}
		}
		return recentContact;
	}

	/**
	 * 获得联系人的Cursor查询
	 * @param context 上下文
	 * @param filter 模糊查询
	 * @param contactIds 需要查询的联系人ID集合
	 * @param notMarkedIds 不需要查询的联系人ID集合
	 * @param sortOrder 排序方式
	 * @return
	 */
	public static CursorLoader getContactCursor(Context context, String filter,
			ArrayList<Integer> contactIds, ArrayList<Integer> notMarkedIds,
			String sortOrder){
		// Builds, but does not start, a loader over one of three sources, chosen by the arguments.
		// A non-null filter uses the platform contact filter URI. A non-empty contactIds list,
		// with a null filter, uses the platform contacts table. Otherwise the app's own contact
		// table is used. The notMarkedIds exclusion applies to all three sources.
		if (context == null) {
			return null;
		}
		CursorLoader result;
		String selection = null;
		// The joined id string is placed inside "_id not in (...)". For example, ids 3 and 5 give
		// "_id not in (3,5)".
		if (notMarkedIds != null && notMarkedIds.size() > 0) {
			//拼接需要过滤掉的联系人ID集合
			String notMakedIdsString = PrinofenCommUtil.getSplitJointInt(
					notMarkedIds, ",");
			selection = "_id not in ("
					+ notMakedIdsString + ")";
		}
		// && binds tighter than ||, so this reads as (contactIds non-empty) or (filter non-null).
		// An empty but non-null filter string still takes the filter branch.
		if (null != contactIds && !contactIds.isEmpty() || filter != null) {
			// When both filter and contactIds are given, the filter wins and contactIds are
			// ignored.
			if (filter != null) {
				// The filter text is URI-encoded and appended as a path segment, so the platform
				// provider does the matching rather than a SQL clause.
				Uri contactUri = Uri
						.withAppendedPath(
								ContactsContract.Contacts.CONTENT_FILTER_URI,
								Uri.encode(filter));

				result = new CursorLoader(context, contactUri,
						DbConstants.contactColumns, selection,
						null, sortOrder);
			}
			else {
				String contactIdsString = PrinofenCommUtil.getSplitJointInt(contactIds, ",");
				// For example, contactIds [1,2] with notMarkedIds [3] give "_id in (1,2) and _id
				// not in (3)".
				String selection2 = "_id in ("
						+ contactIdsString + ")";
				if (selection != null) {
					selection2 += " and " + selection;
				}
				result = new CursorLoader(context,
						ContactsContract.Contacts.CONTENT_URI,
						DbConstants.contactColumns, selection2,
						null, sortOrder);
			}
		} else {
			// With neither ids nor filter, only the exclusion clause, or no selection at all, is
			// applied to the app's contact table. This path has no owner filter.
			result = new CursorLoader(context, PrinofenContract.CONTACT_URI,
					DbConstants.contactColumns, selection, null, sortOrder);
		}
		return result;
	}

	/**
	 * 判断是否存在分组关系
	 * 
	 * @param context
	 * @param userID
	 * @return
	 */
	public static boolean isFoundRelation(Context context, String userID) {
		// True when at least one membership row links userID to any group under the current owner.
		// Returns false for an empty user id, a null cursor, no rows or any exception.
		boolean result = false;
		Cursor cursor = null;
		//从SharedPreferences获取当前用户ID
		String currentUserId = SharedPreferencesUtils.getInstance(context)
				.getValueString("prinofen_user_id");
		if (TextUtils.isEmpty(currentUserId)) {
			result = false;
		} else {
			try {
				// userID is concatenated without quotes, so it must be a literal that SQL can
				// compare directly to user_id.
				cursor = context.getContentResolver().query(
						PrinofenContract.CONTACT_GROUP_RELATION_URI,
						DbConstants.groupMemberColumns,
						"user_id = " + userID
								+ " and ower_id = " + currentUserId, null, null);
				if (cursor != null && cursor.getCount() > 0) {
					result = true;
				} else {
					result = false;
				}
			} catch (Exception e) {
				e.printStackTrace();
				result = false;
			} finally {
				if (null != cursor) {
					cursor.close();
				}
			}
		}
		return result;
	}

	/**
	 * 判断分组ID是否为零
	 * 
	 * @param context 上下文
	 * @param userID 用户ID
	 * @return
	 */
	public static boolean isRelationZero(Context context, String userID) {
		// Same lookup as isFoundRelation, narrowed to membership rows whose group_id is 0. It is
		// true only if such a row exists for this user and owner.
		boolean result = false;
		Cursor cursor = null;
		//从SharedPreferences获取当前用户ID
		String currentUserId = SharedPreferencesUtils.getInstance(context)
				.getValueString("prinofen_user_id");
		if (TextUtils.isEmpty(currentUserId)) {
			result = false;
		} else {
			try {
				cursor = context.getContentResolver().query(
						PrinofenContract.CONTACT_GROUP_RELATION_URI,
						DbConstants.groupMemberColumns,
						"user_id = " + userID
								+ " and ower_id = " + currentUserId +" and group_id = 0", null, null);
				if (cursor != null && cursor.getCount() > 0) {
					result = true;
				} else {
					result = false;
				}
			} catch (Exception e) {
				e.printStackTrace();
				result = false;
			} finally {
				if (null != cursor) {
					cursor.close();
				}
			}
		}
		return result;
	}

	/**
	 * 获取未分组的飞信联系人
	 * 
	 * @param context
	 * @return
	 */
	public static ArrayList<PrinofenContactBean> getNoArrayPrinofenContact(Context context) {
		// Collects this owner's contacts that belong in the ungrouped section: those with no
		// membership row at all, or with a membership row whose group_id is 0. Each row can cost
		// two more queries, so N contacts can cost up to 2N+1 queries. The result is an empty
		// list, not null, when nothing matches.
		ArrayList<PrinofenContactBean> recentContact = null;
		Cursor recentCursor = null;
		//从SharedPreferences获取当前用户ID
		String currentUserId = SharedPreferencesUtils.getInstance(context).getValueString("prinofen_user_id");
		if (TextUtils.isEmpty(currentUserId)) {
			recentContact = null;
		} else {
			// Created before the query, so an empty cursor or an early exception still returns an
			// empty list.
			recentContact = new ArrayList<PrinofenContactBean>();
			try {
				recentCursor = context.getContentResolver().query(PrinofenContract.CONTACT_URI,DbConstants.contactColumns,"ower_id = " + currentUserId,null, null);
				if (recentCursor != null && recentCursor.moveToFirst()) {
					do {
						PrinofenContactBean recentBean = new PrinofenContactBean();
						String userID = recentCursor.getString((recentCursor.getColumnIndex("user_id")));
						LogUtils.d("dbtrace", "getNoArrayPrinofenContact userID = " + userID);
						// isFoundRelation is checked first. isRelationZero runs only for contacts
						// that do have a relation, to keep those whose relation is to group 0.
						if (!isFoundRelation(context, userID)) {
							LogUtils.d("dbtrace", "is not FoundRelation userID = " + userID);
							recentBean.setUserId(recentCursor.getString((recentCursor.getColumnIndex("user_id"))));
							recentBean.setNickName(recentCursor.getString((recentCursor.getColumnIndex("nick_name"))));
							recentBean.setLocalName(recentCursor.getString((recentCursor.getColumnIndex("local_name"))));
							recentBean.setMobile(recentCursor.getString((recentCursor.getColumnIndex("mobile_no"))));
							recentBean.setIconUrl(recentCursor.getString((recentCursor.getColumnIndex("photo_path"))));
							recentBean.setFeelingTips(recentCursor.getString((recentCursor.getColumnIndex("impresa"))));
							// Unlike getPrinofenContactAll, this also copies the uri column.
							recentBean.setUri(recentCursor.getString((recentCursor.getColumnIndex("uri"))));
							recentContact.add(recentBean);
						} else if (isRelationZero(context, userID)) {
							LogUtils.d("dbtrace", "isRelationZero userID = " + userID);
							recentBean.setUserId(recentCursor.getString((recentCursor.getColumnIndex("user_id"))));
							recentBean.setNickName(recentCursor.getString((recentCursor.getColumnIndex("nick_name"))));
							recentBean.setLocalName(recentCursor.getString((recentCursor.getColumnIndex("local_name"))));
							recentBean.setMobile(recentCursor.getString((recentCursor.getColumnIndex("mobile_no"))));
							recentBean.setIconUrl(recentCursor.getString((recentCursor.getColumnIndex("photo_path"))));
							recentBean.setFeelingTips(recentCursor.getString((recentCursor.getColumnIndex("impresa"))));
							recentBean.setUri(recentCursor.getString((recentCursor.getColumnIndex("uri"))));
							recentContact.add(recentBean);
						}
					} while (recentCursor.moveToNext());
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (null != recentCursor) {
					recentCursor.close();
				}
			}
		}
		return recentContact;
	}

	/**
	 * 获取陌生人
	 * 
	 * @param context 上下文
	 * @return
	 */
	public static ArrayList<PrinofenContactBean> getStrangePrinofenContact(Context context) {
		// Returns this owner's contacts whose contact_status is 3, including the uri column. The
		// result is an empty list when nothing matches and null only when no user id is stored.
		ArrayList<PrinofenContactBean> recentContact = null;
		Cursor recentCursor = null;
		PrinofenContactBean recentBean = null;
		//从SharedPreferences获取当前用户ID
		String currentUserId = SharedPreferencesUtils.getInstance(context)
				.getValueString("prinofen_user_id");
		if (TextUtils.isEmpty(currentUserId)) {
			recentContact = null;
		} else {
			recentContact = new ArrayList<PrinofenContactBean>();
			try {
				recentCursor = context.getContentResolver().query(PrinofenContract.CONTACT_URI,DbConstants.contactColumns,"contact_status = 3 and ower_id = "+currentUserId,null, null);
				if (recentCursor != null && recentCursor.moveToFirst()) {
					do {
						// A new bean is assigned on every pass, so each list entry is a separate
						// object even though the variable is declared outside the loop.
						recentBean = new PrinofenContactBean();
						recentBean.setUserId(recentCursor.getString((recentCursor.getColumnIndex("user_id"))));
						recentBean.setNickName(recentCursor.getString((recentCursor.getColumnIndex("nick_name"))));
						recentBean.setLocalName(recentCursor.getString((recentCursor.getColumnIndex("local_name"))));
						recentBean.setMobile(recentCursor.getString((recentCursor.getColumnIndex("mobile_no"))));
						recentBean.setIconUrl(recentCursor.getString((recentCursor.getColumnIndex("photo_path"))));
						recentBean.setFeelingTips(recentCursor.getString((recentCursor.getColumnIndex("impresa"))));
						recentBean.setUri(recentCursor.getString((recentCursor.getColumnIndex("uri"))));
						recentContact.add(recentBean);
					} while (recentCursor.moveToNext());
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (null != recentCursor) {
					recentCursor.close();
				}
			}
		}
		return recentContact;
	}

	/**
	 * 通过首字母获取联系人
	 * 
	 * @param context 上下文
	 * @param contactPingYing 拼音
	 * @return
	 */
	public static Cursor getCursorByPY(Context context, String contactPingYing) {
		// Builds a LIKE search over the app's contact table and returns the raw cursor, which the
		// caller must close. No owner clause is added. A null argument throws at length() because
		// nothing here catches it.
		String[] searchParam = null;
		String selection = "";
		//区分首字母和普通拼音的搜索
		if(contactPingYing.length()==1){
			selection += "sort_key like ? ";
			searchParam = new String[1];
			searchParam[0] = "%" + contactPingYing + "%";
		}else{
			//过滤掉昵称中的'空格'字符串
			selection += getTrimBlankCondition("sort_key")
					+ " like ? or "+getTrimBlankCondition("nick_name_pinyin")+" like ? ";
			searchParam = new String[2];
			searchParam[0] = "%" + contactPingYing + "%";
			searchParam[1] = "%" + contactPingYing + "%";
		}

		return context.getContentResolver().query(
				PrinofenContract.CONTACT_URI, DbConstants.contactColumns,
				selection, searchParam, null);
	}

	/**
	 * 返回删除空格的sql where语句.
	 * @param column
	 * @return
	 */
	private static String getTrimBlankCondition(String column){
		// Wraps a column name in SQL replace(), so "sort_key" becomes "replace(sort_key,' ','')".
		// The column name is inserted as given, so only fixed column names are passed here.
		return "replace("+column+",' ','')";
	}
	/**
	 * 通过汉字获取联系人
	 * 
	 * @param context 上下文
	 * @param nickName 昵称
	 * @return
	 */
	public static Cursor getCursorByHANZI(Context context, String nickName) {
		// Matches rows whose local_name or nick_name contains nickName anywhere, over all owners.
		// The caller must close the returned cursor.
		String selection = "";
		String[] searchParam = new String[2];
		selection += "local_name like ? or nick_name like ? ";
		searchParam[0] = "%" + nickName + "%";
		searchParam[1] = "%" + nickName + "%";

		return context.getContentResolver().query(
				PrinofenContract.CONTACT_URI, DbConstants.contactColumns,
				selection, searchParam, null);
	}

	/**
	 * Substring match on mobile_no through LIKE. For example, "138" becomes "%138%". The caller
	 * must close the cursor.
	 */
	public static Cursor getCursorByPhone(Context context, String phone) {
		String[] searchParam = new String[1];
		searchParam[0] = "%" + phone + "%";

		return context.getContentResolver().query(
				PrinofenContract.CONTACT_URI, DbConstants.contactColumns,
				"mobile_no like ? ", searchParam, null);
	}

	/**
	 * 通过电话获取联系人信息
	 * 
	 * @param context 上下文
	 * @param phoneNumber 电话
	 * @return
	 */
	public static ArrayList<PrinofenContactBean> getContactByphone(
			Context context, String phoneNumber) {
		// Reads every row of the contact table, with no selection, and filters in Java with
		// String.contains. The result is never null: no match gives an empty list. A null
		// phoneNumber makes contains throw on the first non-null mobile; the catch block absorbs
		// it and an empty list is returned.
		ArrayList<PrinofenContactBean> recentContact = new ArrayList<PrinofenContactBean>();
		Cursor recentCursor = null;
		try {
			recentCursor = context.getContentResolver().query((PrinofenContract.CONTACT_URI),DbConstants.contactColumns,null,null,null);
			if (recentCursor != null && recentCursor.moveToFirst()) {

				do {
					String mobile = recentCursor.getString((recentCursor.getColumnIndex("mobile_no")));
					if (mobile != null && mobile.contains(phoneNumber)) {
						PrinofenContactBean recentBean = new PrinofenContactBean();

						recentBean.setUserId(recentCursor.getString((recentCursor.getColumnIndex("user_id"))));
						recentBean.setNickName(recentCursor.getString((recentCursor.getColumnIndex("nick_name"))));
						recentBean.setLocalName(recentCursor.getString((recentCursor.getColumnIndex("local_name"))));
						recentBean.setMobile(recentCursor.getString((recentCursor.getColumnIndex("mobile_no"))));
						recentBean.setIconUrl(recentCursor.getString((recentCursor.getColumnIndex("photo_path"))));
						recentBean.setFeelingTips(recentCursor.getString((recentCursor.getColumnIndex("impresa"))));
						recentContact.add(recentBean);
					}
				} while (recentCursor.moveToNext());
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (null != recentCursor) {
				recentCursor.close();
			}
		}
		return recentContact;
	}

	/**
	 * 通过拼音查询联系人信息
	 * 
	 * @param context 上下文
	 * @param contactPingYing 拼音
	 * @return
	 */
	public static ArrayList<PrinofenContactBean> getContactByPinYin(
			Context context, String contactPingYing) {
		// Java-side equivalent of getCursorByPY without the space stripping: the stored sort_key
		// and nick_name_pinyin are compared as they are. Returns null for null or empty input, and
		// otherwise a list that may be empty. uri is not copied.
		ArrayList<PrinofenContactBean> recentContact = null;
		Cursor recentCursor = null;
		String[] searchParam = null;
		if (TextUtils.isEmpty(contactPingYing)) {
			return null;
		} else {
			recentContact = new ArrayList<PrinofenContactBean>();
			try {
				String selection = "";
				//区分首字母和普通拼音的搜索
				if(contactPingYing.length()==1){
					selection += "sort_key like ? ";
					searchParam = new String[1];
					searchParam[0] = "%" + contactPingYing + "%";
				}else{
					selection += "sort_key like ? or nick_name_pinyin like ? ";
					searchParam = new String[2];
					searchParam[0] = "%" + contactPingYing + "%";
					searchParam[1] = "%" + contactPingYing + "%";
				}

				recentCursor = context.getContentResolver().query(PrinofenContract.CONTACT_URI,DbConstants.contactColumns,selection,searchParam, null);
				if (recentCursor != null && recentCursor.moveToFirst()) {
					do {
						PrinofenContactBean recentBean = new PrinofenContactBean();
						recentBean.setUserId(recentCursor.getString((recentCursor.getColumnIndex("user_id"))));
						recentBean.setNickName(recentCursor.getString((recentCursor.getColumnIndex("nick_name"))));
						recentBean.setLocalName(recentCursor.getString((recentCursor.getColumnIndex("local_name"))));
						recentBean.setMobile(recentCursor.getString((recentCursor.getColumnIndex("mobile_no"))));
						recentBean.setIconUrl(recentCursor.getString((recentCursor.getColumnIndex("photo_path"))));
						recentBean.setFeelingTips(recentCursor.getString((recentCursor.getColumnIndex("impresa"))));
						recentContact.add(recentBean);
					} while (recentCursor.moveToNext());
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (null != recentCursor) {
					recentCursor.close();
				}
			}
		}
		return recentContact;
	}

	/**
	 * 根据用户ID查询联系人信息
	 * 
	 * @param context 上下文
	 * @param userID 用户ID
	 * @return
	 */
	public static PrinofenContactBean getPrinofenContactByUserID(Context context, String userID) {
		// Looks up one contact by user id under the current owner. If several rows match, the loop
		// overwrites the bean each time, so the last row in cursor order is returned. Returns null
		// when nothing matches.
		PrinofenContactBean recentBean = null;
		Cursor recentCursor = null;
		//从SharedPreferences获取当前用户ID
		String currentUserId = SharedPreferencesUtils.getInstance(context)
				.getValueString("prinofen_user_id");
		if (TextUtils.isEmpty(currentUserId)) {
			recentBean = null;
		} else {
			try {
				recentCursor = context.getContentResolver().query(PrinofenContract.CONTACT_URI,DbConstants.contactColumns,"user_id = "+userID+" and ower_id = "+currentUserId,null, null);
				if (recentCursor != null && recentCursor.moveToFirst()) {
					do {
						recentBean = new PrinofenContactBean();
						recentBean.setUserId(recentCursor.getString((recentCursor.getColumnIndex("user_id"))));
						recentBean.setNickName(recentCursor.getString((recentCursor.getColumnIndex("nick_name"))));
						recentBean.setLocalName(recentCursor.getString((recentCursor.getColumnIndex("local_name"))));
						recentBean.setMobile(recentCursor.getString((recentCursor.getColumnIndex("mobile_no"))));
						recentBean.setIconUrl(recentCursor.getString((recentCursor.getColumnIndex("photo_path"))));
						recentBean.setFeelingTips(recentCursor.getString((recentCursor.getColumnIndex("impresa"))));
						recentBean.setUri(recentCursor.getString((recentCursor.getColumnIndex("uri"))));
						LogUtils.d("dbtrace", recentBean.toString());
					} while (recentCursor.moveToNext());
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (null != recentCursor) {
					recentCursor.close();
				}
			}
		}
		return recentBean;
	}

	/**
	 * 获取所有分组关系信息
	 * 
	 * @param context
	 * @return
	 */
	public static ArrayList<PrinofenRelationBean> getPrinofenContactRelation(Context context) {
		// Returns every user-to-group membership of the current owner as (user_id, group_id)
		// pairs. Returns null rather than an empty list when there are no rows. A user in two
		// groups appears twice.
		ArrayList<PrinofenRelationBean> recentRelation = null;
		Cursor recentCursor = null;
		//从SharedPreferences获取当前用户ID
		String currentUserId = SharedPreferencesUtils.getInstance(context).getValueString("prinofen_user_id");

		if (TextUtils.isEmpty(currentUserId)) {
			recentRelation = null;
		} else {
			try {
				recentCursor = context.getContentResolver().query( PrinofenContract.CONTACT_GROUP_RELATION_URI, DbConstants.groupMemberColumns ,"ower_id = " + currentUserId, null, null);
				if (recentCursor != null && recentCursor.moveToFirst()) {
					recentRelation = new ArrayList<PrinofenRelationBean>();
					do {
						PrinofenRelationBean recentBean = new PrinofenRelationBean();
						recentBean.setUserID(recentCursor.getString((recentCursor.getColumnIndex("user_id"))));
						recentBean.setGroupID(recentCursor.getString((recentCursor.getColumnIndex("group_id"))));
						recentRelation.add(recentBean);
					} while (recentCursor.moveToNext());
				} else {
					recentRelation = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (null != recentCursor) {
					recentCursor.close();
				}
			}
		}
		return recentRelation;
	}

	/**
	 * 获取与指定用户会话的最后一条消息内容
	 * 
	 * @param context 上下文
	 * @param userId 用户ID
	 * @return
	 */
	public static String getLastMsgByUserId(Context context, String userId) {
		// Returns the content column of the last matching conversation row. No sort order is
		// passed, so "last" follows the provider's default order. Returns null when no user id is
		// stored or no row matches.
		String result = null;
		Cursor recentCursor = null;
		//从SharedPreferences获取当前用户ID
		String currentUserId = SharedPreferencesUtils.getInstance(context)
				.getValueString("prinofen_user_id");
		if (TextUtils.isEmpty(currentUserId)) {
			result = null;
		} else {
			try {
				recentCursor = context.getContentResolver().query(PrinofenContract.RECENT_CONVERSATION_URI,
						DbConstants.recentColumns,"target = "+userId+" and ower_id = "+currentUserId,
						null, null);
				if (null != recentCursor && recentCursor.moveToFirst()) {
					do {
						result = recentCursor.getString((recentCursor.getColumnIndex("content")));
					} while (recentCursor.moveToNext());
				} else {
					result = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (null != recentCursor) {
					recentCursor.close();
				}
			}
		}
		return result;
	}

	/**
	 * 获取未读信息ID
	 * 
	 * @param context
	 * @return
	 */
	public static ArrayList<PrinofenRecentContactBean> getUnReadThreadUserId(Context context) {
		// Queries this owner's conversations using DbConstants.messageSelection, then keeps only
		// rows whose unread_count parses to a number above 0. The result is null when the cursor
		// is empty, and an empty list when rows exist but none are unread.
		ArrayList<PrinofenRecentContactBean> conversationList = null;
		Cursor recentCursor = null;
		//从SharedPreferences获取当前用户ID
		String currentUserId = SharedPreferencesUtils.getInstance(context).getValueString("prinofen_user_id");
		if (TextUtils.isEmpty(currentUserId)) {
			conversationList = null;
		} else {
			try {
				recentCursor = context.getContentResolver().query(PrinofenContract.RECENT_CONVERSATION_URI,
						DbConstants.recentColumns,DbConstants.messageSelection+" and ower_id = " + currentUserId,
						null, null);
				if (recentCursor != null && recentCursor.moveToFirst()) {
					conversationList = new ArrayList<PrinofenRecentContactBean>();
					do {

						String unreadCount = recentCursor.getString((recentCursor.getColumnIndex("unread_count")));
						// A non-numeric unread_count makes parseInt throw. The catch block ends
						// the loop, and the entries gathered so far are returned.
						if (!TextUtils.isEmpty(unreadCount) && Integer.parseInt(unreadCount) > 0) {
							String target = recentCursor.getString((recentCursor.getColumnIndex("target")));
							String displayTitle = recentCursor.getString((recentCursor.getColumnIndex("display_title")));
							String content = recentCursor.getString((recentCursor.getColumnIndex("content")));
							PrinofenRecentContactBean messageBean = new PrinofenRecentContactBean(target, displayTitle, content);
							messageBean.setMsgType(recentCursor.getInt((recentCursor.getColumnIndex("message_type"))));
							conversationList.add(messageBean);
						}
					} while (recentCursor.moveToNext());
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (null != recentCursor) {
					recentCursor.close();
				}
			}
		}
		return conversationList;
	}

	/**
	 * 删除指定会话分组
	 * 
	 * @param context
	 * @return
	 */
	public static String deleteRecentConvertion(Context context, String id, String target) {
		// Deletes one conversation row by _id, then every message of this owner whose target
		// matches. The returned text reflects only the conversation delete; the message delete
		// count is not checked. Returns null only when no user id is stored.
		int count = 0;
		String result = "";
		//从SharedPreferences获取当前用户ID
		String currentUserId = SharedPreferencesUtils.getInstance(context).getValueString("prinofen_user_id");
		if (TextUtils.isEmpty(currentUserId)) {
			result = null;
		} else {
			try {
				count = context.getContentResolver().delete(PrinofenContract.RECENT_CONVERSATION_URI,"_id=? and ower_id = "+currentUserId,new String[] { id });
				context.getContentResolver().delete(PrinofenContract.MESSAGE_URI,"target= ? and ower_id = "+currentUserId,
						new String[] { target });
			} catch (Exception e) {
				e.printStackTrace();
				// Reset on any exception, including one thrown by the second delete. In that case
				// the failure text is returned even if the conversation row was already removed.
				count = 0;
			}
			result = context.getResources().getString(
					R.string.prinofen_conversation_delete_fail);
			if (count > 0) {
				result = context.getResources().getString(R.string.prinofen_conversation_delete_success);
			}
		}
		return result;
	}

	/**
	 * 删除指定消息
	 * 
	 * @param context
	 * @return
	 */
	public static String deleteMessage(Context context, String id) {
		// Deletes messages by msg_id with no owner clause. Exceptions are swallowed without
		// logging, leaving count at 0, so the caller only sees the fixed failure text.
		int count = 0;
		try {
			count = context.getContentResolver().delete(PrinofenContract.MESSAGE_URI, "msg_id=?", new String[] { id });
		} catch (Exception e) {
		}

		String result = "操作失败";
		if (count > 0) {
			result = "删除成功";
		}
		return result;
	}

	/**
	 * 更新指定分组的未读消息数目
	 */
	public static void updateUnreadCountByTarget(Context context, int target) {
		//从SharedPreferences获取当前用户ID
		String currentUserId = SharedPreferencesUtils.getInstance(context).getValueString("prinofen_user_id");
		if(TextUtils.isEmpty(currentUserId)){
			return;
		}
		// Resets unread_count to 0 for this owner's rows of one target instead of recomputing it.
		// No try block surrounds the update, so provider exceptions reach the caller.
		ContentValues values = new ContentValues();
		values.put("unread_count", 0);
		context.getContentResolver().update(DbConstants.conversationUri, values, "target=" + target + " and ower_id = " + currentUserId, null);
	}

	/**
	 * 更新所有分组的未读消息数目.
	 *
	 */
	public static void updateAllUnreadCount(Context context) {
		//从SharedPreferences获取当前用户ID
		String currentUserId = SharedPreferencesUtils.getInstance(context).getValueString("prinofen_user_id");
		if(TextUtils.isEmpty(currentUserId)){
			return;
		}
		// Same reset as updateUnreadCountByTarget, applied to every conversation row of the
		// current owner.
		ContentValues values = new ContentValues();
		values.put("unread_count", 0);
		context.getContentResolver().update(DbConstants.conversationUri, values, "ower_id = " + currentUserId, null);
	}

	/**
	 * 获取指定分组的未读消息数目
	 * 
	 * @return
	 */
	public static int queryUnreadCountByTarget(Context context, int target) {
		// Reads unread_count from the first matching row only. Returns 0 when no user id is
		// stored, no row matches, or the query throws.
		int unreadCount = 0;
		Cursor cursor = null;
		//从SharedPreferences获取当前用户ID
		String currentUserId = SharedPreferencesUtils.getInstance(context).getValueString("prinofen_user_id");
		if (TextUtils.isEmpty(currentUserId)) {
			return unreadCount;
		}
		try {
			cursor = context.getContentResolver().query(
					DbConstants.conversationUri, new String[] { "unread_count" },
					"target=" + target + " and ower_id = " + currentUserId, null, null);
			if (null != cursor) {
				if (cursor.moveToFirst()) {
					unreadCount = cursor.getInt(cursor
							.getColumnIndex("unread_count"));
				}
			} else {
				unreadCount = 0;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeCursor(cursor);
		}
		return unreadCount;
	}

	/**
	 * 获取所有会话列表中的最后更新时间
	 * @return
	 */
	public static long queryLastRecnetTime(Context context) {
		// Returns send_sort_key of the first row the provider yields for this owner's
		// conversations. No sort order is passed, so the row used depends on the provider's
		// default order. Returns 0 when there is no row or on error.
		long lasttime = 0;

		Cursor mCursor = null;
		//从SharedPreferences获取当前用户ID
		String currentUserId = SharedPreferencesUtils.getInstance(context).getValueString("prinofen_user_id");
		if (TextUtils.isEmpty(currentUserId)) {
			return lasttime;
		}

		try {
			mCursor = context.getContentResolver()
					.query(DbConstants.conversationUri,
							new String[] { "send_sort_key" }, DbConstants.messageSelection+" and ower_id = " +currentUserId,
							null, null);
			if (mCursor != null && mCursor.moveToFirst()) {
				lasttime = mCursor.getLong(mCursor
						.getColumnIndex("send_sort_key"));
			} else {
				lasttime = 0;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeCursor(mCursor);
		}

		return lasttime;
	}

	/**
	 * 获取所有未读信息数目
	 * 
	 * @return
	 */
	public static int queryUnreadAllPrinofenMsgCount(Context context) {
		// Sums unread_count over all of this owner's conversations matching messageSelection. For
		// example, rows with 2, 0 and 5 give 7.
		int unreadCount = 0;
		Cursor unreadCursor = null;
		//从SharedPreferences获取当前用户ID
		String currentUserId = SharedPreferencesUtils.getInstance(context).getValueString("prinofen_user_id");
		if (TextUtils.isEmpty(currentUserId)) {
			unreadCount = 0;
		} else {
			try {
				unreadCursor = context
						.getContentResolver()
						.query(DbConstants.conversationUri,
								new String[] { "unread_count" },
								DbConstants.messageSelection + " and ower_id = " + currentUserId, null,null);
				if (unreadCursor != null) {
					int cursorCount = unreadCursor.getCount();
					if (cursorCount > 0) {
						unreadCount = 0;
						// The cursor starts before the first row, so moveToNext alone visits every
						// row, including the first.
						while (unreadCursor.moveToNext()) {
							unreadCount += unreadCursor.getInt(unreadCursor.getColumnIndex("unread_count"));
						}

					}
				} else {
					unreadCount = 0;
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				closeCursor(unreadCursor);
			}
		}
		return unreadCount;
	}

	/**
	 * 查询聊天消息
	 * @param target 目标
	 * @return
	 */
	public static Cursor queryChatCursor(Context context, int target) {
		// Returns this owner's messages for one target, oldest first by send_sort_key. The target
		// is bound as an argument, while the owner id is concatenated. Returns null when no user
		// id is stored; otherwise the caller must close the cursor.
		String selection;
		selection = "target=?";
		String[] selectionArgs = new String[1];
		selectionArgs[0] = String.valueOf(target);
		//从SharedPreferences获取当前用户ID
		String currentUserId = SharedPreferencesUtils.getInstance(context).getValueString("prinofen_user_id");
		if (TextUtils.isEmpty(currentUserId)) {
			return null;
		}
		selection += " and ower_id = " + currentUserId;
		return context.getContentResolver().query(DbConstants.messageUri,
				DbConstants.messageColumns, selection, selectionArgs, "send_sort_key");

	}

	/**
	 * 查询会话列表
	 * @return
	 */
	public static Cursor queryRecentConversationCursor(Context context) {
		//从SharedPreferences获取当前用户ID
		String currentUserId = SharedPreferencesUtils.getInstance(context).getValueString("prinofen_user_id");
		// When no login phone number is known, the user id is blanked. The two-argument overload
		// then returns null, so a cursor is produced only when both the stored id and the phone
		// number are present.
		if (TextUtils.isEmpty(PhoneInfoUtils.getLoginPhoneNum())) {
			currentUserId = "";
		}
		return queryRecentConversationCursor(context, currentUserId);
	}

	/**
	 * 查询最新会话
	 * @param currentUserId 当前用户ID
	 * @return
	 */
	public static Cursor queryRecentConversationCursor(Context context, String currentUserId) {
		// Returns this owner's conversations matching messageSelection, newest first. Returns null
		// for a null or empty id; otherwise the caller must close the cursor.
		if (!TextUtils.isEmpty(currentUserId)) {
			return context.getContentResolver().query(
					DbConstants.conversationUri, DbConstants.conversationColumns,
					DbConstants.messageSelection+" and ower_id = " + currentUserId, null, "send_sort_key desc");
		}
		return null;
	}

	/**
	 * Skips null and already-closed cursors, so it can be called unconditionally from finally
	 * blocks.
	 */
	private static void closeCursor(Cursor cursor) {
		if (cursor != null && !cursor.isClosed()) {
			cursor.close();
		}
	}

	/**
	 * 获取所有飞信联系人电话号码集合
	 * @param context 上下文
	 * @return
	 */
	public static ArrayList<String> getAllPrinofenContactPhone(Context context) {
		// Collects non-empty mobile_no values from this owner's contacts in cursor order.
		// Duplicates are kept. Returns null when no user id is stored or there are no rows.
		ArrayList<String> phoneList = null;
		Cursor extendCursor = null;
		//第一步，从SharedPreferences获取当前用户ID
		String currentUserId = SharedPreferencesUtils.getInstance(context).getValueString("prinofen_user_id");
		if (TextUtils.isEmpty(currentUserId)) {
			phoneList = null;
		} else {
			try {
				extendCursor = context
						.getContentResolver()
						.query(PrinofenContract.CONTACT_URI,
								DbConstants.contactColumns,
								"ower_id = " + currentUserId,
								null, null);
				if (extendCursor != null && extendCursor.moveToFirst()) {
					phoneList = new ArrayList<String>();
					do {
						String mobile_no = extendCursor.getString((extendCursor.getColumnIndex("mobile_no")));
						if(!TextUtils.isEmpty(mobile_no)){
							phoneList.add(mobile_no);
						}
					} while (extendCursor.moveToNext());
				}
			}
			catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (null != extendCursor) {
					extendCursor.close();
				}
			}
		}
		return phoneList;
	}

	/**
	 * 通过电话号码更新本地数据库的飞信联系人的头像和飞信个性签名
	 * @param context 上下文
	 * @param phone 手机号码
	 * @param newSign
	 * @param prinofenHead
	 * @return
	 */
	public static boolean updatePrinofenContactByPhone(Context context, String phone, String newSign, String prinofenHead) {
		// Overwrites photo_path and impresa on this owner's contacts whose mobile_no equals phone
		// exactly. The return value of update is ignored, so true only means no exception was
		// thrown, even when zero rows changed.
		boolean result=false;
		//从SharedPreferences获取当前用户ID
		String currentUserId = SharedPreferencesUtils.getInstance(context).getValueString("prinofen_user_id");
		if (!TextUtils.isEmpty(currentUserId)) {
			try {
				ContentValues values = new ContentValues();
				values.put("photo_path", prinofenHead);
				values.put("impresa", newSign);

				context.getContentResolver().update(PrinofenContract.CONTACT_URI,values, "ower_id = " + currentUserId+" and mobile_no = ?", new String[] { phone });
				result = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 查询是否有最近联系人.
	 * @param context 上下文
	 * @return
	 */
	public static boolean queryHasRecentContact(Context context) {
		// True when the current owner has at least one conversation row of any kind.
		// messageSelection is not applied here, unlike the other conversation queries.
		boolean result = false;
		Cursor cursor = null;
		//第一步，从SharedPreferences获取当前用户ID
		String currentUserId = SharedPreferencesUtils.getInstance(context).getValueString("prinofen_user_id");
		if (TextUtils.isEmpty(currentUserId)) {
			result = false;
		} else {
			try {
				cursor = context.getContentResolver().query(DbConstants.conversationUri,
						new String[] { "target" },
						"ower_id = " + currentUserId, null, null);
				if (null != cursor) {
					int count = cursor.getCount();
					if (count > 0) {
						result = true;
					}
				} else {
					result = false;
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				closeCursor(cursor);
			}
		}
		return result;
	}

	/**
	 * 通过手机号码查询用户ID
	 * @param phonenumber
	 * @return
	 */
	public static String queryUserIdbyPhoneNumber(Context context, String phonenumber) {
		// Returns the _id of the first USER_URI row whose mobile_no equals phonenumber exactly.
		// Returns null when none is found or on error. No owner clause is added.
		String userservice = null;
		Cursor userCursor = null;

		try {
			userCursor = context.getContentResolver().query(PrinofenContract.USER_URI,
					new String[] { "_id" }, "mobile_no=?", new String[] { phonenumber },
					null);
			if (null != userCursor) {
				if (userCursor.moveToFirst()) {
					userservice = userCursor.getString(userCursor
							.getColumnIndex("_id"));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			closeCursor(userCursor);
		}

		return userservice;
	}

	/**
	 * 将发送时间早于(本机时间-超时时间)且仍处于发送状态的消息设置成发送失败
	 * @param context 上下文
	 * @param msgUnreadTimeOut
	 */
	public static void updateMsgStatus2Failed(Context context, long msgUnreadTimeOut) {
		// Cutoff: messages sent before (now minus timeout) count as timed out. For example, with a
		// timeout of 60000 ms and a current time of 1000000, the cutoff is 940000.
		long sendTime=System.currentTimeMillis()- msgUnreadTimeOut;
		// Runs at most once per timeout interval. With lastUpdateTime at 940000, a call at time
		// 1030000 gives a cutoff of 970000 and a gap of 30000, so it returns. A call at 1100000
		// gives a gap of 100000, so it runs. A timeout of 0 makes every call run.
		if(sendTime- lastUpdateTime<msgUnreadTimeOut){
			System.out.println("statustrace differ"+(sendTime- lastUpdateTime));
			return;
		}
		else
		{
			// Recorded before the update, so a failed update is not retried until the next
			// interval has passed.
			lastUpdateTime=sendTime;
			System.out.println("statustrace 开始更新未读"+lastUpdateTime);
		}
		try {
			ContentValues values = new ContentValues();
			// Across all owners, message rows with send_status 2 and send_sort_key before the
			// cutoff are set to send_status 3, with a fixed error reason text.
			values.put("send_status", 3);
			values.put("error_reason", "由于网络原因，发送超时");
			context.getContentResolver().update(DbConstants.messageUri, values,
					 "send_sort_key<" + sendTime + " and send_status=2", null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 立即更新本地对应用户的会话列表中最后一条信息的内容
	 * 
	 * @param target 目标
	 * @param content 内容
	 */
	public static void updateRecentConversationWithMsg(Context context, int target, String content) {
		//从SharedPreferences获取当前用户ID
		String currentUserId = SharedPreferencesUtils.getInstance(context).getValueString("prinofen_user_id");
		// Overwrites the content column of this owner's conversation rows for the target, so the
		// list shows the new text without waiting for another source to refresh it.
		if (TextUtils.isEmpty(currentUserId)) {
			return;
		}
		try {
			ContentValues values = new ContentValues();
			values.put("content", content);
			context.getContentResolver().update(DbConstants.conversationUri, values,
					"target=" + target + " and ower_id = " + currentUserId, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 批量删除聊天信息.
	 */
	public static void batchDeleteMsgs(Context context, HashSet<Integer> idsList) {
		// Builds one delete operation per id, each on MESSAGE_URI with the id appended, and
		// applies them in a single applyBatch on that URI's authority. An empty set sends an empty
		// batch. A null set throws inside the try block and is only logged.
		try {
			ArrayList<ContentProviderOperation> operationList = new ArrayList<ContentProviderOperation>();
			for (Integer id : idsList) {
				ContentProviderOperation operation = ContentProviderOperation.newDelete(
						ContentUris.withAppendedId(PrinofenContract.MESSAGE_URI, id.intValue()))
						.build();
				operationList.add(operation);
			}
			context.getContentResolver().applyBatch(PrinofenContract.MESSAGE_URI.getAuthority(), operationList);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 获取当前最近会话列表 的ID .
	 * @return
	 */
	public static Map<String, String> getRecentThreadUserId(Context context) {
		// Maps each conversation _id to its target for the current owner. The query sorts newest
		// first, but HashMap does not keep that order. Duplicate _id values would keep only the
		// last target. Returns null when there are no rows.
		Map<String, String> conversationMap = null;
		Cursor recentCursor = null;
		//从SharedPreferences获取当前用户ID
		String currentUserId = SharedPreferencesUtils.getInstance(context).getValueString("prinofen_user_id");
		if (TextUtils.isEmpty(currentUserId)) {
			conversationMap = null;
		} else {
			try {
				recentCursor = context.getContentResolver().query(DbConstants.conversationUri,DbConstants.conversationColumns,
						DbConstants.messageSelection+" and ower_id = "+ currentUserId,null, "send_sort_key desc");
				if (recentCursor != null && recentCursor.moveToFirst()) {
					conversationMap = new HashMap<String, String>();
					do {
						String id = recentCursor.getString((recentCursor.getColumnIndex("_id")));
						String target = recentCursor.getString((recentCursor.getColumnIndex("target")));
						conversationMap.put(id, target);
					} while (recentCursor.moveToNext());
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (null != recentCursor) {
					recentCursor.close();
				}
			}
		}
		return conversationMap;
	}
}
