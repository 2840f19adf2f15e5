/*
 * Background job that sends a file to CmmusicApi.transcodeFile and stores the reply in the owner's
 * ownRingResponse. Code "000000" posts FileSuccessRunnable, which shows step 3. Another non-null
 * reply posts FileFailRunnable, which shows step 5. A null reply or an exception posts nothing.
 * The progress dialog is dismissed in the finally block whatever happens.
 */
package com.cmsc.cmmusic.common;

import java.io.File;

final class FileRequestRunnable implements Runnable {

    FileRequestRunnable(RingMakerView owner, File file) {
        this.owner = owner;
        this.file = file;
     }

    public final void run() {
        try {
            this.owner.ownRingResponse = CmmusicApi.transcodeFile(RingMakerView.activity, this.file);
            if (this.owner.ownRingResponse != null && "000000".equals(this.owner.ownRingResponse.getResCode())) {
                this.owner.mainHandler.post(new FileSuccessRunnable(this));
            } else if (this.owner.ownRingResponse != null) {

                this.owner.mainHandler.post(new FileFailRunnable(this));

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            RingMakerView.activity.dismissProgress();
        }

        }

    final RingMakerView owner;
    private final File file;
    }
