/*
 * Background job that adds or removes the adapter's selected contacts for the activity's group,
 * depending on operation: 2 adds and 3 removes. It sets changed and always sends message 3 to the
 * activity's handler.
 */
package com.renverix.commhelper.view.activity.contacts;

final class MemberOperationRunnable implements Runnable {
    final DeleteConfirmListener listener;

    MemberOperationRunnable(DeleteConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        if (this.listener.activity.operation == 2) {
            this.listener.activity.contactManager.addMembers(this.listener.activity.groupInfo.getId(), this.listener.activity.memberAdapter.getSelectedIds());
            this.listener.activity.changed = true;
        } else if (this.listener.activity.operation == 3) {
            this.listener.activity.contactManager.removeMembers(this.listener.activity.groupInfo.getId(), this.listener.activity.memberAdapter.getSelectedIds());
            this.listener.activity.changed = true;
        }
        // Message 3 is sent whatever the operation value was, so the handler runs its completion
        // step every time.
        this.listener.activity.handler.sendEmptyMessage(3);
    }
}
