package com.renverix.commhelper.view.activity.colorprint;

import android.app.TabActivity;

/** 全彩印界面 */
public class AllCyActivity extends TabActivity {
}
