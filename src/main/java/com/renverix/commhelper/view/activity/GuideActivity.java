/*
 * Shows one of nine guide layouts, chosen by the intent's int extra "type". Pressing Back closes
 * the screen without animation through closeWithBroadcast, which broadcasts packageName +
 * ".LoadSuccessReceiver".
 */
package com.renverix.commhelper.view.activity;

import android.content.Intent;
import android.os.Bundle;

import com.renverix.commhelper.R;

/**
 * 类功能描述:操作指南 <br/>
 */
public class GuideActivity extends BaseActivity {
	/**
	* 按类型显示指南布局
	* @param arg0
	 */
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		// A missing extra gives -1, and the activity then finishes and returns before any layout
		// is set or the click listener is attached. Values 1 to 9 each pick one layout.
		switch (getIntent().getIntExtra("type", -1)) {
		case -1:
			finish();
			return;
		case 1:
			setContentView(R.layout.guide_contact_list);
			break;
		case 2:
			setContentView(R.layout.guide_dial);
			break;
		case 3:
			setContentView(R.layout.guide_sms_list);
			break;
		case 4:
			setContentView(R.layout.guide_new_sms);
			break;
		case 5:
			setContentView(R.layout.guide_color_print);
			break;
		case 6:
			setContentView(R.layout.guide_color_ring);
			break;
		case 7:
			setContentView(R.layout.guide_center);
			break;
		case 8:
			setContentView(R.layout.guide_has_company);
			break;
		case 9:
			setContentView(R.layout.guide_sms_group);
			break;
		default:
			break;
		}
		//点击事件
		findViewById(R.id.guide).setOnClickListener(new GuideClickListener(this));
		
	}
	/**
	 * 销毁
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	/**
	 * 按键回退事件
	 */
	@Override
	public void onBackPressed() {
		// closeWithBroadcast finishes and broadcasts first, then super.onBackPressed runs on an
		// activity that is already finishing.
		closeWithBroadcast();
		super.onBackPressed();
	}
	/**
	 * 关闭窗口并发广播<br/>
	 * 返回类型：void
	 */
	final void closeWithBroadcast() {
		finish();
		// Zero for both animations makes the close happen without a transition.
		overridePendingTransition(0, 0);
		// 发指南结束广播
		sendBroadcast(new Intent(getPackageName() + ".LoadSuccessReceiver"));
	}
}
