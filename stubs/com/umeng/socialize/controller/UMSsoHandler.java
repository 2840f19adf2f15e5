// Stand-in for the Umeng social SDK 4.x (not served): an SSO login handler fed with activity results.
package com.umeng.socialize.controller;

import android.content.Intent;

public abstract class UMSsoHandler {
    public abstract void authorizeCallBack(int requestCode, int resultCode, Intent data);
}
