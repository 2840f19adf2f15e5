/*
 * Shows the newest-releases screen by inflating its layout on create, with no further behaviour.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.os.Bundle;

import com.renverix.commhelper.R;
import com.renverix.commhelper.view.activity.BaseActivity;

/** 最新上新 */
public class RingtoneNewsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ringtone_news_activity);
    }

}
