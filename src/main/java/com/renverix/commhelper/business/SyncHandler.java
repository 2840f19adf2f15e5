/*
 * Runs on the looper of the thread that calls execute and turns worker messages into calls on the
 * task. Message 0 calls refreshGroups(isDone()); message 2 passes the tree to the callback, adding
 * a completion text once the task is done.
 */
package com.renverix.commhelper.business;

import android.os.Handler;
import android.os.Message;

import com.renverix.commhelper.bean.companycontact.EdeskGroupContact;

final class SyncHandler extends Handler {
	final CompanyContactSync owner;

	SyncHandler(CompanyContactSync companyContactSync) {
		super();
		this.owner = companyContactSync;
	}

	@Override
	public final void handleMessage(Message msg) {

		switch (msg.what) {
		case 0:
			// 刷新组
			owner.refreshGroups(owner.isDone());
			break;
		case 2:
			EdeskGroupContact orgTree = null;
			if (msg.obj != null) {
				orgTree = (EdeskGroupContact) msg.obj;
			}
			// getCallback() is not null-checked here; every sender of message 2 checks it before
			// posting.
			if (owner.isDone()) {
				owner.getCallback().onResult(orgTree, "本次通讯录更新已完成");
			} else {
				owner.getCallback().onResult(orgTree, null);
			}
			break;
		default:
			break;
		}

		super.handleMessage(msg);
	}
}
