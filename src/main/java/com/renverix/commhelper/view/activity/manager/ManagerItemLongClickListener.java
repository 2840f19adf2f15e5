/*
 * Long-press handler for the app icon grid that toggles delete mode, kept in the activity's shared
 * enabled flag and mirrored into the adapter. A long press on the last cell forces delete mode off
 * and returns false, so the press is not consumed. Any other cell flips the flag, vibrates
 * briefly, shakes the pressed view and consumes the event.
 */
package com.renverix.commhelper.view.activity.manager;

import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemLongClickListener;

import com.renverix.commhelper.R;
import com.renverix.commhelper.view.activity.center.adapter.EditAppIconAdapter;

/**
 * 长按监听器,切换删除模式
 */
final class ManagerItemLongClickListener implements OnItemLongClickListener {
    final CenterManageActivity activity;
    private final EditAppIconAdapter adapter;

    ManagerItemLongClickListener(CenterManageActivity managerActivity,
                                 EditAppIconAdapter adapter) {
        activity = managerActivity;
        this.adapter = adapter;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> gridview, View view,
                                         int position, long id) {
        // The last position is handled separately; for example, with 8 cells, a long press on
        // position 7 clears delete mode rather than toggling it.
        if (position == gridview.getCount() - 1) {
            activity.enabled = false;
            adapter.setDeleteMode(false);
            return false;
        }

        if (activity.enabled) {
            activity.enabled = false;
        } else {
            activity.enabled = true;
        }

        // A 50 ms vibration gives feedback; the adapter then receives the flag's new value.
        activity.vibrator.vibrate(50);
        adapter.setDeleteMode(activity.enabled);
        view.startAnimation(AnimationUtils.loadAnimation(activity,
                R.anim.shake));

        return true;
    }
}
