package com.chinamobile.icloud.im.sync.data;

import android.content.ContentResolver;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.os.Build;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.chinamobile.icloud.im.sync.model.Auth;
import com.chinamobile.icloud.im.sync.model.GroupKind;
import com.chinamobile.icloud.im.sync.model.GroupList;
import com.chinamobile.icloud.im.sync.model.RawContact;
import com.chinamobile.icloud.im.sync.platform.ContactManager;
import com.chinamobile.icloud.im.sync.platform.VCardProperty;
import com.chinamobile.icloud.im.sync.util.GroupUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Base class for the SDK-specific contact accessors, reached through the shared instance from
 * getInstance().
 */
public abstract class ContactAccessor {
	private static String[] SIM_SELECTION_ARGS;
	private static ContactAccessor sInstance;
	private static boolean isCoolPad=false;
	
	/**
	 * Normalises the comma list, e.g. ",,a,,b," becomes "a,b" and then ["a","b"]. It replaces the
	 * SIM exclusion args only when it has more entries than the current list. Against the 22
	 * default types that means 23 or more. The replacement is static and lasts for the process.
	 */
	public static void getFilterArgs(Context context){
		String mfilter=ContactManager.getContactFilter(context);
		// TextUtils.isEmpty also covers a null filter.
		if (!"".equals(mfilter) && !TextUtils.isEmpty(mfilter)) {
			mfilter = mfilter.replaceAll(",+", ",");
			if (mfilter.startsWith(",")) {
				mfilter = mfilter.replaceFirst(",", "");
			}
			if (mfilter.endsWith(",")) {
				
				mfilter = mfilter.substring(0, mfilter.length() - 1);
			}
			String[] filterArg = mfilter.split(",");
			if (filterArg != null&&filterArg.length > 0) {
				// Calling getSimSelectionArgs() here builds the default list first if none exists
				// yet.
				if (getSimSelectionArgs().length < filterArg.length) {
					if (!isCoolPad()) {
						SIM_SELECTION_ARGS = filterArg;
					}
				}
			}
		}
	}
	/**
	 * SDK below 5 loads ContactAccessorSdk3_4, otherwise ContactAccessorSdk5, by class name. Any
	 * reflection failure surfaces as IllegalStateException.
	 */
	public static ContactAccessor getInstance() {
		if (sInstance == null) {
			String className = (Integer.parseInt(Build.VERSION.SDK) < 5) ? "com.chinamobile.icloud.im.sync.data.ContactAccessorSdk3_4"
					: "com.chinamobile.icloud.im.sync.data.ContactAccessorSdk5";
			try {
				Class<? extends ContactAccessor> c = Class.forName(className)
						.asSubclass(ContactAccessor.class);
				sInstance = c.newInstance();
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}

		return sInstance;
	}

	/**
	 * Matches rows with no account type, or whose type differs from every listed type. With two
	 * types this gives "deleted=0 AND (account_type IS NULL  OR (account_type<>? and
	 * account_type<>?))". There is one placeholder per entry, so the selection args must be the
	 * same array.
	 */
	public static String getSelectionSIM(boolean isBackUpOldCrad, String[] accountTypes) {
		StringBuffer selection = new StringBuffer();
		selection.append("deleted=0 AND (");
		selection.append("account_type IS NULL ");
		if (accountTypes != null && accountTypes.length > 0) {
			selection.append(" OR (");
			for (int i = 0; i < accountTypes.length; i++) {
				if (i != accountTypes.length - 1) {
					selection.append("account_type<>? and ");
				} else {
					selection.append("account_type<>?");
				}
			}
			selection.append(")");
		}
		selection.append(")");

		return selection.toString();
	}
	/**
	 * Same as getSelectionSIM but without the deleted=0 condition.
	 */
	public static String getSelectionSIMNoDeleted(boolean isBackUpOldCrad, String[] accountTypes) {
		StringBuffer selection = new StringBuffer();
		selection.append(" (");
		selection.append("account_type IS NULL ");
		if (accountTypes != null && accountTypes.length > 0) {
			selection.append(" OR (");
			for (int i = 0; i < accountTypes.length; i++) {
				if (i != accountTypes.length - 1) {
					selection.append("account_type<>? and ");
				} else {
					selection.append("account_type<>?");
				}
			}
			selection.append(")");
		}
		selection.append(")");

		return selection.toString();
	}

	public static String[] getSimSelectionArgs() {

		// Built once: 4 common types plus 1 CoolPad type (5 in all), or plus 18 other types (22 in
		// all). The last entry has no trailing comma, so split yields no empty element.
		if (SIM_SELECTION_ARGS == null) {
			StringBuffer accountTypes = new StringBuffer();
			accountTypes.append("com.tencent.mm.account,");
			accountTypes.append("com.taobao,");
			accountTypes.append("cn.com.prinofen.accountsync,");
			accountTypes.append("com.android.exchange,");
			
			if (isCoolPad()) {
				accountTypes.append("com.coolpad.card.contacts");
			} else {
				accountTypes.append("com.anddroid.contacts.sim,");
				accountTypes.append("com.card.contacts,");
				accountTypes.append("vnd.sec.contact.sim,");
				accountTypes.append("ztespecial_sim.com,");
				accountTypes.append("com.android.huawei.sim,");
				accountTypes.append("com.oppo.contacts.sim,");
				accountTypes.append("SIM Account,");
				accountTypes.append("vnd.sec.contact.sim2,");
				accountTypes.append("accounttype.hisense.contacts.card,");
				accountTypes.append("com.sonyericsson.adncontacts,");
				accountTypes.append("sprd.com.android.account.sim,");
				accountTypes.append("com.android.contact.sim,");
				accountTypes.append("com.android.contacts.sim,");
				accountTypes.append("com.android.contacts.subsim,");
				accountTypes.append("com.android.sim,");
				accountTypes.append("accounttype.hmct.contacts.card,");
				accountTypes.append("accounttype.hmct.contacts.card_3g,");
				accountTypes.append("DeviceOnly");
			}
			SIM_SELECTION_ARGS = accountTypes.toString().split(",");

		}

		return SIM_SELECTION_ARGS;
	}

	/**
	 * Build.MODEL may be null, so an empty string is substituted.
	 */
	public static String getModel() {
		String model = Build.MODEL;
		if (model == null) {
			model = "";
		}
		return model;
	}
	/**
	 * Only a true result is cached. A false result is re-checked against the model on every call.
	 */
	public static boolean isCoolPad() {
		if(isCoolPad){
			return isCoolPad;
		}else if(getModel().toLowerCase().contains("coolpad")){
			isCoolPad=true;
		}
		return isCoolPad;
	}
	/**
	 * 获取本地联系人个数（通讯录==联系人）
	 */
	public int getLocalContactsCount(Context context) {
		// Must run before the selection is built. Both the placeholders and the query args then
		// come from the same static array, and their counts match.
		getFilterArgs(context);
		String selection = getSelectionSIM(false, getSimSelectionArgs());
		int count = 0;
		Cursor cursor = context.getContentResolver().query(
				ContactsContract.RawContacts.CONTENT_URI, null, selection,
				ContactAccessor.getSimSelectionArgs(), null);

		// A null cursor yields 0.
		if (cursor != null) {
			count = cursor.getCount();
			cursor.close();
		}
		
		return count;
	}

	/**
	 * Ensures a sample group exists.
	 * 
	 * @param uuid
	 *            the group uuid.
	 * @return the group ID.
	 */
	public abstract long ensureSampleGroupExists(Context context, String uuid);

	/**
	 * Loads a group from the given group cursor The caller should make sure the
	 * group is not deleted by his.
	 * 
	 * @param resolver
	 *            the content resolver.
	 * @param c
	 *            the group cursor.
	 * @return the group object.
	 */
	protected GroupKind getGroupFromCursor(ContentResolver resolver, Cursor c) {
		// Reads the cursor's current row without moving it. Each group costs one extra
		// getGroupMembers query.
		GroupKind group = new GroupKind();
		int groupId = c.getInt(c.getColumnIndexOrThrow(ContactsContract.Groups._ID));
		group.setGroupId(groupId);
		group.setName(c.getString(c.getColumnIndexOrThrow(ContactsContract.Groups.TITLE)));
		List<Integer> members = getGroupMembers(resolver, groupId);
		group.setRawContactIdList(members);
		return group;
	}

	/**
	 * Load the displayed, not deleted groups from Contacts Provider.
	 * 
	 * @param resolver
	 *            the content resolver to use.
	 * @return the group list
	 */
	public GroupList getGroupList(ContentResolver resolver,
			boolean withDeleted) {
		// Only non-deleted groups are queried. Of those, only groups passing
		// GroupUtils.isDisplayGroup are added to the list.
		Cursor cursor = resolver.query(ContactsContract.Groups.CONTENT_URI, new String[] {
				ContactsContract.Groups._ID, ContactsContract.Groups.TITLE },
				ContactsContract.Groups.DELETED + "=?",
				new String[] { "0" }, null);
		GroupList lst = new GroupList();
		List<Integer> rawContactIds = new ArrayList<Integer>();
		while (cursor != null && cursor.moveToNext()) {
			String groupTitle = cursor.getString(cursor
					.getColumnIndexOrThrow(ContactsContract.Groups.TITLE));
			if (GroupUtils.isDisplayGroup(groupTitle)) {
				GroupKind group = getGroupFromCursor(resolver, cursor);
				lst.add(group);
				List<Integer> members = group.getContactRawIdList();
				if (members != null)
					rawContactIds.addAll(members);
			}
		}
		if (cursor != null)
			cursor.close();
		return lst;
	}

	/**
	 * Find a list of group members' raw contact ids.
	 * 
	 * @param resolver
	 *            the content resolver.
	 * @param gid
	 *            the group ID.
	 * @return a list of raw contact ids.
	 */
	public abstract List<Integer> getGroupMembers(ContentResolver resolver,
			int gid);

	/**
	 * Updates contacts' states (one of 'new', 'not modified', 'deleted'). 更新状态
	 * 
	 * @param resolver
	 *            the content resolver to use.
	 * @param vCardProperty
	 *            the contact data.
	 * @throws OperationApplicationException
	 * @throws RemoteException
	 */
	public abstract void updateStates(ContentResolver resolver,
			VCardProperty vCardProperty, Auth auth)
			throws RemoteException, OperationApplicationException;

	/**
	 * 更新本地联系人通信录
	 * 
	 * @param context
	 * @param vCardProperty
	 */
	public abstract void updateContacts(Context context,
			VCardProperty vCardProperty);

	/**
	 * Load the latest data of the given contact from the Contact Provider.
	 * 
	 * @param resolver
	 *            the content resolver to use.
	 * @param rawContact
	 *            the raw contact to fill.
	 */
	public abstract void loadContact(ContentResolver resolver,
			RawContact rawContact);

	/**
	 * Get the latest contact from the Contact Provider.
	 * 
	 * @param resolver
	 *            the content resolver to use.
	 * @param rawId
	 *            the raw contact id.
	 * @return the contact.
	 */
	public abstract RawContact loadContact(ContentResolver resolver, long rawId);

	/**
	 * Get contacts.
	 * 
	 * @param resolver
	 *            the content resolver to use.
	 * @param count
	 *            the number of contacts.
	 * @return the contact list.
	 */
	public abstract List<RawContact> loadContacts(ContentResolver resolver,
			int count, Auth auth);

	/**
	 * Get the specified contact(s).
	 * 
	 * @param resolver
	 *            the content resolver to use.
	 * @param ids
	 *            the array of contact ids.
	 * @return the contact list.
	 */
	public abstract List<RawContact> loadInitContactsDatas(
			ContentResolver resolver, long[] ids);

	/**
	 * Load contacts base on states.
	 * 
	 * @param resolver
	 * @param auth
	 * @return the contact list
	 */
	public abstract List<RawContact> loadContactIdsByState(
			ContentResolver resolver, Auth auth);

	public abstract int loadContactIdsByChangedState(ContentResolver resolver,
			Auth auth);

	public abstract void deleteGroupByIds(Context context,
			ContentResolver resolver, List<Long> grouIds);

	public abstract String getGroupName(ContentResolver resolver, long groupId);

	/**
	 * Get the specified contact.
	 * 
	 * @param resolver
	 *            the content resolver to use.
	 * @param id
	 *            the raw contact id.
	 * @return the contact.
	 */
	public abstract RawContact getRawContact(ContentResolver resolver, long id);

	/**
	 * Delete the groups that have no members.
	 * 
	 * @param context
	 * @param resolver
	 *            the content resolver to use.
	 */
	public abstract void DeleteEmptyGroups(Context context,
			ContentResolver resolver);

	/**
	 * 获取本地通讯录中的脏数据
	 * 
	 * @return
	 */
	public abstract List<RawContact> getDirtyContacts(ContentResolver resolver);

	public boolean isMeiZu() {
		// Exact, case-sensitive match on the two model strings only.
		return android.os.Build.MODEL.equals("M9") || android.os.Build.MODEL.equals("MX");
	}
}
