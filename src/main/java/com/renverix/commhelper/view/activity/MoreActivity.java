/*
 * Shows the more_activity layout and keeps a MoreActivityHandler tied to this activity in a
 * package-visible field, created after the layout is set.
 */
package com.renverix.commhelper.view.activity;

import android.os.Bundle;
import android.os.Handler;

import com.renverix.commhelper.R;

/**
 * 更多功能
 */
public class MoreActivity extends BaseActivity {
	Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.more_activity);
		handler = new MoreActivityHandler(this);
	}
}
