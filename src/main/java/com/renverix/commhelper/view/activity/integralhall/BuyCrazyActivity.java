/*
 * Shows the act_seckilling layout and adds no behavior of its own beyond BaseActivity.
 */
package com.renverix.commhelper.view.activity.integralhall;

import android.os.Bundle;

import com.renverix.commhelper.R;
import com.renverix.commhelper.view.activity.BaseActivity;

public class BuyCrazyActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.act_seckilling);
	}
}
