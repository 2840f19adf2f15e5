/*
 * Reload button listener that posts message 8 to the fragment's handler, which refreshes the
 * groups from the message queue instead of inside the click.
 */
package com.renverix.commhelper.view.activity.contacts;

import android.view.View;

final class FragmentReloadClickListener implements View.OnClickListener {

    private final ContactCompanyFragment fragment;

    FragmentReloadClickListener(ContactCompanyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.handler.sendEmptyMessage(8);
    }
}
