/*
 * Background job that transcodes the ring named by the owner's current ownRingResponse and
 * replaces that response with the reply. Code "000000" posts PlaybackStartRunnable, any other
 * non-null reply posts TransferFailedRunnable, and a null reply or exception posts nothing.
 */
package com.cmsc.cmmusic.common;

final class FetchInfoRunnable implements Runnable {

    FetchInfoRunnable(RingMakerView owner) {
        this.owner = owner;
    }

    public final void run() {
        try {
            // ownRingResponse must be non-null before run, because its crbt id is read to build
            // this request.
            this.owner.ownRingResponse = CmmusicApi.transcodeByCrbtId(RingMakerView.activity,
                    this.owner.ownRingResponse.getCrbtId());
            if (this.owner.ownRingResponse != null && "000000".equals(this.owner.ownRingResponse.getResCode())) {
                this.owner.mainHandler.post(new PlaybackStartRunnable(this));
            } else if (this.owner.ownRingResponse != null) {

                this.owner.mainHandler.post(new TransferFailedRunnable(this));

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, so the progress dialog closes even when nothing is posted.
            RingMakerView.activity.dismissProgress();
        }

    }

    final RingMakerView owner;
}
