/*
 * Handles the buttons of a dialog about a CyCurBean. With a login phone number, the left button
 * opens the custom content screen carrying the bean's content; without one, it shows a login
 * prompt instead. The dialog is dismissed on every path except the one that shows the login
 * prompt.
 */
package com.renverix.commhelper.util;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.colorprint.CyCurBean;
import com.renverix.commhelper.view.custom.CommonDialog;

final class CyContentDialogListener implements CommonDialog.OnDialogButtonListener {

    private final Context context;
    private final CyCurBean bean;

    CyContentDialogListener(Context context, CyCurBean bean) {
        this.context = context;
        this.bean = bean;
    }

    @Override
    public void onDialogButtonClick(CommonDialog dialog, int rsId) {
        switch (rsId) {
            case R.id.btn_DlogLeft: {
                // With no login number, a second dialog is shown whose left button opens tab 3
                // through OpenTabListener, and the break leaves this dialog open underneath.
                if (TextUtils.isEmpty(PhoneInfoUtils.getLoginPhoneNum())) {
                    CommonDialog loginDialog = new CommonDialog(context);
                    loginDialog.setTitleAndMessage(R.string.prinofen_login_title,
                            R.string.contact_login_alert);
                    loginDialog.setLeftListener(new OpenTabListener(this,context)).show();
                    break;
                } else {
                    Intent ii = new Intent("action_CyCustomActivity");
                    ii.putExtra("EXTRAS_KEY", 3);
                    ii.putExtra("content",
                            this.bean.getCyContent());

                    // No break follows, so control falls into default and the dialog is dismissed
                    // after the activity starts.
                    context.startActivity(ii);
                }
            }
            default: {
                dialog.dismiss();
            }
            break;
        }

    }

}
