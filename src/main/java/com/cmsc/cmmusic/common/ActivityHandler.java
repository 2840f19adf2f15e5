/*
 * Handler bound to the given Looper that keeps a reference to its RingMakerView. It matches no
 * message codes, so every message goes straight to the base Handler.
 */
package com.cmsc.cmmusic.common;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class ActivityHandler extends Handler {

    ActivityHandler(RingMakerView owner, Looper looper) {
        super(looper);
        this.owner = owner;
    }

    public final void handleMessage(Message message) {
        switch (message.what) {

        }

        super.handleMessage(message);
     }

    final RingMakerView owner;
}
