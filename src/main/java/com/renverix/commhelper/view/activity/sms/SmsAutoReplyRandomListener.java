/*
 * Applies the template currently chosen in the formwork adapter as the auto-reply text. It stores
 * the text on the activity and in preferences under str_CurrentAutoSms, shows it in the custom
 * edit box, then saves and reloads templates and records before confirming with a toast.
 */
package com.renverix.commhelper.view.activity.sms;

import android.view.View;
import android.widget.Toast;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.sms.SharePreferencesOper;

final class SmsAutoReplyRandomListener implements View.OnClickListener {

    final SmsAutoReplyActivity activity;

    SmsAutoReplyRandomListener(final SmsAutoReplyActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(View v) {
        activity.currentAutoSms = activity.formworkAdapter.getCurrentSms();
        SharePreferencesOper.putSPValue(activity, "str_CurrentAutoSms", 0, "str_CurrentAutoSms", activity.currentAutoSms);
        activity.customEdit.setText(activity.currentAutoSms);
        // Templates are saved before they are reloaded, so the reload reads back the state just
        // written.
        activity.saveFormworks();
        activity.loadFormworks();
        activity.loadRecords();
        Toast.makeText(activity, activity.getString(R.string.autosms_warning_settingsuccess),
                Toast.LENGTH_SHORT).show();
    }

}
