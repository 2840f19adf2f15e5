/*
 * Click handler for a PhoneCallSystemGifPlayView that calls onComplete on that view's playListener
 * on every click.
 */
package com.melvenia.phone.view;

import android.view.View;

final class GifClickListener implements View.OnClickListener {
    final PhoneCallSystemGifPlayView owner;

    GifClickListener(PhoneCallSystemGifPlayView view) {
        owner = view;
    }

    @Override
    public final void onClick(View v) {
        owner.playListener.onComplete();
    }
}
