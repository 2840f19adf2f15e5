/*
 * Shows a fixed layout explaining the secondary-number service, opened from MultiNumberPass's
 * title action.
 */
package com.renverix.commhelper.view.activity.multinumber;

import android.os.Bundle;

import com.renverix.commhelper.R;
import com.renverix.commhelper.view.activity.BaseActivity;

public class MultiNumberPassAbout extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.multi_number_pass_about);
	}
}
