/*
 * Plays a preview of one group ringtone in the shared MusicPlayWindow when its button is pressed,
 * passing the tone name and its tonePreListenAddress. Unlike TryClickListener, it does not check
 * for a network connection first.
 */
package com.renverix.commhelper.view.activity.ringtone.adapter;

import android.view.View;

import com.renverix.commhelper.bean.companybusiness.res.paramObj.RingBannerListsData;
import com.renverix.commhelper.util.ringtone.MusicPlayWindow;

final class PreListenClickListener
        implements View.OnClickListener {
    final GroupRingToneAdapter adapter;
    private final RingBannerListsData banner;

    PreListenClickListener(GroupRingToneAdapter adapter,
                           RingBannerListsData banner) {
        this.adapter = adapter;
        this.banner = banner;
    }

    public final void onClick(View view) {

        MusicPlayWindow.getInstance(adapter.context).play(this.banner.toneName, this.banner.tonePreListenAddress);
    }
}
