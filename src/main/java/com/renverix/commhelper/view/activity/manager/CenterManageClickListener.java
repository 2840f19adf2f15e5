/*
 * Holds the owning CenterManageActivity and serves as a click listener whose onClick does nothing.
 */
package com.renverix.commhelper.view.activity.manager;

import android.view.View;

final class CenterManageClickListener implements View.OnClickListener {
    final CenterManageActivity activity;

    CenterManageClickListener(CenterManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
    }
}
