/*
 * Loads contacts from ContactsProvider into a list plus a number-to-contact map and serves both
 * from memory until a ContentObserver marks them stale. Getters that go through ensureLoaded
 * reload on demand, while getContact and the static name lookups read only what is already cached.
 * loadContacts builds new collections and swaps them in, so a list handed out earlier is never
 * edited by this class. Photo, starring and delete operations are static pass-throughs to
 * ContactsProvider.
 */
package com.renverix.commhelper.business;

import com.renverix.commhelper.components.ActivityStack;
import com.renverix.commhelper.view.activity.sms.SmsCreateMessage;

import android.database.ContentObserver;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.ContactsContract;

import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.bean.PhoneInner;
import com.renverix.commhelper.bean.sms.SmsContactInfo;
import com.renverix.commhelper.market.ContactsProvider;
import com.renverix.commhelper.util.GetPingYin;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.StringOperate;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 通讯录缓存：系统通讯录中有号码的联系人列表，以及号码到联系人的映射。
 * 号码统一按 StringOperate.getNumerToPhone 规整后作为键。系统通讯录变化后，下次取用时重新加载。
 */
public final class ContactManager2 {

	private static ContactManager2 instance;

	/**
	 * Replaced as a whole on each successful load and on release, never edited in place.
	 */
	private List<ContactBean> contacts = new ArrayList<ContactBean>();

	private Map<String, SmsContactInfo> contactMap = new LinkedHashMap<String, SmsContactInfo>();

	/**
	 * Volatile because the observer clears it from whatever thread delivers the change, while
	 * readers check it without holding the lock.
	 */
	private volatile boolean loaded = false;

	/** 系统通讯录有变化时标记缓存过期 */
	private final ContentObserver observer = new ContentObserver(null) {
		@Override
		public void onChange(boolean selfChange) {
			loaded = false;
		}
	};

	private ContactManager2() {
	}

	public static synchronized ContactManager2 getInstance() {
		if (instance == null) {
			instance = new ContactManager2();
		}
		return instance;
	}

	/**
	 * 从系统通讯录重新加载全部联系人
	 *
	 * @return 联系人列表
	 */
	public synchronized List<ContactBean> loadContacts() {
		List<ContactBean> list = new ArrayList<ContactBean>();
		Map<Integer, ContactBean> byId = new LinkedHashMap<Integer, ContactBean>();
		GetPingYin pinyin = new GetPingYin();
		Cursor cursor = null;
		try {
			// Unregistering first stops repeated loads from stacking duplicate registrations. The
			// observer watches the whole contacts authority, including descendants.
			CommHelperApp.appContext.getContentResolver().unregisterContentObserver(observer);
			CommHelperApp.appContext.getContentResolver().registerContentObserver(ContactsContract.AUTHORITY_URI, true, observer);
			cursor = ContactsProvider.queryContacts(null);
			// The cursor holds one row per phone number, so a contact with two numbers appears
			// twice. byId ensures only the first row builds the ContactBean, and every row adds
			// one PhoneInner.
			while (cursor != null && cursor.moveToNext()) {
				// Columns follow ContactsProvider.contactColumns.
				int contactId = cursor.getInt(0);
				ContactBean bean = byId.get(contactId);
				if (bean == null) {
					bean = new ContactBean(contactId);
					bean.setName(cursor.getString(1));
					bean.setPhotoId(cursor.getInt(4));
					bean.setVersion(cursor.getInt(5));
					bean.setRawContactId(cursor.getLong(6));
					bean.setStarred(cursor.getInt(7));
					initPinyin(bean, pinyin);
					byId.put(contactId, bean);
					list.add(bean);
				}
				// For example, two rows with contact id 7 and numbers 111 and 222 produce one bean
				// for id 7 with two PhoneInner entries. The bean sits in the list where id 7 first
				// appeared.
				PhoneInner phone = new PhoneInner(cursor.getString(2));
				phone.setType(cursor.getInt(3));
				bean.addPhoneInner(phone);
			}
		} catch (Exception e) {
			e.printStackTrace();
			loaded = false;
			return contacts;
		} finally {
			if (cursor != null && !cursor.isClosed()) {
				cursor.close();
			}
		}
		contacts = list;
		// The number map comes from a separate provider call made after the list is built; it is
		// not derived from the rows above.
		contactMap = ContactsProvider.getContactPhoneMap();
		loaded = true;
		return contacts;
	}

	/** 姓名逐字转拼音；首字为多音字时按姓氏读音 */
	private static void initPinyin(ContactBean bean, GetPingYin pinyin) {
		String name = bean.getName();
		if (name == null || name.length() == 0) {
			return;
		}
		String[] letters = new String[name.length()];
		StringBuilder first = new StringBuilder();
		int leng = 0;
		for (int i = 0; i < name.length(); i++) {
			char c = name.charAt(i);
			// Only the first character may take the multitone reading; every later character uses
			// toPinYin.
			letters[i] = (i == 0 && pinyin.isMultitoneKey(c)) ? pinyin.getMultitoneValue(c) : pinyin.toPinYin(c);
			// A character with empty pinyin adds nothing to the initials and 0 to the length. For
			// example, pinyin zhang and san give initials zs and a letterLeng of 8.
			if (letters[i].length() > 0) {
				first.append(letters[i].charAt(0));
			}
			leng += letters[i].length();
		}
		bean.setAllLetter(letters);
		bean.setFirstLetter(first.toString());
		bean.setLetterLeng(leng);
	}

	/**
	 * Not synchronized: two threads that both see loaded as false will each call loadContacts, one
	 * after the other under its lock.
	 */
	private void ensureLoaded() {
		if (!loaded) {
			loadContacts();
		}
	}

	public void reload() {
		loadContacts();
	}

	public List<ContactBean> getContacts() {
		ensureLoaded();
		return contacts;
	}

	public List<ContactBean> getContactList() {
		return getContacts();
	}

	public List<ContactBean> getAllContacts() {
		return getContacts();
	}

	public int getContactCount() {
		return getContacts().size();
	}

	/** 号码到联系人的映射 */
	public Map<String, SmsContactInfo> getContactMap() {
		ensureLoaded();
		return contactMap;
	}

	public Map<String, SmsContactInfo> getSmsContactMap() {
		return getContactMap();
	}

	public Map<String, SmsContactInfo> getNumberContactMap() {
		return getContactMap();
	}

	/** 每个号码一项 */
	public List<SmsContactInfo> getSmsContactList() {
		// Returns a fresh copy of the map values, one entry per normalized number, in the map's
		// iteration order.
		return new ArrayList<SmsContactInfo>(getContactMap().values());
	}

	public List<SmsContactInfo> getCachedSmsContacts() {
		return getSmsContactList();
	}

	/**
	 * 按号码查找联系人
	 *
	 * @return 号码所属联系人，没有时为 null
	 */
	public ContactBean findContact(String number) {
		String key = StringOperate.getNumerToPhone(number);
		if (key == null) {
			return null;
		}
		// Scans every phone of every contact and compares normalized forms; when a number is
		// shared, the first contact in list order wins.
		for (ContactBean bean : getContacts()) {
			for (PhoneInner phone : bean.getPhones()) {
				if (key.equals(StringOperate.getNumerToPhone(phone.getMultiNumber()))) {
					return bean;
				}
			}
		}
		return null;
	}

	public ContactBean findContactByNumber(String number) {
		return findContact(number);
	}

	public ContactBean getContactByNumber(String number) {
		return findContact(number);
	}

	/** 已缓存的号码映射中的联系人，不触发加载 */
	public SmsContactInfo getContact(String number) {
		String key = StringOperate.getNumerToPhone(number);
		// Reads contactMap without loading, so before the first load or after release this returns
		// null for every number.
		return key == null ? null : contactMap.get(key);
	}

	public SmsContactInfo getContactInfo(String number) {
		return getContact(number);
	}

	/**
	 * 已缓存的联系人姓名，不触发加载
	 *
	 * @return 姓名，号码不在通讯录中时为 null
	 */
	/** Finishes the contact pickers opened on the way from the message being written. */
	public static void finishActivities() {
		ActivityStack.finishAbove(SmsCreateMessage.class);
	}

	public static String getDisplayName(String number) {
		SmsContactInfo info = getInstance().getContact(number);
		return info == null ? null : info.getName();
	}

	public static String getContactName(String number) {
		return getDisplayName(number);
	}

	public static String getNameByNumber(String number) {
		return getDisplayName(number);
	}

	/** 联系人头像（Data 表 photoId 行的 data15） */
	public static Bitmap loadPhoto(int photoId) {
		Cursor cursor = null;
		try {
			cursor = ContactsProvider.queryData15(photoId);
			if (cursor != null && cursor.moveToFirst()) {
				// Reads the blob in column 0. A missing row, a null blob, bytes BitmapFactory
				// cannot decode, or any exception all give null.
				byte[] data = cursor.getBlob(0);
				if (data != null) {
					return BitmapFactory.decodeByteArray(data, 0, data.length);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}

	public static Bitmap getPhotoBitmap(int photoId) {
		return loadPhoto(photoId);
	}

	/** 保存联系人置顶状态 */
	public static int updateContact(ContactBean contact) {
		// Neither this nor deleteContact touches the cache directly. Once a load has registered
		// the observer, a provider change notification marks the cache stale.
		return ContactsProvider.updateRawContactStarred(contact);
	}

	/**
	 * 删除联系人
	 *
	 * @return 删除的 raw contact 行数
	 */
	public static int deleteContact(int contactId) {
		return ContactsProvider.deleteRawContactsByContactId(contactId);
	}

	/** 是否已登录 */
	public boolean isLogin() {
		return PhoneInfoUtils.isLoginSuccess();
	}

	public synchronized void release() {
		// The observer stays registered, and the next getter that calls ensureLoaded reloads from
		// the provider.
		contacts = new ArrayList<ContactBean>();
		contactMap = new LinkedHashMap<String, SmsContactInfo>();
		loaded = false;
	}
}
