/*
 * Click handler for the upgrade button: shows a wait message through the activity, then starts an
 * UpgradeThread that queries member info off the main thread.
 */
package com.cmsc.cmmusic.common;

import android.view.View;

final class UpgradeClickListener implements View.OnClickListener {

    UpgradeClickListener(OrderDetailView owner) {
        this.owner = owner;
   }

    public final void onClick(View view) {
        this.owner.activity.showProgress("请稍候...");
        (new UpgradeThread(this)).start();
    }

    final OrderDetailView owner;
}
