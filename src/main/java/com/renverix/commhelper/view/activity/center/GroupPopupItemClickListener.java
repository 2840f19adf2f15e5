package com.renverix.commhelper.view.activity.center;

import android.view.View;
import android.widget.AdapterView;

final class GroupPopupItemClickListener implements AdapterView.OnItemClickListener {
	final CenterFreshActivity activity;

	GroupPopupItemClickListener(CenterFreshActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// selectedCompanyIndex still holds the previous position while selectCompany runs, and it is
		// updated only after the popup closes.
		activity.selectCompany(position);
		activity.companyPopup.dismiss();
		CenterFreshActivity.selectedCompanyIndex = position;
	}
}
