/*
 * Completes ring opening once the user confirms. A left-button click copies the current phone and
 * password fields onto the activity and sends them to the request helper.
 */
package com.renverix.commhelper.view.activity.ringtone;

import com.renverix.commhelper.R;
import com.renverix.commhelper.view.custom.CommonDialog;

final class RingOpenDialogListener implements CommonDialog.OnDialogButtonListener {
    final RingOpenClickListener parent;

    RingOpenDialogListener(RingOpenClickListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onDialogButtonClick(CommonDialog dialog, int pos) {
        if (pos == R.id.btn_DlogLeft) {
            // The fields are read when the user confirms and stored on the activity before the
            // request is sent.
            parent.activity.phoneNum = parent.activity.phoneNumEdit.getText().toString();
            parent.activity.password = parent.activity.passwordEdit.getText().toString();
            parent.activity.requestHelper.openRingtone(parent.activity.phoneNum, parent.activity.password);
        }
    }
}
