/*
 * Background job that queries an order through queryOwnRingOrder, using the given order id and the
 * crbt id from the owner's ownRingResponse. The reply is stored in the owner's result. Only code
 * "000000" posts OrderSuccessRunnable. Every other outcome posts nothing, and the progress dialog
 * is dismissed either way.
 */
package com.cmsc.cmmusic.common;

final class OrderRequestRunnable implements Runnable {

    OrderRequestRunnable(RingMakerView owner, String orderId) {
        this.owner = owner;
        this.orderId = orderId;
    }

    public final void run() {
        try {

            this.owner.result = CmmusicApi.queryOwnRingOrder(RingMakerView.activity,
                    this.orderId, this.owner.ownRingResponse.getCrbtId());

            if (this.owner.result != null && "000000".equals(this.owner.result.getResCode())) {
                this.owner.mainHandler.post(new OrderSuccessRunnable(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            RingMakerView.activity.dismissProgress();
        }

    }

    final RingMakerView owner;
    private final String orderId;
}
