/*
 * Caches one list of contact groups in a shared instance and forwards member queries and edits to
 * the market-level provider. getGroups fills the cache lazily, and reloadGroups forces a fresh
 * read. Adding, renaming or deleting a group clears the cache, so the next read fetches it again.
 * Member lists are never cached. The sorted and ungrouped views filter ContactManager2's full
 * contact list, so they keep its order.
 */
package com.renverix.commhelper.business;

import android.content.ContentValues;
import android.provider.ContactsContract.Groups;

import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.bean.sms.GroupInfo;
import com.renverix.commhelper.bean.sms.SmsContactInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 联系人分组缓存：分组列表与组成员，读写由 market.ContactGroupManager 访问 Groups 提供者
 */
public final class ContactGroupManager {
	private static ContactGroupManager instance;
	private final com.renverix.commhelper.market.ContactGroupManager provider = new com.renverix.commhelper.market.ContactGroupManager();
	/**
	 * Null means not yet loaded; loadGroups and clearCache only touch it under this instance's
	 * lock.
	 */
	private List<GroupInfo> groups;

	public static synchronized ContactGroupManager getInstance() {
		if (instance == null) {
			instance = new ContactGroupManager();
		}
		return instance;
	}

	/**
	 * Returns the cached list itself rather than a copy, so callers must not modify it.
	 */
	public synchronized List<GroupInfo> loadGroups(boolean reload) {
		if (groups == null || reload) {
			groups = provider.listGroups();
		}
		return groups;
	}

	public List<GroupInfo> getGroups() {
		return loadGroups(false);
	}

	public void reloadGroups() {
		loadGroups(true);
	}

	public synchronized void clearCache() {
		groups = null;
	}

	/** 分组后再加上"未分组"（id -2） */
	public List<GroupInfo> getExpandGroups() {
		// Copies the list first so that appending the -2 entry never lands in the cached list.
		List<GroupInfo> list = new ArrayList<GroupInfo>(getGroups());
		list.add(new GroupInfo(-2, CommHelperApp.appContext.getString(R.string.group_default)));
		return list;
	}

	public GroupInfo addGroup(String title) {
		GroupInfo info = provider.createGroup(title);
		clearCache();
		return info;
	}

	/** 按名字找分组，没有时新建 */
	public GroupInfo findGroupByName(String title) {
		// Always reloads before matching. Titles compare exactly and case-sensitively, and groups
		// with a null title are skipped. When no title matches, a new group is created, so looking
		// up a missing name also adds it.
		for (GroupInfo info : loadGroups(true)) {
			if (info.getTitle() != null && info.getTitle().equals(title)) {
				return info;
			}
		}
		return addGroup(title);
	}

	public void renameGroup(int groupId, String title) {
		ContentValues values = new ContentValues();
		values.put(Groups.TITLE, title);
		// Updates the Groups row directly by _ID, then drops the cache so that the new title is
		// read back.
		CommHelperApp.appContext.getContentResolver().update(Groups.CONTENT_URI, values, Groups._ID + "=?",
				new String[] { String.valueOf(groupId) });
		clearCache();
	}

	public void deleteGroup(int groupId) {
		provider.deleteGroup(groupId);
		clearCache();
	}

	public List<ContactBean> getGroupContacts(int groupId) {
		return provider.getGroupContacts(groupId);
	}

	/** 组成员，按联系人列表的顺序 */
	public List<ContactBean> getSortedGroupContacts(int groupId) {
		Set<Long> ids = new HashSet<Long>();
		for (ContactBean bean : provider.getGroupContacts(groupId)) {
			// Only raw contact ids are collected, so the result follows ContactManager2's order
			// and drops any member missing from that list.
			ids.add(bean.getRawContactId());
		}
		List<ContactBean> result = new ArrayList<ContactBean>();
		for (ContactBean bean : ContactManager2.getInstance().getAllContacts()) {
			if (ids.contains(bean.getRawContactId())) {
				result.add(bean);
			}
		}
		return result;
	}

	/** 不在任何分组中的联系人 */
	public List<ContactBean> getUngroupedContacts() {
		Set<String> ids = new HashSet<String>();
		// The provider returns member ids as one semicolon-joined string. Matching uses the string
		// form of each raw contact id.
		for (String id : provider.getGroupMemberIds().split(";")) {
			ids.add(id);
		}
		List<ContactBean> result = new ArrayList<ContactBean>();
		for (ContactBean bean : ContactManager2.getInstance().getAllContacts()) {
			if (!ids.contains(String.valueOf(bean.getRawContactId()))) {
				result.add(bean);
			}
		}
		return result;
	}

	/** 可加入该组的联系人（尚不在组中） */
	public List<ContactBean> queryFilteredGroupContacts(int groupId) {
		return provider.getContactsNotInGroup(groupId);
	}

	public List<SmsContactInfo> getSmsContactsByGroup(int groupId) {
		return provider.getGroupSmsContacts(groupId);
	}

	public void addMembers(int groupId, Set<Long> rawContactIds) {
		// Member edits leave the group cache as it is, so cached counts keep their last loaded
		// values.
		provider.addContactsToGroup(groupId, rawContactIds);
	}

	public void removeMembers(int groupId, Set<Long> rawContactIds) {
		provider.removeContactsFromGroup(groupId, rawContactIds);
	}

	public void setGroupMembers(int groupId, ArrayList<ContactBean> members) {
		provider.addBeansToGroup(groupId, members);
	}
}
