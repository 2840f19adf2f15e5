/*
 * Handles the choice of who a color print applies to in ImageCyCustomActivity. Index 0 sets the
 * target to all callers and clears any stored number and name. Index 1 opens the contact picker
 * limited to one contact. Every click is logged to statistics, whichever index arrives.
 */
package com.renverix.commhelper.view.activity.colorprint;

import android.content.Intent;
import android.os.Bundle;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.view.activity.sms.SmsSelectContact;
import com.renverix.commhelper.view.custom.CommonDialog;

final class ImageCyChoiceListener implements CommonDialog.OnDialogButtonListener {
    final ImageCyCustomActivity activity;

    ImageCyChoiceListener(ImageCyCustomActivity imageCyCustomActivity) {
        activity = imageCyCustomActivity;
    }

    @Override
    public final void onDialogButtonClick(CommonDialog dialog, int index) {
        // The dialog is dismissed first, for every index, before any branch runs.
        dialog.dismiss();
        
        switch (index) {
        case 0:
            activity.objectView.setText(R.string.strAllCaller);
            ImageCyCustomActivity.clearSetNumber(activity);
            ImageCyCustomActivity.clearPhoneName(activity);
            ImageCyCustomActivity.resetNameSet(activity);
            break;

        case 1:
            Intent intent = new Intent(activity, SmsSelectContact.class);
            Bundle bundle = new Bundle();
            bundle.putString("key.forward.bundle", "ring");
            bundle.putInt("key_select_count", 1);
            intent.putExtras(bundle);
            // The picker's reply comes back to the activity under request code 1, and the bundle
            // limits the selection to one contact.
            activity.startActivityForResult(intent, 1);
            break;

        default:
            break;
        }

        // This runs after the switch, so even an unmatched index is counted.
        StatisiticUtil.functiontSatistics(activity, "colorprint_set_for_contact");
    }
}
