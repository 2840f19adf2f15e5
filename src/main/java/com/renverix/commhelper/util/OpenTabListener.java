/*
 * On any button press of the login prompt built by CyContentDialogListener, starts the screen for
 * tab 3 obtained from CommonUtil; the prompt itself is not dismissed.
 */
package com.renverix.commhelper.util;

import android.content.Context;
import android.content.Intent;

import com.renverix.commhelper.view.custom.CommonDialog;

final class OpenTabListener implements CommonDialog.OnDialogButtonListener {

    private final Context context;
    final CyContentDialogListener owner;

    OpenTabListener(CyContentDialogListener cyContentDialogListener, Context context) {
        this.owner=cyContentDialogListener;
        this.context = context;
    }

    @Override
    public void onDialogButtonClick(CommonDialog dialog, int rsId) {
        Intent i = CommonUtil.getIntentToTab(context, 3);
        // setFlags replaces any flags already on the intent, leaving only SINGLE_TOP, so an
        // instance already on top is reused.
        i.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(i);
    }

}
