/*
 * Callback for the corporate address load task. It shows an error toast when no result came back,
 * then reads contacts from the local database either way and takes the first contact's shortNum as
 * the group id.
 */
package com.renverix.commhelper.view.activity.center;

import android.util.Log;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.companycontact.EdeskGroupContact;
import com.renverix.commhelper.bean.companycontact.res.resbean.CorpaddressContactBean;
import com.renverix.commhelper.business.BaseTask;
import com.renverix.commhelper.corpaddress.db.CorpaddressDatabase;
import com.renverix.commhelper.view.custom.ToastUtil2;

final class CorpAddressLoadListener implements BaseTask.TaskCallback {
	final CenterFreshActivity activity;

	CorpAddressLoadListener(CenterFreshActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onResult(EdeskGroupContact boss, String errorMessage) {
		// A null result only triggers the toast. The local lookup below still runs, so contacts
		// saved earlier can still supply a group id.
		if (boss == null) {
			ToastUtil2.showLong(R.string.pro_CorpAddress_loaderror);
		}
		activity.groupContact = CorpaddressDatabase.getInstance().searchContacts(activity.companyCode, activity.loginPhoneNum);
		CorpaddressContactBean bean;
		// With one or more contacts, groupId becomes the shortNum of entry 0. With none, it is set
		// to the empty string.
		if (activity.groupContact.childBeans.getAllItem().size() > 0
				&& activity.groupContact.childBeans.getAllItem() != null) {
			Log.e("size", activity.groupContact.childBeans.getAllItem()
					.size()
					+ "=====");
			bean = activity.groupContact.childBeans.getAllItem().get(0);
			activity.groupId = bean.shortNum;
			Log.e("shortNum", activity.groupId + "=====");
		} else {
			activity.groupId = "";
		}
		// requestType is set to 1 on every call, whether or not a contact was found.
		activity.requestType = 1;
	}

	@Override
	public final void onFinished() {
	}
}
