/*
 * Saves downloaded group data into the address database on a worker thread. It posts no message,
 * so the contact request that onSuccess sends right after does not wait for it.
 */
package com.renverix.commhelper.business;

import com.renverix.commhelper.bean.companycontact.res.CorpaddressGroupsBeanRes;

final class SaveGroupsTask implements Runnable {
	final CompanyContactSync owner;
	private final CorpaddressGroupsBeanRes groupsRes;

	SaveGroupsTask(CompanyContactSync companyContactSync,
			CorpaddressGroupsBeanRes groupsBeanRes) {
		this.owner = companyContactSync;
		this.groupsRes = groupsBeanRes;
	}

	@Override
	public final void run() {
		owner.dataStore.saveGroups(groupsRes, owner.getName());
	}
}
