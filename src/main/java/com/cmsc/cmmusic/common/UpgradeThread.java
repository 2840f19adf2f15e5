/*
 * Worker thread that calls CmmusicApi.queryMemberInfo off the main thread. Code "000000" posts
 * UpgradeResultRunnable to the view's main-looper handler. A null reply, any other code or an
 * exception shows a request-failed toast. The progress dialog is dismissed in every case.
 */
package com.cmsc.cmmusic.common;

import com.cmsc.cmmusic.common.model.MemberOpenPolicy;

final class UpgradeThread extends Thread {

    UpgradeThread(UpgradeClickListener owner) {
        this.owner = owner;
    }

    public final void run() {
        try {
            MemberOpenPolicy result = CmmusicApi.queryMemberInfo(this.owner.owner.activity);
            if (result != null && "000000".equals(result.getResCode())) {
                this.owner.owner.uiHandler.post(new UpgradeResultRunnable(this, result));
            } else {
                this.owner.owner.activity.showToast("请求失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.owner.owner.activity.showToast("请求失败");
        } finally {
            this.owner.owner.activity.dismissProgress();
        }
    }

    final UpgradeClickListener owner;
}
