/*
 * Waits about one second off the UI thread, then posts handler message 0, which dismisses the
 * activity's loading dialog.
 */
package com.renverix.commhelper.view.activity.orderedbusiness;

 final class DismissDelayThread extends Thread {
	final WaitingMsgListActivity outer_ ;

	DismissDelayThread ( WaitingMsgListActivity outer__ ) {
        outer_ = outer__ ;
    }
    @Override
    public final void run() {
        // 休眠1秒
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            // An interrupted sleep only cuts the wait short; the message is still sent.
            e.printStackTrace();
        }

        // 通知Handler来关闭该Dialog
        outer_.handler.sendEmptyMessage(0);
    }
}
