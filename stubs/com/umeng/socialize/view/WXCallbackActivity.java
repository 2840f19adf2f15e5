// Stand-in for the Umeng social SDK 4.x (not served): the activity WeChat calls back into. No WeChat here,
// so there is no answer to hand on: it closes at once.
package com.umeng.socialize.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
