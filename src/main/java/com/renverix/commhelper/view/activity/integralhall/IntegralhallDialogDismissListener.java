/*
 * Closes the integral hall activity's dialog field whenever any button of the CommonDialog it is
 * attached to is pressed; the dialog and button arguments are not read.
 */
package com.renverix.commhelper.view.activity.integralhall;

import com.renverix.commhelper.view.custom.CommonDialog;

final class IntegralhallDialogDismissListener
  implements CommonDialog.OnDialogButtonListener
{
  final IntegralhallActivity activity;

  IntegralhallDialogDismissListener(IntegralhallActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onDialogButtonClick(CommonDialog dialog, int which)
  {
    this.activity.dialog.dismiss();
  }
}
