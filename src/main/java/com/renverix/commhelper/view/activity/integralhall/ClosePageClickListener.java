/*
 * Click handler for the SMS activity's close control: it finishes the activity and then starts
 * TabHostActivity with an explicit intent, so leaving the page lands on the tab host screen.
 */
package com.renverix.commhelper.view.activity.integralhall;

import android.content.Intent;
import android.view.View;

import com.renverix.commhelper.view.activity.TabHostActivity;

final class ClosePageClickListener
  implements View.OnClickListener
{
  final ActivitySmsActivity activity;

  ClosePageClickListener(ActivitySmsActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public final void onClick(View view)
  {
    this.activity.finish();
    Intent intent = new Intent();
    intent.setClass(this.activity, TabHostActivity.class);
    this.activity.startActivity(intent);
  }
}
