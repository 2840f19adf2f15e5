/*
 * Chrome client for the SMS activity; it adds no overrides, so WebChromeClient defaults apply.
 */
package com.renverix.commhelper.view.activity.integralhall;

import android.webkit.WebChromeClient;

final class SmsWebChromeClient extends WebChromeClient
{
  final ActivitySmsActivity activity;

  SmsWebChromeClient(ActivitySmsActivity activity)
  {
    this.activity = activity;
  }
}
