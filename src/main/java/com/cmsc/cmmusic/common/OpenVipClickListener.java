/*
 * Click handler for the membership button: shows a wait message through the activity, then starts
 * an OpenVipThread that switches screens.
 */
package com.cmsc.cmmusic.common;

import android.view.View;

final class OpenVipClickListener implements View.OnClickListener {

    OpenVipClickListener(OrderDetailView owner) {
        this.owner = owner;
    }

    public final void onClick(View view) {
        this.owner.activity.showProgress("请稍候...");
        (new OpenVipThread(this)).start();
    }

    final OrderDetailView owner;
}
