/*
 * Flips one tone's selection flag when its checkbox is clicked. If MyRingBoxActivity has a box
 * selected, that box's flag is cleared and the activity is refreshed.
 */
package com.renverix.commhelper.view.activity.ringtone.adapter;

import android.view.View;

import com.renverix.commhelper.bean.ringtone.ToneInfo;

final class ToggleSettingListener implements View.OnClickListener {
    private final ToneInfo tone;
    final RingtoneSetAdapter adapter;

    ToggleSettingListener(RingtoneSetAdapter adapter, ToneInfo tone) {
        this.adapter = adapter;
        this.tone = tone;
    }

    @Override
    public final void onClick(View v) {
        if (tone.getIsToneSetting()) {
            tone.setIsToneSetting(false);
        } else {
            tone.setIsToneSetting(true);
        }
        // A value of -1 means no box is selected. In that case nothing is refreshed, because the
        // checkbox already shows its own toggle, which matches the flipped flag.
        if (adapter.activity.selectedIndex != -1) {
            adapter.activity.toneBoxes.get(adapter.activity.selectedIndex).setIsBoxSetting(false);
            adapter.activity.selectedIndex = -1;
            adapter.activity.refreshViews();
        }
    }
}
