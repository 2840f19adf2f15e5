/*
 * Keeps a local SQLite copy of a corporate address book: companies, their organization groups and
 * their contacts, with group and contact rows keyed by an eccode. A single shared instance, built
 * on CorpAddressDbHelper with the application context, is handed out by getInstance under a static
 * lock and dropped by closeInstance. The save methods replace all rows of one eccode, or the whole
 * company table, with the contents of the res beans passed in. The read methods turn cursor rows
 * back into contact, group and company beans. Group contact counts are built by queryGroupCounts
 * and kept in the public groupManager field, which loadOrgTree reuses to fill counts on child and
 * pinned groups, while getContactVersion and getGroupVersion expose per-eccode version sums and
 * row counts.
 */
package com.renverix.commhelper.corpaddress.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.bean.companycontact.ContactVersionBean;
import com.renverix.commhelper.bean.companycontact.CorpaddressCompany;
import com.renverix.commhelper.bean.companycontact.CorpaddressCompanyBean;
import com.renverix.commhelper.bean.companycontact.EdeskGroupContact;
import com.renverix.commhelper.bean.companycontact.GroupCountBean;
import com.renverix.commhelper.bean.companycontact.GroupCountManager;
import com.renverix.commhelper.bean.companycontact.GroupsVersionBean;
import com.renverix.commhelper.bean.companycontact.req.paramObj.CorpaddressContactRes_prmOut;
import com.renverix.commhelper.bean.companycontact.res.CorpaddressContactRes;
import com.renverix.commhelper.bean.companycontact.res.CorpaddressGroupsBeanRes;
import com.renverix.commhelper.bean.companycontact.res.resbean.CorpaddressContactBean;
import com.renverix.commhelper.bean.companycontact.res.resbean.CorpaddressGroupsBean;
import com.renverix.commhelper.bean.companycontact.res.resbean.CorpaddressGroupsBeanRes_PrmOut;

import java.util.ArrayList;
import java.util.List;

/**
 * Final with private constructors, so instances come only from getInstance.
 */
public final class CorpaddressDatabase extends CorpAddressDbHelper {

	/**
	 * Cached singleton; null before the first getInstance call and again after closeInstance.
	 */
	private static CorpaddressDatabase instance = null;
	/**
	 * Guards instance in getInstance, closeInstance and getAllContacts. Java monitors are
	 * reentrant, so getAllContacts can call getInstance while it already holds this lock.
	 */
	private static final Object lock = new Object();

	/**
	 * Creates the instance on the first call. Later calls return the same object until
	 * closeInstance resets it.
	 */
	public static CorpaddressDatabase getInstance() {
		synchronized (lock) {
			if (instance == null)
				instance = new CorpaddressDatabase();
			return instance;
		}
	}

	/**
	 * Closes the open database of the current instance, then drops the reference, so the next
	 * getInstance builds a fresh helper. With no instance it only sets null again.
	 */
	public static void closeInstance() {
		synchronized (lock) {
			if (instance != null) {
				// getWritableDatabase opens the database if it is not open yet, so this may open
				// it only to close it.
				SQLiteDatabase sdb = instance.getWritableDatabase();
				sdb.close();
			}
			instance = null;
		}
	}

	/**
	 * The instance is bound to CommHelperApp.appContext as it stands at the first getInstance
	 * call.
	 */
	private CorpaddressDatabase() {
		this(CommHelperApp.appContext);
	}

	private CorpaddressDatabase(Context context) {
		super(context);
	}

	/**
	 * Returns the new row id, or -1 when SQLiteDatabase.insert fails. The save methods below do
	 * not look at the result.
	 */
	private long insert2(String table, ContentValues values) {
		SQLiteDatabase db = getWritableDatabase();

		return db.insert(table, null, values);
	}

	/**
	 * Returns the number of rows changed, which is 0 when whereArgs match no row.
	 */
	public long update2(String table, ContentValues initialValues,
			String whereClause, String[] whereArgs) {
		SQLiteDatabase db = getWritableDatabase();
		return db.update(table, initialValues, whereClause, whereArgs);
	}

	/**
	 * Removes every row of table whose EcCode equals ecCode. SQLite column names ignore case, so
	 * EcCode is the same column the reads call eccode. Returns false instead of throwing when
	 * execSQL fails. The table name is pasted into the SQL text, so only a literal table name may
	 * be passed.
	 */
	private boolean deleteByEcCode(String table, String ecCode) {

		boolean flag = true;
		try {
			SQLiteDatabase db = getWritableDatabase();
			String sql = "delete from " + table + " where  EcCode =?";
			db.execSQL(sql, new Object[] { ecCode });
		} catch (Exception e) {
			e.printStackTrace();
			flag = false;
		}

		return flag;
	}

	/**
	 * Deletes all rows of table, with the same error handling as deleteByEcCode.
	 */
	private boolean clearTable(String table) {

		boolean flag = true;
		try {
			SQLiteDatabase db = getWritableDatabase();
			String sql = "delete from " + table;
			db.execSQL(sql);
		} catch (Exception e) {
			e.printStackTrace();
			flag = false;
		}

		return flag;
	}

	/**
	 * Last group count map built by loadGroupCounts or loadOrgTree. It is null until one of them
	 * runs, and each call replaces it rather than merging into it.
	 */
	public GroupCountManager groupManager = null;

	/**
	 * Counts by fetching every row and reading the cursor size, so the cost grows with the table.
	 * The table name is concatenated into the SQL.
	 */
	public long countRows(String table) {

		long cnt = 0L;
		SQLiteDatabase db = getWritableDatabase();
		String sql = "SELECT * FROM " + table;

		Cursor cursor = db.rawQuery(sql, null);

		cnt = cursor.getCount();
		closeCursor(cursor);

		return cnt;
	}

	/**
	 * Uses the same row-fetch counting as countRows, fixed to the company table.
	 */
	public int countCompanies() {
		int cnt = 0;
		SQLiteDatabase db = getWritableDatabase();
		String sql = "SELECT * FROM corpadresscompany";

		Cursor cursor = db.rawQuery(sql, null);

		cnt = cursor.getCount();
		closeCursor(cursor);

		return cnt;
	}

	/**
	 * Counts the rows of table with this eccode from the cursor size.
	 */
	public int countRowsByEcCode(String table, String ecCode) {

		int cnt = 0;
		SQLiteDatabase db = getWritableDatabase();
		String sql = "SELECT * FROM " + table + " where eccode=?";

		Cursor cursor = db.rawQuery(sql, new String[] { ecCode });

		cnt = cursor.getCount();
		closeCursor(cursor);

		return cnt;
	}

	/**
	 * Accepts null and swallows any exception from close, so callers need not check the cursor
	 * first.
	 */
	private static void closeCursor(Cursor cursor) {
		if (null != cursor) {
			try {
				cursor.close();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Rebuilds the count map for ecCode and runs caculateRealCount and then getOrgChild on it. It
	 * stores the result in groupManager and returns that same object.
	 */
	public GroupCountManager loadGroupCounts(String ecCode) {

		groupManager = queryGroupCounts(ecCode);

		groupManager.caculateRealCount();
		groupManager.getOrgChild();

		return groupManager;
	}

	/**
	 * Returns one GroupCountBean per orgId of ecCode, keyed by orgId in map. Both placeholders
	 * take ecCode, one for the groups and one for the contacts.
	 */
	private GroupCountManager queryGroupCounts(String ecCode) {

		// The left join keeps groups that have no contacts. Their count comes back as SQL NULL,
		// which getString turns into null. The contact subquery groups by orgId over the contacts
		// of the same eccode only.
		String sb = "select e.count count ,e.orgId orgId,e.parentId parentId from (("
				+ "select a.orgId,a.parentId from corpadressgroups a where  a.eccode=?"
				+ " group by a.orgId) d "
				+ "left join (select count(b.contactId) count, orgId  from corpadresscontact b where b.eccode=? group by orgId) c on c.orgId==d.orgId) e";

		SQLiteDatabase db = getWritableDatabase();
		Cursor cursor = db.rawQuery(sb, new String[] { ecCode, ecCode });

		GroupCountManager groupCounts = new GroupCountManager();

		if (null != cursor) {
			while (cursor.moveToNext()) {
				String count = cursor.getString(cursor.getColumnIndex("count"));
				// Both SQL NULL and the text "null" become "0", so Integer.valueOf only parses
				// real counts. For example, a group with no contacts gets 0 and a group with three
				// contact rows gets 3.
				if (TextUtils.isEmpty(count)
						|| (!TextUtils.isEmpty(count) && count.equals("null")))
					count = "0";
				String orgId = cursor.getString(cursor.getColumnIndex("orgId"));
				String parentId = cursor.getString(cursor
						.getColumnIndex("parentId"));

				GroupCountBean groupCountBean = new GroupCountBean();
				groupCountBean.parentId = parentId;
				groupCountBean.count = Integer.valueOf(count);
				groupCountBean.orgId = orgId;
				// The groups subquery is grouped by orgId, so each orgId appears once and put does
				// not overwrite an earlier bean.
				groupCounts.map.put(orgId, groupCountBean);
			}

			closeCursor(cursor);
		}
		return groupCounts;
	}

	/**
	 * Returns all contacts of ecCode sorted by namePy. Each bean's eccode is the argument, not the
	 * column. The list is empty, not null, when nothing matches.
	 */
	public EdeskGroupContact getContacts(String ecCode) {

		SQLiteDatabase db = getWritableDatabase();
		String sql = "SELECT * FROM corpadresscontact where eccode = ? order by namePy";
		Cursor cursor = db.rawQuery(sql, new String[] { ecCode });
		ArrayList<CorpaddressContactBean> contactList = new ArrayList<CorpaddressContactBean>();
		EdeskGroupContact contacts = new EdeskGroupContact();
		while (cursor.moveToNext()) {
			CorpaddressContactBean bean = new CorpaddressContactBean();

			bean.contactId = cursor.getString(cursor
					.getColumnIndex("contactId"));
			bean.eccode = ecCode;
			bean.version = cursor.getString(cursor.getColumnIndex("version"));
			bean.order = cursor.getString(cursor
					.getColumnIndex("orderContact"));
			bean.orgId = cursor.getString(cursor.getColumnIndex("orgId"));
			bean.orgName = cursor.getString(cursor.getColumnIndex("orgName"));
			bean.userName = cursor.getString(cursor.getColumnIndex("userName"));
			bean.email = cursor.getString(cursor.getColumnIndex("email"));
			bean.birthday = cursor.getString(cursor.getColumnIndex("birthday"));
			bean.gender = cursor.getString(cursor.getColumnIndex("gender"));
			bean.name = cursor.getString(cursor.getColumnIndex("name"));
			bean.namePy = cursor.getString(cursor.getColumnIndex("namePy"));
			bean.mobile = cursor.getString(cursor.getColumnIndex("mobile"));
			bean.shortNum = cursor.getString(cursor.getColumnIndex("shortNum"));
			bean.vnetNum = cursor.getString(cursor.getColumnIndex("vnetNum"));
			bean.positionID = cursor.getString(cursor
					.getColumnIndex("positionID"));
			bean.positionName = cursor.getString(cursor
					.getColumnIndex("positionName"));
			bean.positionOrder = cursor.getString(cursor
					.getColumnIndex("positionOrder"));
			bean.positionPy = cursor.getString(cursor
					.getColumnIndex("positionPy"));

			contactList.add(bean);
		}
		contacts.childBeans.setAllItem(contactList);

		closeCursor(cursor);

		return contacts;
	}

	/**
	 * Uses the same mapping as getContacts, but over every company, with eccode read from each
	 * row.
	 */
	private EdeskGroupContact queryAllContacts() {

		SQLiteDatabase db = getWritableDatabase();
		String sql = "SELECT * FROM corpadresscontact order by namePy";
		Cursor cursor = db.rawQuery(sql, null);
		ArrayList<CorpaddressContactBean> contactList = new ArrayList<CorpaddressContactBean>();
		EdeskGroupContact contacts = new EdeskGroupContact();
		while (cursor.moveToNext()) {
			CorpaddressContactBean bean = new CorpaddressContactBean();

			bean.contactId = cursor.getString(cursor
					.getColumnIndex("contactId"));
			bean.eccode = cursor.getString(cursor.getColumnIndex("eccode"));
			bean.version = cursor.getString(cursor.getColumnIndex("version"));
			bean.order = cursor.getString(cursor
					.getColumnIndex("orderContact"));
			bean.orgId = cursor.getString(cursor.getColumnIndex("orgId"));
			bean.orgName = cursor.getString(cursor.getColumnIndex("orgName"));
			bean.userName = cursor.getString(cursor.getColumnIndex("userName"));
			bean.email = cursor.getString(cursor.getColumnIndex("email"));
			bean.birthday = cursor.getString(cursor.getColumnIndex("birthday"));
			bean.gender = cursor.getString(cursor.getColumnIndex("gender"));
			bean.name = cursor.getString(cursor.getColumnIndex("name"));
			bean.namePy = cursor.getString(cursor.getColumnIndex("namePy"));
			bean.mobile = cursor.getString(cursor.getColumnIndex("mobile"));
			bean.shortNum = cursor.getString(cursor.getColumnIndex("shortNum"));
			bean.vnetNum = cursor.getString(cursor.getColumnIndex("vnetNum"));
			bean.positionID = cursor.getString(cursor
					.getColumnIndex("positionID"));
			bean.positionName = cursor.getString(cursor
					.getColumnIndex("positionName"));
			bean.positionOrder = cursor.getString(cursor
					.getColumnIndex("positionOrder"));
			bean.positionPy = cursor.getString(cursor
					.getColumnIndex("positionPy"));

			contactList.add(bean);
		}
		contacts.childBeans.setAllItem(contactList);

		closeCursor(cursor);

		return contacts;
	}

	/**
	 * Loads every stored contact and calls initSearchBean on each before returning the list.
	 * Holding lock keeps this from running while closeInstance swaps the instance.
	 */
	public static List<CorpaddressContactBean> getAllContacts() {
		synchronized (lock) {
			List<CorpaddressContactBean> allContacts = getInstance()
					.queryAllContacts().childBeans.getAllItem();
			for (int i = 0; i < allContacts.size(); i++) {
				allContacts.get(i).initSearchBean();
			}
			return allContacts;
		}
	}

	public CorpaddressContactBean getContactByMobile(String mobile) {

		// Strips every '*', so a value such as 138*1234 is looked up as 1381234. mobile must not
		// be null, since contains is called on it.
		if (mobile.contains("*"))
			mobile = mobile.replace("*", "");

		CorpaddressContactBean contact = null;
		SQLiteDatabase db = getWritableDatabase();
		// Exact match across all companies. Only the first matching row is read, and null is
		// returned when there is none.
		String sql = "SELECT * FROM corpadresscontact WHERE mobile==?";
		Cursor cursor = db.rawQuery(sql, new String[] { mobile });

		if (cursor.moveToNext()) {
			contact = new CorpaddressContactBean();
			contact.contactId = cursor.getString(cursor
					.getColumnIndex("contactId"));
			contact.eccode = cursor.getString(cursor.getColumnIndex("eccode"));
			contact.version = cursor.getString(cursor.getColumnIndex("version"));
			contact.order = cursor
					.getString(cursor.getColumnIndex("orderContact"));
			contact.orgId = cursor.getString(cursor.getColumnIndex("orgId"));
			contact.orgName = cursor.getString(cursor.getColumnIndex("orgName"));
			contact.userName = cursor.getString(cursor
					.getColumnIndex("userName"));
			contact.email = cursor.getString(cursor.getColumnIndex("email"));
			contact.birthday = cursor.getString(cursor.getColumnIndex("birthday"));
			contact.gender = cursor.getString(cursor.getColumnIndex("gender"));
			contact.name = cursor.getString(cursor.getColumnIndex("name"));
			contact.namePy = cursor.getString(cursor.getColumnIndex("namePy"));
			contact.mobile = cursor.getString(cursor.getColumnIndex("mobile"));
			contact.shortNum = cursor
					.getString(cursor.getColumnIndex("shortNum"));
			contact.vnetNum = cursor.getString(cursor.getColumnIndex("vnetNum"));
			contact.positionID = cursor.getString(cursor
					.getColumnIndex("positionID"));
			contact.positionName = cursor.getString(cursor
					.getColumnIndex("positionName"));
			contact.positionOrder = cursor.getString(cursor
					.getColumnIndex("positionOrder"));
			contact.positionPy = cursor.getString(cursor
					.getColumnIndex("positionPy"));
		}
		closeCursor(cursor);

		return contact;
	}

	/**
	 * count(1) over the contacts of every company. The aggregate always yields one row, so cnt is
	 * 0 only for an empty table.
	 */
	public int countContacts() {
		SQLiteDatabase db = getWritableDatabase();

		int cnt = 0;
		String sql = "SELECT count(1) FROM corpadresscontact";
		Cursor cursor = db.rawQuery(sql, null);
		if (cursor != null && cursor.moveToNext()) {
			cnt = cursor.getInt(0);
		}
		closeCursor(cursor);

		return cnt;
	}

	/**
	 * Reads only contactId, name and mobile, so the other bean fields keep their defaults. It
	 * matches contacts directly under orgId, not those in its sub-groups.
	 */
	public EdeskGroupContact getContactsByOrg(String ecCode, String orgId) {

		SQLiteDatabase db = getWritableDatabase();
		String sql = "SELECT contactId,name,mobile FROM corpadresscontact WHERE eccode=?"
				+ " AND orgId==? order by namePy";
		Cursor cursor = db.rawQuery(sql, new String[] { ecCode, orgId });
		ArrayList<CorpaddressContactBean> contactList = new ArrayList<CorpaddressContactBean>();
		EdeskGroupContact contacts = new EdeskGroupContact();
		while (cursor.moveToNext()) {
			CorpaddressContactBean bean = new CorpaddressContactBean();
			bean.contactId = cursor.getString(cursor
					.getColumnIndex("contactId"));
			bean.name = cursor.getString(cursor.getColumnIndex("name"));
			bean.mobile = cursor.getString(cursor.getColumnIndex("mobile"));
			contactList.add(bean);
		}
		contacts.childBeans.setAllItem(contactList);

		closeCursor(cursor);

		return contacts;
	}

	/**
	 * Plain alias of loadOrgTree.
	 */
	public EdeskGroupContact getOrgTree(String ecCode, String orgId) {
		return loadOrgTree(ecCode, orgId);
	}

	/**
	 * Builds one level of the org tree for orgId. Contacts directly in orgId go to childBeans,
	 * groups whose parentId is orgId go to allItem, and every group of ecCode with isTop other
	 * than '-1' goes to topGroups. The count map is rebuilt first so both group lists can copy
	 * each group's realCount. A group absent from the map keeps its default count.
	 */
	public EdeskGroupContact loadOrgTree(String ecCode, String orgId) {

		SQLiteDatabase db = getWritableDatabase();

		String sql = "SELECT * FROM corpadresscontact where eccode = ? and  orgId = ?";
		Cursor cursor = db.rawQuery(sql, new String[] { ecCode, orgId });

		EdeskGroupContact contacts = new EdeskGroupContact();
		contacts.EcCode = ecCode;
		if (null != cursor) {
			while (cursor.moveToNext()) {
				CorpaddressContactBean bean = new CorpaddressContactBean();

				bean.contactId = cursor.getString(cursor
						.getColumnIndex("contactId"));
				bean.eccode = ecCode;
				bean.version = cursor
						.getString(cursor.getColumnIndex("version"));
				bean.order = cursor
						.getString(cursor.getColumnIndex("orderContact"));
				bean.orgId = cursor.getString(cursor.getColumnIndex("orgId"));
				bean.orgName = cursor.getString(cursor
						.getColumnIndex("orgName"));
				bean.userName = cursor.getString(cursor
						.getColumnIndex("userName"));
				bean.email = cursor.getString(cursor.getColumnIndex("email"));
				bean.birthday = cursor.getString(cursor
						.getColumnIndex("birthday"));
				bean.gender = cursor.getString(cursor.getColumnIndex("gender"));
				bean.name = cursor.getString(cursor.getColumnIndex("name"));
				bean.namePy = cursor.getString(cursor.getColumnIndex("namePy"));
				bean.mobile = cursor.getString(cursor.getColumnIndex("mobile"));
				bean.shortNum = cursor.getString(cursor
						.getColumnIndex("shortNum"));
				bean.vnetNum = cursor
						.getString(cursor.getColumnIndex("vnetNum"));
				bean.positionID = cursor.getString(cursor
						.getColumnIndex("positionID"));
				bean.positionName = cursor.getString(cursor
						.getColumnIndex("positionName"));
				bean.positionOrder = cursor.getString(cursor
						.getColumnIndex("positionOrder"));
				bean.positionPy = cursor.getString(cursor
						.getColumnIndex("positionPy"));

				contacts.childBeans.add(bean);
			}

			closeCursor(cursor);
		}

		// Replaces groupManager the same way loadGroupCounts does, running the same two steps in
		// the same order.
		groupManager = queryGroupCounts(ecCode);
		groupManager.caculateRealCount();
		groupManager.getOrgChild();
		// 查询所有子机构
		sql = "SELECT * FROM corpadressgroups where eccode = ? and parentId = ?";
		Cursor childCursor = db.rawQuery(sql, new String[] { ecCode, orgId });

		if (null != childCursor) {
			while (childCursor.moveToNext()) {
				CorpaddressGroupsBean groupsBean = new CorpaddressGroupsBean();
				groupsBean.orgID = childCursor.getString(childCursor
						.getColumnIndex("orgId"));
				groupsBean.name = childCursor.getString(childCursor
						.getColumnIndex("orgName"));
				groupsBean.ecCode = childCursor.getString(childCursor
						.getColumnIndex("eccode"));
				groupsBean.parentOrgID = childCursor.getString(childCursor
						.getColumnIndex("parentId"));
				groupsBean.order = childCursor.getString(childCursor
						.getColumnIndex("orderaddress"));

				groupsBean.version = childCursor.getString(childCursor
						.getColumnIndex("version"));
				groupsBean.area = childCursor.getString(childCursor
						.getColumnIndex("area"));
				groupsBean.isTop = childCursor.getString(childCursor
						.getColumnIndex("isTop"));

				if (groupManager != null) {
					GroupCountBean bean = groupManager.map
							.get(groupsBean.orgID);
					if (bean != null)
						groupsBean.count = bean.realCount;
				}
				contacts.allItem.add(groupsBean);
			}

			closeCursor(childCursor);
		}
		// 置顶的机构
		sql = "SELECT * FROM corpadressgroups where eccode = ? and isTop <> '-1' order by isTop";
		// Pinned groups are taken from the whole company, not only from under orgId, so a child
		// group can appear in both allItem and topGroups.
		Cursor topCursor = db.rawQuery(sql, new String[] { ecCode });

		if (null != topCursor) {
			while (topCursor.moveToNext()) {
				CorpaddressGroupsBean groupsBean = new CorpaddressGroupsBean();
				groupsBean.orgID = topCursor.getString(topCursor
						.getColumnIndex("orgId"));
				groupsBean.name = topCursor.getString(topCursor
						.getColumnIndex("orgName"));
				groupsBean.ecCode = topCursor.getString(topCursor
						.getColumnIndex("eccode"));
				groupsBean.parentOrgID = topCursor.getString(topCursor
						.getColumnIndex("parentId"));
				groupsBean.order = topCursor.getString(topCursor
						.getColumnIndex("orderaddress"));

				groupsBean.version = topCursor.getString(topCursor
						.getColumnIndex("version"));
				groupsBean.area = topCursor.getString(topCursor
						.getColumnIndex("area"));
				groupsBean.isTop = topCursor.getString(topCursor
						.getColumnIndex("isTop"));

				if (groupManager != null) {
					GroupCountBean bean = groupManager.map
							.get(groupsBean.orgID);
					if (bean != null)
						groupsBean.count = bean.realCount;
				}
				contacts.topGroups.add(groupsBean);
			}
			closeCursor(topCursor);
		}
		return contacts;
	}

	/**
	 * Returns the ecname of the first company row with this eccode, or "" when there is none.
	 */
	public String getCompanyName(String ecCode) {

		String ecName = "";

		SQLiteDatabase db = getWritableDatabase();
		String sql = "SELECT * FROM corpadresscompany where eccode =?";
		Cursor cursor = db.rawQuery(sql, new String[] { ecCode });
		if (null != cursor && cursor.moveToNext()) {
			ecName = cursor.getString(cursor.getColumnIndex("ecname"));
		}
		closeCursor(cursor);

		return ecName;
	}

	/**
	 * A parentId of '-1' marks the top group. The first such orgId is returned, or "" when none
	 * exists.
	 */
	public String getRootOrgId(String ecCode) {

		String orgId = "";

		SQLiteDatabase db = getWritableDatabase();
		String sql = "SELECT orgId FROM corpadressgroups where eccode =? and parentId ='-1' ";
		Cursor cursor = db.rawQuery(sql, new String[] { ecCode });
		if (null != cursor && cursor.moveToNext()) {
			orgId = cursor.getString(cursor.getColumnIndex("orgId"));
		}
		closeCursor(cursor);

		return orgId;
	}

	/**
	 * Fills orgID, name, ecCode, parentOrgID, order, area and namePy (from orgNamePy) using the
	 * first match. version, isTop and count are not read. Returns null when no group matches.
	 */
	public CorpaddressGroupsBean getGroup(String ecCode, String orgId) {

		CorpaddressGroupsBean group = null;

		SQLiteDatabase db = getWritableDatabase();

		String sql = "SELECT * FROM corpadressgroups where eccode = ? and orgId = ?";
		Cursor cursor = db.rawQuery(sql, new String[] { ecCode, orgId });

		if (null != cursor) {
			if (cursor.moveToNext()) {
				group = new CorpaddressGroupsBean();
				group.orgID = cursor.getString(cursor
						.getColumnIndex("orgId"));
				group.name = cursor.getString(cursor
						.getColumnIndex("orgName"));
				group.ecCode = cursor.getString(cursor
						.getColumnIndex("eccode"));
				group.parentOrgID = cursor.getString(cursor
						.getColumnIndex("parentId"));
				group.order = cursor.getString(cursor
						.getColumnIndex("orderaddress"));
				group.area = cursor.getString(cursor.getColumnIndex("area"));
				group.namePy = cursor.getString(cursor
						.getColumnIndex("orgNamePy"));
			}

			closeCursor(cursor);
		}

		return group;
	}

	/**
	 * Returns every stored company ordered by eccode, with an empty companys list when the table
	 * is empty.
	 */
	public CorpaddressCompany getCompanies() {

		CorpaddressCompany contact = new CorpaddressCompany();
		SQLiteDatabase db = getWritableDatabase();
		String sql = "SELECT * FROM corpadresscompany order by eccode asc";
		Cursor cursor = db.rawQuery(sql, null);
		if (null != cursor) {
			while (cursor.moveToNext()) {
				String ecCode = cursor.getString(cursor.getColumnIndex("eccode"));
				String ecName = cursor.getString(cursor.getColumnIndex("ecname"));
				CorpaddressCompanyBean centerBean = new CorpaddressCompanyBean(
						ecName, ecCode);
				contact.companys.add(centerBean);
			}

		}
		closeCursor(cursor);

		return contact;
	}

	/**
	 * If several rows share ecCode, the loop keeps the last one. Returns null when none match.
	 */
	public CorpaddressCompanyBean getCompany(String ecCode) {

		CorpaddressCompanyBean contact = null;

		SQLiteDatabase db = getWritableDatabase();

		String sql = "SELECT * FROM corpadresscompany where eccode=?";
		Cursor cursor = db.rawQuery(sql, new String[] { ecCode });
		if (null != cursor) {

			while (cursor.moveToNext()) {
				String ecCode1 = cursor.getString(cursor.getColumnIndex("eccode"));
				String ecName = cursor.getString(cursor.getColumnIndex("ecname"));
				contact = new CorpaddressCompanyBean(ecName, ecCode1);
			}
		}
		closeCursor(cursor);

		return contact;
	}

	/**
	 * An aggregate without GROUP BY always gives one row. With no contacts, sum is SQL NULL and
	 * count is 0, so versionsum falls back to "0". For versions 3 and 5, the bean gets
	 * contactVersion "8" and contactNum "2".
	 */
	public ContactVersionBean getContactVersion(String ecCode) {

		ContactVersionBean versionBean = new ContactVersionBean();
		SQLiteDatabase db = getWritableDatabase();
		String sql = "SELECT sum(version) as versionsum , count(version) as contactNum from corpadresscontact where eccode =?";
		Cursor cursor = db.rawQuery(sql, new String[] { ecCode });
		if (null != cursor) {
			while (cursor.moveToNext()) {
				versionBean.contactNum = cursor.getString(cursor
						.getColumnIndex("contactNum"));
				versionBean.contactVersion = cursor.getString(cursor
						.getColumnIndex("versionsum"));
				if (TextUtils.isEmpty(versionBean.contactVersion))
					versionBean.contactVersion = "0";
				if (TextUtils.isEmpty(versionBean.contactNum))
					versionBean.contactNum = "0";
			}
		}
		closeCursor(cursor);

		return versionBean;
	}

	/**
	 * Computes the same sum and count as getContactVersion, over the groups of ecCode. Here the
	 * "0" defaults are applied after the loop.
	 */
	public GroupsVersionBean getGroupVersion(String ecCode) {
		GroupsVersionBean groupsVersionBean = new GroupsVersionBean();
		SQLiteDatabase db = getWritableDatabase();

		String sql = "SELECT sum(version) as versionsum ,count(version) as groupNum from corpadressgroups where eccode =?";
		Cursor cursor = db.rawQuery(sql, new String[] { ecCode });
		if (null != cursor) {
			while (cursor.moveToNext()) {
				groupsVersionBean.groupNum = cursor.getString(cursor
						.getColumnIndex("groupNum"));
				groupsVersionBean.groupVersion = cursor.getString(cursor
						.getColumnIndex("versionsum"));
			}
			if (TextUtils.isEmpty(groupsVersionBean.groupNum))
				groupsVersionBean.groupNum = "0";
			if (TextUtils.isEmpty(groupsVersionBean.groupVersion))
				groupsVersionBean.groupVersion = "0";
		}
		closeCursor(cursor);

		return groupsVersionBean;
	}

	/**
	 * Returns null only when rawQuery gives no cursor. Otherwise it returns an EdeskGroupContact
	 * whose childBeans holds the matches in no set order. For example, searchWord 138 becomes
	 * %138% and matches any mobile or name containing 138.
	 */
	public EdeskGroupContact searchContacts(String ecCode, String searchWord) {

		EdeskGroupContact contactReturn = null;
		final StringBuffer sbSelect = new StringBuffer();
		// Select
		sbSelect.append("SELECT * from corpadresscontact");
		sbSelect.append(" where eccode=? and (");
		// Only rows of ecCode are matched, and ecCode also fills bean.eccode. '%' and '_' inside
		// searchWord act as LIKE wildcards. SQLite LIKE ignores case only for ASCII letters.
		sbSelect.append(" mobile like ?");
		sbSelect.append(" or name like ?)");
		String likeWord = "%" + searchWord + "%";
		SQLiteDatabase db = getWritableDatabase();

		Cursor cursor = db.rawQuery(sbSelect.toString(), new String[] {
				ecCode, likeWord, likeWord });

		if (cursor != null) {
			contactReturn = new EdeskGroupContact();
			while (cursor.moveToNext()) {
				CorpaddressContactBean bean = new CorpaddressContactBean();

				bean.contactId = cursor.getString(cursor
						.getColumnIndex("contactId"));
				bean.eccode = ecCode;
				bean.version = cursor
						.getString(cursor.getColumnIndex("version"));
				bean.order = cursor
						.getString(cursor.getColumnIndex("orderContact"));
				bean.orgId = cursor.getString(cursor.getColumnIndex("orgId"));
				bean.orgName = cursor.getString(cursor
						.getColumnIndex("orgName"));
				bean.userName = cursor.getString(cursor
						.getColumnIndex("userName"));
				bean.email = cursor.getString(cursor.getColumnIndex("email"));
				bean.birthday = cursor.getString(cursor
						.getColumnIndex("birthday"));
				bean.gender = cursor.getString(cursor.getColumnIndex("gender"));
				bean.name = cursor.getString(cursor.getColumnIndex("name"));
				bean.namePy = cursor.getString(cursor.getColumnIndex("namePy"));
				bean.mobile = cursor.getString(cursor.getColumnIndex("mobile"));
				bean.shortNum = cursor.getString(cursor
						.getColumnIndex("shortNum"));
				bean.vnetNum = cursor
						.getString(cursor.getColumnIndex("vnetNum"));
				bean.positionID = cursor.getString(cursor
						.getColumnIndex("positionID"));
				bean.positionName = cursor.getString(cursor
						.getColumnIndex("positionName"));
				bean.positionOrder = cursor.getString(cursor
						.getColumnIndex("positionOrder"));
				bean.positionPy = cursor.getString(cursor
						.getColumnIndex("positionPy"));

				contactReturn.childBeans.add(bean);
			}
		}

		closeCursor(cursor);

		return contactReturn;

	}

	/**
	 * True when any company row for ecode has isload "1". markCompanyLoaded stores the integer 1,
	 * which getString reads back as "1". False when no row exists; the cursor is closed on both
	 * exits.
	 */
	public boolean isCompanyLoaded(String ecode) {

		String sql = "SELECT isload FROM " + "corpadresscompany" + " WHERE "
				+ "eccode" + "=?";

		SQLiteDatabase db = getWritableDatabase();

		Cursor cursor = db.rawQuery(sql, new String[] { ecode });
		if (cursor != null) {
			while (cursor.moveToNext()) {
				if ("1".equals(cursor.getString(cursor.getColumnIndex("isload")))) {
					closeCursor(cursor);
					return true;
				}
			}
			closeCursor(cursor);
		}
		return false;
	}

	/**
	 * Matches mobile or name across contacts of every company; ecCode is only copied into the
	 * bean. The loop reads at most two rows, each overwriting bean, so one match returns that row,
	 * two or more return the second, and none returns null. Trace: row 1 is read and i goes 0 to
	 * 1, row 2 is read and i goes 1 to 2, then i <= 1 fails.
	 */
	public CorpaddressContactBean findContact(String ecCode, String searchWord) {

		CorpaddressContactBean bean = null;

		final StringBuffer sbSelect = new StringBuffer();
		sbSelect.append("SELECT * from corpadresscontact");
		sbSelect.append(" where ");
		sbSelect.append(" mobile like ?");
		sbSelect.append(" or name like ?");
		String likeWord = "%" + searchWord + "%";

		SQLiteDatabase db = getWritableDatabase();

		Cursor cursor = db.rawQuery(sbSelect.toString(), new String[] {
				likeWord, likeWord });
		int i = 0;

		if (cursor != null) {
			while (cursor.moveToNext() && i <= 1) {
				i++;
				bean = new CorpaddressContactBean();
				bean.contactId = cursor.getString(cursor
						.getColumnIndex("contactId"));
				bean.eccode = ecCode;
				bean.version = cursor
						.getString(cursor.getColumnIndex("version"));
				bean.order = cursor
						.getString(cursor.getColumnIndex("orderContact"));
				bean.orgId = cursor.getString(cursor.getColumnIndex("orgId"));
				bean.orgName = cursor.getString(cursor
						.getColumnIndex("orgName"));
				bean.userName = cursor.getString(cursor
						.getColumnIndex("userName"));
				bean.email = cursor.getString(cursor.getColumnIndex("email"));
				bean.birthday = cursor.getString(cursor
						.getColumnIndex("birthday"));
				bean.gender = cursor.getString(cursor.getColumnIndex("gender"));
				bean.name = cursor.getString(cursor.getColumnIndex("name"));
				bean.namePy = cursor.getString(cursor.getColumnIndex("namePy"));
				bean.mobile = cursor.getString(cursor.getColumnIndex("mobile"));
				bean.shortNum = cursor.getString(cursor
						.getColumnIndex("shortNum"));
				bean.vnetNum = cursor
						.getString(cursor.getColumnIndex("vnetNum"));
				bean.positionID = cursor.getString(cursor
						.getColumnIndex("positionID"));
				bean.positionName = cursor.getString(cursor
						.getColumnIndex("positionName"));
				bean.positionOrder = cursor.getString(cursor
						.getColumnIndex("positionOrder"));
				bean.positionPy = cursor.getString(cursor
						.getColumnIndex("positionPy"));

			}
		}

		closeCursor(cursor);

		return bean;

	}

	/**
	 * Replaces the whole company table with corpadressCompany.companys; a null argument leaves the
	 * table as it is. Only eccode and ecname are written, so isload flags set earlier go away with
	 * the cleared rows.
	 */
	public void saveCompanies(CorpaddressCompany corpadressCompany) {
		if (corpadressCompany != null) {
			clearTable("corpadresscompany");
			for (int i = 0; i < corpadressCompany.companys.size(); i++) {
				ContentValues initialValues = new ContentValues();
				initialValues.put("eccode",
						corpadressCompany.companys.get(i).EcCode);
				initialValues.put("ecname",
						corpadressCompany.companys.get(i).EcName);
				insert2("corpadresscompany", initialValues);
			}
		}
	}

	/**
	 * Replaces all groups of eccode with res.prmOut, and returns before any write when eccode is
	 * empty. The company is marked loaded and the old groups are deleted before the transaction
	 * opens, so those two writes commit on their own. Only the inserts are batched.
	 */
	public void saveGroups(CorpaddressGroupsBeanRes res, String eccode) {
		if (res == null)
			return;
		res.eccode = eccode;
		if (TextUtils.isEmpty(res.eccode))
			return;
		markCompanyLoaded(eccode);
		deleteByEcCode("corpadressgroups", res.eccode);
		getWritableDatabase().beginTransaction();
		CorpaddressGroupsBeanRes_PrmOut prmOut = res.prmOut;
		// OrgId, OrgName, EcCode and ParentId differ only in case from the column names the reads
		// use, and SQLite treats them as the same columns. EcCode comes from each bean, not from
		// eccode, so a bean carrying another code lands outside the rows deleted above.
		for (int i = 0; i < prmOut.getSize(); i++) {
			CorpaddressGroupsBean groupsBean = prmOut.get(i);
			ContentValues initialValues = new ContentValues();
			initialValues.put("OrgId", groupsBean.orgID);
			initialValues.put("OrgName", groupsBean.name);
			initialValues.put("EcCode", groupsBean.ecCode);
			initialValues.put("ParentId", groupsBean.parentOrgID);
			initialValues.put("orderaddress", groupsBean.order);
			initialValues.put("version", groupsBean.version);
			initialValues.put("area", groupsBean.area);
			initialValues.put("orgNamePy", groupsBean.namePy);
			insert2("corpadressgroups", initialValues);
		}
		// SQLiteOpenHelper hands back the same cached database on each getWritableDatabase call,
		// so these calls and the inserts in insert2 all act on one open transaction.
		getWritableDatabase().setTransactionSuccessful();
		getWritableDatabase().endTransaction();
	}

	/**
	 * Sets isload to 1 on the company row of eccode. If there is no such row, nothing changes.
	 */
	public void markCompanyLoaded(String eccode) {

		ContentValues values = new ContentValues();
		values.put("isload", 1);
		update2("corpadresscompany", values, " eccode=?", new String[] { eccode });

	}

	/**
	 * Replaces all contacts of eccode with res.prmOut, which must not be null. Unlike saveGroups,
	 * each row's eccode comes from the argument, so every inserted row falls under the rows just
	 * deleted. The company is not marked loaded here.
	 */
	public void saveContacts(CorpaddressContactRes res, String eccode) {

		if (res == null)
			return;
		CorpaddressContactRes_prmOut prmOut = res.prmOut;
		prmOut.eccode = eccode;
		if (TextUtils.isEmpty(prmOut.eccode))
			return;
		deleteByEcCode("corpadresscontact", prmOut.eccode);
		getWritableDatabase().beginTransaction();
		for (int i = 0; i < prmOut.getSize(); i++) {
			CorpaddressContactBean contactBean = prmOut.get(i);
			ContentValues initialValues = new ContentValues();
			initialValues.put("contactId", contactBean.contactId);
			initialValues.put("eccode", eccode);
			initialValues.put("version", contactBean.version);
			initialValues.put("orderContact", contactBean.order);
			initialValues.put("orgId", contactBean.orgId);
			initialValues.put("orgName", contactBean.orgName);
			initialValues.put("userName", contactBean.userName);
			initialValues.put("email", contactBean.email);
			initialValues.put("birthday", contactBean.birthday);
			initialValues.put("gender", contactBean.gender);
			initialValues.put("name", contactBean.name);
			initialValues.put("namePy", contactBean.namePy);
			initialValues.put("mobile", contactBean.mobile);
			initialValues.put("shortNum", contactBean.shortNum);
			initialValues.put("vnetNum", contactBean.vnetNum);
			initialValues.put("positionID", contactBean.positionID);
			initialValues.put("positionName", contactBean.positionName);
			initialValues.put("positionOrder", contactBean.positionOrder);
			initialValues.put("positionPy", contactBean.positionPy);
			insert2("corpadresscontact", initialValues);
		}
		// Marking success before endTransaction commits the inserts. Ending without it would roll
		// them back.
		getWritableDatabase().setTransactionSuccessful();
		getWritableDatabase().endTransaction();
	}

}
