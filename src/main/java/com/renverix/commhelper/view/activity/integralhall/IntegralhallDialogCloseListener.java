package com.renverix.commhelper.view.activity.integralhall;

import com.renverix.commhelper.view.custom.CommonDialog;

/**
 * Any button closes the activity's dialog, and the button id is ignored.
 */
final class IntegralhallDialogCloseListener
  implements CommonDialog.OnDialogButtonListener
{
  final IntegralhallActivity activity;

  IntegralhallDialogCloseListener(IntegralhallActivity paramIntegralhallActivity)
  {
    this.activity = paramIntegralhallActivity;
  }

  @Override
  public final void onDialogButtonClick(CommonDialog paramCommonDialog, int paramInt)
  {
    this.activity.dialog.dismiss();
  }
}
