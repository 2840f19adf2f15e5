/*
 * Background job that creates a ring through createDiyRing from the text in the owner's textInput
 * and the given code, storing the reply in ownRingResponse. Code "000000" posts
 * VerifySuccessRunnable, which shows step 2. Another non-null reply posts VerifyFailRunnable,
 * which shows step 4. A null reply or an exception posts nothing. The progress dialog is dismissed
 * either way.
 */
package com.cmsc.cmmusic.common;

final class VerifyCodeRunnable implements Runnable {

    VerifyCodeRunnable(RingMakerView owner, String code) {
        this.owner = owner;
        this.code = code;
    }

    public final void run() {
        try {

            this.owner.ownRingResponse = CmmusicApi.createDiyRing(RingMakerView.activity,
                    this.owner.textInput.getText().toString(), this.code);
            if (this.owner.ownRingResponse != null && "000000".equals(this.owner.ownRingResponse.getResCode())) {

                this.owner.mainHandler.post(new VerifySuccessRunnable(this));
            } else if (this.owner.ownRingResponse != null) {

                this.owner.mainHandler.post(new VerifyFailRunnable(this));

            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            RingMakerView.activity.dismissProgress();
        }

        }

    final RingMakerView owner;
    private final String code;
    }
