/*
 * Forwards each step reported by HomeDataPresenter to MyCenterActivity.handleDataUpdate for the
 * activity given at construction, the same as MyCenterIntListenerB.
 */
package com.renverix.commhelper.view.activity.center;

import com.renverix.commhelper.business.HomeDataPresenter;

final class MyCenterIntListenerA implements HomeDataPresenter.HomeDataListener {
    final MyCenterActivity activity;
    MyCenterIntListenerA(MyCenterActivity myCenterActivity) {
        this.activity = myCenterActivity;
    }

    @Override
    public final void onStep(int step) {
        MyCenterActivity.handleDataUpdate(this.activity, step);
    }
}
