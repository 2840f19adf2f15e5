package com.renverix.commhelper.business;

import com.renverix.commhelper.bean.ContactSearchInfo;
import com.renverix.commhelper.corpaddress.db.CorpaddressDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * 集团通讯录联系人缓存（corpaddress.db 中全部联系人，已建好搜索用拼音）
 */
public final class CorpAddressCache {

	private static CorpAddressCache instance;

	public static volatile List<ContactSearchInfo> corpAddressContacts = new ArrayList<ContactSearchInfo>();

	private CorpAddressCache() {
	}

	public static synchronized CorpAddressCache getInstance() {
		if (instance == null) {
			instance = new CorpAddressCache();
		}
		return instance;
	}

	/** 同步读取全部集团联系人 */
	public static void loadSearchResult() {
		try {
			corpAddressContacts = new ArrayList<ContactSearchInfo>(CorpaddressDatabase.getAllContacts());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 在新线程读取全部集团联系人 */
	public final void loadAsync() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				loadSearchResult();
			}
		}).start();
	}

	public static List<ContactSearchInfo> getCorpContacts() {
		return corpAddressContacts;
	}

	public final List<ContactSearchInfo> getCorpAddressContacts() {
		return corpAddressContacts;
	}
}
