package com.renverix.commhelper.view.activity.center;

import android.view.View;
import android.widget.AdapterView;

final class PopupItemClickListener2 implements AdapterView.OnItemClickListener {
    final CenterFreshActivity activity;

    PopupItemClickListener2(CenterFreshActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    	// callUser gets the position before the popup closes. The popup is dismissed on every
    	// tap.
    	activity.callUser(position);
        activity.userListPopup.dismiss();
    }
}
