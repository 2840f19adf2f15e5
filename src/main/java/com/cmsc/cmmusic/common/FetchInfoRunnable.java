package com.cmsc.cmmusic.common;

final class FetchInfoRunnable implements Runnable {

    FetchInfoRunnable(RingMakerView owner) {
        this.owner = owner;
    }

    public final void run() {
        try {
            // The argument is read from the old orderHandler before the new result overwrites it.
            this.owner.orderHandler = CmmusicApi.transcodeByCrbtId(RingMakerView.activity,
                    this.owner.orderHandler.getIdentityId());
            if (this.owner.orderHandler != null && "000000".equals(this.owner.orderHandler.getResCode2())) {
                this.owner.mainHandler.post(new PlaybackStartRunnable(this));
            } else if (this.owner.orderHandler != null) {

                this.owner.mainHandler.post(new TransferFailedRunnable(this));

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            RingMakerView.activity.dismissProgress();
        }

    }

    final RingMakerView owner;
}
