/*
 * Receives the result of a group contact sync started by GroupPresenter.queryGroupContacts. It
 * shows a load-error toast when no contact data comes back; onFinished does nothing.
 */
package com.renverix.commhelper.business;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.companycontact.EdeskGroupContact;
import com.renverix.commhelper.view.custom.ToastUtil2;

final class GroupContactCallback implements BaseTask.TaskCallback {

	final GroupPresenter presenter;

	GroupContactCallback(GroupPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public final void onResult(EdeskGroupContact contentData, String Error) {
		if (contentData == null) {
			ToastUtil2.showLong(R.string.pro_CorpAddress_loaderror);
		}
	}

	@Override
	public final void onFinished() {
	}

}
