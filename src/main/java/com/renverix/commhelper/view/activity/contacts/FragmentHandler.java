/*
 * Dispatches messages for the company contacts fragment on msg.what. Code 13 installs searchResult
 * as the adapter's group, 8 refreshes the groups, and 4 dismisses the loading view if it is
 * showing. Other codes are ignored.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.os.Handler;
import android.os.Message;

final class FragmentHandler extends Handler {

    private final ContactCompanyFragment fragment;

    FragmentHandler(ContactCompanyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 13:
                // edeskGroup is replaced here, so later long presses index into the search result
                // as well.
                fragment.edeskGroup = fragment.searchResult;
                fragment.groupAdapter.setGroup(fragment.edeskGroup);
                fragment.groupAdapter.notifyDataSetChanged();
                break;
            case 8:
                fragment.refreshGroups();
                break;
            case 4:
                if (fragment.loadingView.isShowing()) {
                    fragment.loadingView.dismiss();
                }
                break;
        }
    }
}
