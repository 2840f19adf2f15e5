/*
 * Waits about 1.3 seconds as thirteen 100 ms sleeps, where an interrupt only cuts one sleep short,
 * then dismisses the activity's progressDialog from the thread running this.
 */
package com.renverix.commhelper.view.activity.sms;

final class ProgressDismissRunnable implements Runnable {
    final SmsCreateMessage activity;

    public void run() {
        for (int i = 1; i <= 13; ++i) {
            try {
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        activity.progressDialog.dismiss();
    }

    ProgressDismissRunnable(
            SmsCreateMessage activity) {
        super();
        this.activity = activity;
    }
}
