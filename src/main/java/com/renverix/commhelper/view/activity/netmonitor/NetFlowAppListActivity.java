/*
 * Per-app traffic ranking for one month. onCreate shows a loading dialog, picks the month label,
 * and starts AppListLoadThread with this activity. showAppList then builds the adapter from
 * appCursor. The cursor is closed in onDestroy. The clear button opens a dialog whose confirm
 * action goes to ClearTrafficListener, and the prompt banner can be dismissed for good.
 */
package com.renverix.commhelper.view.activity.netmonitor;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.business.ClickStatistics;
import com.renverix.commhelper.market.FlowDao;
import com.renverix.commhelper.util.netmonitor.Share;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.netmonitor.adapter.AppUsageAdapter;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.LoadingDialog;

/**
 * app排行
 * 
 * 
 */
public class NetFlowAppListActivity extends BaseActivity  {
	@SuppressWarnings("unused")
	private static final String logTag = NetFlowAppListActivity.class
			.getSimpleName();
	/**
	 * These fields are package-private rather than private.
	 */
	FlowDao dataHelper;
	Cursor appCursor;
	AppUsageAdapter appAdapter;
	ListView appList;
	LoadingDialog loadingDialog;
	private TextView emptyView;
	/**
	 * Only set in onCreate, where it is still empty on a new instance. It is used in both the
	 * empty-list text and the clear dialog.
	 */
	String monthLabel;
	private Activity host;
	private CommonDialog clearDialog;
	private String[] monthLabels;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.net_flow_app_list);
		dataHelper = FlowDao.getInstance();
		ClickStatistics.getInstance().countAppQuery();
		appList = (ListView) findViewById(R.id.lv_AppList);

		// Once the user has closed the prompt, onClickCloseNetPrompt has stored this flag and the
		// banner stays hidden.
		if (Share.getShareNet().getBoolean("net_prompt", false)) {
			findViewById(R.id.layoutNetPrompt).setVisibility(View.GONE);
		}
		// Only set by launchers that pass the extra, as the statement screen does.
		if (getIntent().getBooleanExtra("title_net_app", false)) {
			findViewById(R.id.layoutTitleNetApp).setVisibility(View.VISIBLE);
		}

		emptyView = (TextView) findViewById(R.id.tv_Empty);
		appList.setEmptyView(emptyView);

		host = this;
		// When this activity is embedded in a parent, dialogs attach to the parent instead.
		if (getParent() != null) {
			host = getParent();
		}
		loadingDialog = new LoadingDialog(host);

		// 刷新界面的显示
		FlowDao.closeCursor(appCursor);
		loadingDialog.setMessage(R.string.pro_appList);
		loadingDialog.show();
		if (TextUtils.isEmpty(monthLabel)) {
			monthLabels = dataHelper.getMonthLabels();
			// Requires getMonthLabels to return at least two entries. Index 1 is also the month
			// shown on the home screen.
			monthLabel = monthLabels[1];
		}
		emptyView.setText(String.format(getString(R.string.net_AppNull),
				monthLabel));
		// The list is loaded off the main thread; the loading dialog stays up meanwhile.
		new AppListLoadThread(this).start();
	}

	/**
	 * 用已加载的游标设置列表适配器
	 */
	void showAppList() {
		// Expects appCursor to hold the loaded rows before it is called.
		appAdapter = new AppUsageAdapter(this, appCursor);
		appList.setAdapter(appAdapter);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Nulled after closing so the closed cursor is not reused.
		if (appCursor != null) {
			appCursor.close();
			appCursor = null;
		}
	}

	public void onClickClearAppList(View view) {
		// Built once, so the message keeps the monthLabel from the time of creation; that label
		// does not change after onCreate.
		if (clearDialog == null) {
			clearDialog = new CommonDialog(host);
			clearDialog.setTitleAndMessage(R.string.dialog_DefaultTitle, 0);
			clearDialog.setMessage(String.format(getString(R.string.net_ClearAppList), monthLabel));
			clearDialog.centerMessage();
			clearDialog.setLeftListener(new ClearTrafficListener(this));
		}
		clearDialog.show();
	}

	public void onClickCloseNetPrompt(View view) {
		Share.getShareNet().edit().putBoolean("net_prompt", true).commit();
		findViewById(R.id.layoutNetPrompt).setVisibility(View.GONE);
	}

	/**
	 * Created when the activity is constructed, holding a reference to it.
	 */
	Handler handler = new AppListRefreshHandler(this);
	
}
