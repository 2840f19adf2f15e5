/*
 * Handles the three buttons of a ContactDialogView. Close and the right button only take the
 * dialog off the window. The left button opens EditContactActivity with a new ContactBean holding
 * the dialog's message as its one phone number, then removes the dialog and records two usage
 * statistics. Any exception is printed and swallowed.
 */
package com.renverix.commhelper.view.custom;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ContactBean;
import com.renverix.commhelper.bean.PhoneInner;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.view.activity.contacts.EditContactActivity;

final class ContactDialogClickListener implements android.view.View.OnClickListener {
    final ContactDialogView dialog;

    ContactDialogClickListener(ContactDialogView dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.btn_Close:
                    dialog.removeFromWindow();
                    break;
                case R.id.btn_DisplayLeft: {
                    // The context is kept in a local because removeFromWindow below sets
                    // dialog.context to null, and the statistics calls run after it.
                    Context context = dialog.context;
                    Intent intent = new Intent(dialog.context, EditContactActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK is needed when starting from a context that may not
                    // be an activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    ContactBean contactbean = new ContactBean();
                    contactbean.addPhoneInner(new PhoneInner(dialog.message));
                    intent.putExtra("linkMan", contactbean);
                    intent.putExtra("from", 1);
                    dialog.context.startActivity(intent);
                    // The dialog is removed only after startActivity returns, so if starting the
                    // activity throws, the dialog stays on screen.
                    dialog.removeFromWindow();
                    StatisiticUtil.functiontSatistics(context, "sms_mms_hold_new_contact");
                    StatisiticUtil.functiontSatistics(context, "dial_save_strange_number");
                    break;
                }
                case R.id.btn_DisplayRight:
                    dialog.removeFromWindow();
                    break;
                default:
                    break;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
