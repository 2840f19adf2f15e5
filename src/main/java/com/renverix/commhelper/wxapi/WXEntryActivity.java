/*
 * Provides WeChat callback handling, inherited unchanged from Umeng's WXCallbackActivity.
 */
package com.renverix.commhelper.wxapi;

import com.umeng.socialize.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity
{
}
