/*
 * Saves the text typed in the custom edit box as the auto-reply message. Templates are loaded
 * first if the activity has no list yet, so the later save has a list to write. Empty text only
 * shows a warning toast and stores nothing.
 */
package com.renverix.commhelper.view.activity.sms;

import android.view.View;
import android.widget.Toast;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.sms.SharePreferencesOper;

final class SmsAutoReplySaveListener implements View.OnClickListener {

    final SmsAutoReplyActivity activity;

    SmsAutoReplySaveListener(final SmsAutoReplyActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(View v) {
        if(activity.formworkList == null) {
            activity.loadFormworks();
        }
        activity.currentAutoSms = activity.customEdit.getText().toString();
        if(activity.currentAutoSms.equals("") || activity.currentAutoSms == null) {
            Toast.makeText(activity, activity.getString(R.string.autosms_warning_null),
                    Toast.LENGTH_SHORT).show();
        }else {
            // For non-empty text the message is persisted under str_CurrentAutoSms and templates
            // are saved. The template and record adapters are then refreshed in place rather than
            // reloaded.
            SharePreferencesOper.putSPValue(activity, "str_CurrentAutoSms", 0, "str_CurrentAutoSms", activity
                    .currentAutoSms);
            activity.saveFormworks();
            activity.refreshFormworkAdapter();
            activity.refreshRecordAdapter();
            Toast.makeText(activity, activity.getString(R.string.autosms_warning_settingsuccess),
                    Toast.LENGTH_SHORT).show();
        }
    }

}
