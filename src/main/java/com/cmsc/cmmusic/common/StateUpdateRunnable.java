/*
 * Main-thread update posted by OrderDetailView.setOrder. It lays out the order screen for one
 * order type, fills the song and singer lines, and makes the whole panel visible. The type is
 * captured when the update is posted, so a later setOrder posts a separate update instead of
 * changing this one.
 */
package com.cmsc.cmmusic.common;

import android.view.View;
import com.cmsc.cmmusic.common.model.MusicInfo;
import com.cmsc.cmmusic.common.model.OrderPolicy;

final class StateUpdateRunnable implements Runnable {

    StateUpdateRunnable(OrderDetailView owner, OrderPolicy.OrderType state) {
        this.owner = owner;
        this.state = state;
     }

    public final void run() {
        // Types other than net and sms change neither row and go straight to the name lines.
        switch (state) {
            default:
                break;
            case net:
                // For net orders with a policy, names from its MusicInfo replace those from the
                // bundle. updateLevel and refresh then run before the tip row is shown. Without
                // MusicInfo, the bundle's names stay.
                if (this.owner.request != null) {
                    MusicInfo musicInfo = this.owner.request.getMusicInfo();
                    if (musicInfo != null) {
                        this.owner.songName = musicInfo.getSongName();
                        this.owner.singerName = musicInfo.getSingerName();
                    }
                    this.owner.updateLevel();
                    this.owner.refresh();
                }
                this.owner.tipLayout.setVisibility(View.VISIBLE);
                this.owner.infoLayout.setVisibility(View.GONE);
                break;
            // sms orders show the info row instead of the tip row and keep the names from the
            // bundle.
            case sms:
                this.owner.tipLayout.setVisibility(View.GONE);
                this.owner.infoLayout.setVisibility(View.VISIBLE);
                break;
        }

        // A null or empty name hides its line instead of showing a bare label.
        if (this.owner.songName != null && this.owner.songName.length() > 0) {
            this.owner.titleText.setText("歌   曲:   " + this.owner.songName);
            this.owner.titleText.setVisibility(View.VISIBLE);
        } else {
            this.owner.titleText.setText("");
            this.owner.titleText.setVisibility(View.GONE);
        }

        if (this.owner.singerName != null && this.owner.singerName.length() > 0) {
            this.owner.singerText.setText("歌   手:   " + this.owner.singerName);
            this.owner.singerText.setVisibility(View.VISIBLE);
        } else {
            this.owner.singerText.setText("");
            this.owner.singerText.setVisibility(View.GONE);
        }

        this.owner.setVisibility(View.VISIBLE);
    }

    final OrderDetailView owner;
    private final OrderPolicy.OrderType state;
}
