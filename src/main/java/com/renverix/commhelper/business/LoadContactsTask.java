/*
 * Reads the locally stored address book on a worker thread. When kind is 2 it loads the org tree
 * for the tag; otherwise it loads the contacts for the name. It then posts message 2 to deliver
 * the data, or message 0 to fetch it from the server.
 */
package com.renverix.commhelper.business;

import android.os.Message;

import com.renverix.commhelper.bean.companycontact.EdeskGroupContact;
import com.renverix.commhelper.util.LogUtils;

final class LoadContactsTask implements Runnable {
	final CompanyContactSync owner;

	LoadContactsTask(CompanyContactSync companyContactSync) {
		this.owner = companyContactSync;
	}

	@Override
	public final void run() {
		EdeskGroupContact orgTree;
		if (owner.getKind() == 2) {
			orgTree = owner.dataStore.loadOrgTree(
					owner.getName(), owner.getTag());
		} else {
			orgTree = owner.dataStore.getContacts(owner.getName());

		}

		// When local data is empty or the task is done, priority 1 (not yet done) delivers the
		// possibly empty tree without a server call. Every other case posts 0, so refreshGroups
		// goes to the server.
		if (orgTree.isEmpty() || owner.isDone()) {
			if (owner.getPriority() == 1
					&& !owner.isDone()) {
				if (owner.getCallback() != null) {
					Message msg = new Message();
					msg.what = 2;
					msg.obj = orgTree;
					owner.handler.sendMessage(msg);
				}
			} else {
				LogUtils.e("lmh", "从服务器上取值");
				owner.handler.sendEmptyMessage(0);
			}

		} else {
			LogUtils.e("lmh", "从数据库里取值");
			if (owner.getCallback() != null) {
				Message msg = new Message();
				msg.what = 2;
				msg.obj = orgTree;
				owner.handler.sendMessage(msg);
			}
		}
	}
}
