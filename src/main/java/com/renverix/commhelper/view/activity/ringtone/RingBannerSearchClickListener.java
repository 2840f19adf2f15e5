/*
 * Opens the ring search screen from the banner activity on each click, with no extras attached to
 * the intent.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.content.Intent;
import android.view.View;

final class RingBannerSearchClickListener implements android.view.View.OnClickListener {
    final RingBannerActivity activity;

    RingBannerSearchClickListener(RingBannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, Ring_SearchActivity.class);
        activity.startActivity(intent);
    }
}
