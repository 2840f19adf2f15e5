/*
 * Dialog button callback that dismisses the banner activity's promptDialog on any button, ignoring
 * which dialog and button fired it.
 */
package com.renverix.commhelper.view.activity.integralhall;

import com.renverix.commhelper.view.custom.CommonDialog;

final class BannerDialogListener
  implements CommonDialog.OnDialogButtonListener
{
  final BannerWebAcitivity activity;

  BannerDialogListener(BannerWebAcitivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onDialogButtonClick(CommonDialog dialog, int which)
  {
    this.activity.promptDialog.dismiss();
  }
}
