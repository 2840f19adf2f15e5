/*
 * Close-button handler for PhoneCallSystemVideoPlayView that calls onComplete on the ValueListener
 * most recently given to showCall.
 */
package com.melvenia.phone.view;

import android.view.View;

final class VideoClickListener implements View.OnClickListener {
    final PhoneCallSystemVideoPlayView owner;

    VideoClickListener(PhoneCallSystemVideoPlayView view) {
        owner = view;
    }

    @Override
    public final void onClick(View v) {
        owner.playController.onComplete();
    }
}
