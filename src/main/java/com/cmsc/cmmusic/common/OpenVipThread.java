/*
 * Worker thread that posts OpenVipViewRunnable to the order view's main-looper handler. A thrown
 * error is logged and shown as a request-failed toast, and the progress dialog is dismissed either
 * way.
 */
package com.cmsc.cmmusic.common;

final class OpenVipThread extends Thread {

    OpenVipThread(OpenVipClickListener owner) {
        this.owner = owner;
    }

    public final void run() {
        try {
            owner.owner.uiHandler.post(new OpenVipViewRunnable(this));
        } catch (Exception e) {
            e.printStackTrace();
            this.owner.owner.activity.showToast("请求失败");
        } finally {
            this.owner.owner.activity.dismissProgress();
        }
    }

    final OpenVipClickListener owner;
}
