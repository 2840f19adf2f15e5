/*
 * Click handler for a PhoneCallSystemImgPlayView that calls onComplete on that view's playListener
 * on every click.
 */
package com.melvenia.phone.view;

import android.view.View;

final class ImgClickListener implements View.OnClickListener {
    final PhoneCallSystemImgPlayView owner;

    ImgClickListener(PhoneCallSystemImgPlayView view) {
        owner = view;
    }

    @Override
    public final void onClick(View v) {
        owner.playListener.onComplete();
    }
}
