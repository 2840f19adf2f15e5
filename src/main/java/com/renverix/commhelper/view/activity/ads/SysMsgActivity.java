/*
 * Lists system message notices. onCreate shows the ones already stored through AdsDbHelper, then
 * asks AdsService for new ads with a SysMsgRefreshListener. When that finishes, the listener
 * reloads msgs from the database and posts message 1 to SysMsgHandler, which hands the new list to
 * the adapter. Item clicks open SystemMsgDetailActivity.
 */
package com.renverix.commhelper.view.activity.ads;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ads.ResNfAdsItem;
import com.renverix.commhelper.components.SmsLoadCallback;
import com.renverix.commhelper.components.ads.AdsService;
import com.renverix.commhelper.market.AdsDbHelper;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.ads.adapter.SysMsgAdapter;

import java.util.ArrayList;

public class SysMsgActivity extends BaseActivity {
	private static final String TAG = SysMsgActivity.class.getSimpleName();

	private ListView msgList;
	private final int refreshWhat = 1;
	SysMsgAdapter adapter;
	Handler handler;
	AdsDbHelper loader;
	ArrayList<ResNfAdsItem> msgs;
	private LinearLayout emptyLayout;

	// 从远程更新消息列表
	private SmsLoadCallback serviceListener = new SysMsgRefreshListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.system_msg_list);

		emptyLayout = (LinearLayout) this.findViewById(R.id.layoutListEmpty);
		msgList = (ListView) this.findViewById(R.id.sysMsgList);
		loader = new AdsDbHelper();
		msgs = loader.listSysMsgNotices();
		adapter = new SysMsgAdapter(this, msgs);

		msgList.setSelector(new BitmapDrawable());
		// The ListView shows the empty view whenever the adapter has no items.
		msgList.setEmptyView(emptyLayout);
		msgList.setAdapter(adapter);

		msgList.setOnItemClickListener(new SysMsgItemClickListener(this));

		// The handler must exist before requestAds, because the refresh listener posts to it.
		// Since it is created here, it runs its updates on this thread's looper.
		handler = new SysMsgHandler(this);

		AdsService.requestAds(SysMsgActivity.this, true, serviceListener);

	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the first back-key press is handled here and consumed; repeats and other keys go
		// through normal dispatch.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getRepeatCount() == 0) {
			System.out.println("devtest dispatchKeyEvent");
			super.onBackPressed();
			return true;
		}

		return super.dispatchKeyEvent(event);
	}

}
