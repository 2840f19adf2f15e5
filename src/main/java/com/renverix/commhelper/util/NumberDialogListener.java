/*
 * Acts on a choice about a phone number. Button id 0 opens a contact-insert intent built for the
 * number, and id 1 opens AddExistingContactsActivity with the number attached. Any id at all then
 * cancels the dialog given at construction.
 */
package com.renverix.commhelper.util;

import android.content.Context;
import android.content.Intent;

import com.renverix.commhelper.view.activity.contacts.AddExistingContactsActivity;
import com.renverix.commhelper.view.custom.CommonDialog;

final class NumberDialogListener implements CommonDialog.OnDialogButtonListener {

    private final Context context;
    private final String number;
    private final CommonDialog dialog;

    NumberDialogListener(Context context, String number, CommonDialog dialog) {
        this.context = context;
        this.number = number;
        this.dialog = dialog;
    }

    @Override
    public void onDialogButtonClick(CommonDialog dialog1, int rsId) {
        // 添加到通讯录
        if(rsId == 0){
            Intent i = CommonUtil.insertNumber(this.number, null);
            context.startActivity(i);
        }
        // 添加到已有联系人
        else if(rsId == 1){
            Intent myInt = new Intent(context, AddExistingContactsActivity.class);
            // The number is carried under the extra key AddExistContact, so the receiving activity
            // has to read that exact key.
            myInt.putExtra("AddExistContact", this.number);
            context.startActivity(myInt);
        }
        // The dialog passed to the constructor is cancelled, not the dialog1 argument, and this
        // happens even for ids other than 0 and 1.
        this.dialog.cancel();
    }

}
