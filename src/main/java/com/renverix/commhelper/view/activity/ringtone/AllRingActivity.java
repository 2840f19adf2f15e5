/*
 * An empty TabActivity subclass that adds nothing to the inherited tab-hosting behavior.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.app.TabActivity;

public class AllRingActivity extends TabActivity {

}
