/*
 * Final worker-thread step after a contact download. It saves the contacts and starts an async
 * reload of CorpAddressCache. It then reads the org tree for the task's tag, or for the root org
 * when the tag is empty, and posts it as message 2 only when a callback is set.
 */
package com.renverix.commhelper.business;

import android.os.Message;
import android.text.TextUtils;

import com.renverix.commhelper.bean.companycontact.EdeskGroupContact;
import com.renverix.commhelper.bean.companycontact.res.CorpaddressContactRes;

final class SaveContactsTask implements Runnable {
	final CompanyContactSync owner;
	private final CorpaddressContactRes contactRes;

	SaveContactsTask(CompanyContactSync companyContactSync,
			CorpaddressContactRes contactInfoRes) {
		this.owner = companyContactSync;
		this.contactRes = contactInfoRes;
	}

	@Override
	public final void run() {
		owner.dataStore.saveContacts(contactRes, owner.getName());
		CorpAddressCache.getInstance().loadAsync();
		String orgId = owner.getTag();
		if (TextUtils.isEmpty(owner.getTag())) {
			orgId = owner.dataStore.getRootOrgId(owner.getName());
		}

		// 查询部门下数据
		EdeskGroupContact orgTree = owner.dataStore.getOrgTree(owner.getName(),
				orgId);
		if (owner.getCallback() != null) {
			Message msg = new Message();
			msg.what = 2;
			msg.obj = orgTree;
			owner.handler.sendMessage(msg);
		}
	}
}
