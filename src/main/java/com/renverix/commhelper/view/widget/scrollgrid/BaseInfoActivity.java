/*
 * Activity base that adds no behaviour of its own; onCreate only forwards to Activity.
 */
package com.renverix.commhelper.view.widget.scrollgrid;

import android.app.Activity;
import android.os.Bundle;

/**
 * 基础信息界面
 * @className: BaseInfoActivity
 * 
 */
public class BaseInfoActivity extends Activity {

	/**
	 * 创建
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}
