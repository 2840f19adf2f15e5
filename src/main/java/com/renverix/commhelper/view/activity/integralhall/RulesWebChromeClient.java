/*
 * Chrome client for the rules activity that overrides nothing, so WebChromeClient defaults apply.
 */
package com.renverix.commhelper.view.activity.integralhall;

import android.webkit.WebChromeClient;

final class RulesWebChromeClient extends WebChromeClient
{
  final ActivityrulesActivity activity;

  RulesWebChromeClient(ActivityrulesActivity activity)
  {
    this.activity = activity;
  }
}
