/*
 * Shows the detail page for one function passed in through the intent and offers one action,
 * chosen from its data: download and install its APK, order it online, or call the group
 * administrator. A download enqueues a DownloadManager request. A scheduled ProgressPoller then
 * queries progress every 500 ms and posts it to ProgressHandler, which writes a percentage onto
 * the download button. DownloadReceiver stops polling on completion, launches the installer, and
 * turns the button into an open button once a package is added. Ordering online requests the
 * member's packages, then chains PackageSelectListener and EffectTypeSelectListener dialogs, which
 * store the chosen package code here and submit the order.
 */
package com.renverix.commhelper.view.activity.group;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.renverix.commhelper.R;
import com.renverix.commhelper.business.GroupBusinessRequests;
import com.renverix.commhelper.bean.EnterpriseUserData;
import com.renverix.commhelper.bean.companybusiness.res.GroupMsgRes;
import com.renverix.commhelper.bean.companybusiness.res.MemberProductRes;
import com.renverix.commhelper.bean.companybusiness.res.OpenGroupMemberBusinessRes;
import com.renverix.commhelper.bean.companybusiness.res.paramObj.Packagedata;
import com.renverix.commhelper.bean.function.FunctionInfo;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.Utils;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.ToastUtil2;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * 产品详情页面
 * 
 */
public class AppDetailActivity extends BaseActivity {

	/**
	 * Package-private so IconLoadCallback can set the loaded bitmap on it.
	 */
	ImageView appIcon;
	private Button openOnlineButton;
	/**
	 * Package-private because ProgressHandler writes the progress text onto it.
	 */
	Button downloadButton;
	private Button contactAdminButton;
	// 预约在线开通按钮
	private Button preOrderButton;
	// 电话预约开通按钮
	private Button phoneOrderButton;
	// app推荐信息
	private TextView appRecommendView;
	// app价格描述
	private TextView priceDescView;
	private LinearLayout appRecommendLayout;
	private LinearLayout priceDescLayout;
	private TextView contactAdminHint;
	private TextView appTitle;

	/**
	 * One receiver instance is registered under two filters in onCreate and unregistered once in
	 * onDestroy.
	 */
	private BroadcastReceiver downloadReceiver;
	/**
	 * Stays null until the first download starts, which is why onDestroy and the receiver check it
	 * before shutting it down.
	 */
	private ScheduledExecutorService scheduledThreadPool;
	/**
	 * Assigned on the first download click, before the poller is scheduled, so
	 * queryDownloadProgress always finds it set.
	 */
	private DownloadManager downloadManager;
	FunctionInfo functionInfo;
	/**
	 * Id returned by enqueue; the receiver compares the broadcast's id against it so completions
	 * of other downloads are ignored.
	 */
	long downloadId;
	/**
	 * Set to 1 when a download is enqueued, 2 when it completes and 4 once a package is added;
	 * onClick acts only on 0 (start download) and 4 (open the app), so taps in other states do
	 * nothing.
	 */
	private int downloadState = 0;

	/**
	 * Formats a percentage to at most one decimal, e.g. 33.333 becomes "33.3".
	 */
	DecimalFormat percentFormat;

	/**
	 * Built while the framework constructs the activity on the main thread, so messages are
	 * handled there and may touch views.
	 */
	Handler progressHandler = new ProgressHandler(this);

	/**
	 * Created lazily by onClick or by EffectTypeSelectListener, whichever needs it first, and
	 * shared afterwards.
	 */
	GroupBusinessRequests productOrderService;
	/**
	 * Read once in onCreate and may be null, so each use checks it first.
	 */
	private GroupMsgRes groupMsgRes;

	/**
	 * Written by PackageSelectListener and read by EffectTypeSelectListener when the order is
	 * submitted.
	 */
	String packageCode = "";
	/**
	 * Taken from the package-added broadcast and used to launch the app while downloadState is 4.
	 */
	private String packageName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_app_detail);
		groupMsgRes = EnterpriseUserData.getInstance().getOneCallGroupRes();
		// Everything below dereferences functionInfo, so the intent must carry it under
		// "functionInfo".
		functionInfo = (FunctionInfo) getIntent().getSerializableExtra("functionInfo");
		appIcon = (ImageView) findViewById(R.id.app_icon);
		appTitle = (TextView) findViewById(R.id.app_title);
		openOnlineButton = (Button) findViewById(R.id.open_online);
		downloadButton = (Button) findViewById(R.id.download);
		contactAdminButton = (Button) findViewById(R.id.contact_group_admin);
		preOrderButton = (Button) findViewById(R.id.pre_order_online);
		phoneOrderButton = (Button) findViewById(R.id.phone_order);
		appRecommendView = (TextView) findViewById(R.id.app_recommend);
		priceDescView = (TextView) findViewById(R.id.price_desc);
		appRecommendLayout = (LinearLayout) findViewById(R.id.app_recommend_layout);
		priceDescLayout = (LinearLayout) findViewById(R.id.price_desc_layout);
		contactAdminHint = (TextView) findViewById(R.id.contact_admin_hint);

		// All five buttons route clicks to onClick, which dispatches on the view id.
		openOnlineButton.setOnClickListener(this);
		downloadButton.setOnClickListener(this);
		contactAdminButton.setOnClickListener(this);
		preOrderButton.setOnClickListener(this);
		phoneOrderButton.setOnClickListener(this);
		appTitle.setText(functionInfo.functionName);
		// The recommendation and price sections are made visible only when their text is
		// non-empty.
		if (!TextUtils.isEmpty(functionInfo.functionDetail)) {
			appRecommendLayout.setVisibility(View.VISIBLE);
			appRecommendView.setText(functionInfo.functionDetail);
		}
		if (!TextUtils.isEmpty(functionInfo.priceDesc)) {
			priceDescLayout.setVisibility(View.VISIBLE);
			priceDescView.setText(functionInfo.priceDesc);
		}
		// Loads the icon asynchronously at a 128x128 target size; IconLoadCallback fills the image
		// view when it arrives.
		ImageLoader.getInstance().loadImage(functionInfo.functionLittleIcon, new com.nostra13.universalimageloader.core.assist.ImageSize(128, 128), new IconLoadCallback(this));
		// Exactly one action is offered: download when already ordered, online ordering for the
		// two listed function ids, otherwise the contact-admin button with its hint.
		if (functionInfo.isOrder) {
			downloadButton.setVisibility(View.VISIBLE);
		} else {
			if ("3519".equals(functionInfo.functionId) || "3690".equals(functionInfo.functionId)) {
				openOnlineButton.setVisibility(View.VISIBLE);
			} else {
				contactAdminButton.setVisibility(View.VISIBLE);
				contactAdminHint.setVisibility(View.VISIBLE);
			}
		}
		downloadReceiver = new DownloadReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
		this.registerReceiver(downloadReceiver, filter);
		IntentFilter packageFilter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
		// Package-added broadcasts carry a package: URI, so without this scheme the filter would
		// not match them.
		packageFilter.addDataScheme("package");
		this.registerReceiver(downloadReceiver, packageFilter);
		percentFormat = new DecimalFormat("#.#");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the registration in onCreate; the one receiver covers both filters.
		this.unregisterReceiver(downloadReceiver);
		if (scheduledThreadPool != null) {
			// Stops the poller so it no longer queries and posts messages for a destroyed
			// activity.
			scheduledThreadPool.shutdownNow();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@SuppressLint("NewApi")
	public final int[] queryDownloadProgress(long id) {
		int[] result = { -1, -1, 0 };
		DownloadManager.Query query = new DownloadManager.Query().setFilterById(id);
		Cursor cursor = null;
		try {
			cursor = downloadManager.query(query);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					result[0] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
					result[1] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
					result[2] = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
				}
			}
		} finally {
			// The finally block closes the cursor even when getColumnIndexOrThrow throws.
			if (cursor != null) {
				cursor.close();
			}
		}
		return result;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.open_online:
			// Online ordering needs the group's enableE_channel flag equal to 1; otherwise only a
			// toast is shown.
			if (groupMsgRes != null && groupMsgRes.prmOut.enableE_channel == 1) {
				if (productOrderService == null) {
					productOrderService = new GroupBusinessRequests(this);
				}
				// The reply arrives in onSuccess as a MemberProductRes and opens the package
				// dialog.
				productOrderService.requestMemberProduct(functionInfo.productcode, PhoneInfoUtils.getLoginPhoneNum());
			} else {
				ToastUtil2.showShort(getString(R.string.not_enable_echannel));
			}
			break;
		case R.id.download:
			switch (downloadState) {
			case 0:
				// The state is set before enqueueing, so further taps during the download fall to
				// the default case instead of starting another download.
				downloadState = 1;
				downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
				DownloadManager.Request request = new DownloadManager.Request(
						Uri.parse(functionInfo.apkurl));
				// DownloadReceiver rebuilds this same Downloads path from functionName to launch
				// the installer, so the two must stay in step.
				request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, functionInfo.functionName + ".apk");
				request.setTitle("下载");
				request.setDescription(functionInfo.functionName);
				request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
				// Restricts the download to Wi-Fi.
				request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
				request.setMimeType("application/vnd.android.package-archive");
				downloadId = downloadManager.enqueue(request);
				scheduledThreadPool = Executors.newScheduledThreadPool(3);
				// The first query runs at once, then one runs every 500 ms until shutdownNow is
				// called on completion or destroy.
				scheduledThreadPool.scheduleAtFixedRate(new ProgressPoller(this), 0, 500, TimeUnit.MILLISECONDS);
				break;
			case 4:
				Utils.startAPPFromPackageName(this, packageName);
				break;
			default:
				break;
			}
			break;
		case R.id.contact_group_admin:
			if (groupMsgRes != null) {
				// ACTION_CALL dials the group administrator directly rather than opening the
				// dialer.
				Uri uri = Uri.parse("tel:" + groupMsgRes.prmOut.ecadmin_phone);
				Intent intent = new Intent(Intent.ACTION_CALL, uri);
				startActivity(intent);
			}
			break;
		default:
			break;
		}
	}

	// 选择生效时间的对话框
	static void showEffectTypeDialog(AppDetailActivity activity) {
		// Static so PackageSelectListener can open it after a package is picked;
		// EffectTypeSelectListener turns the chosen item index into an effect type code.
		CommonDialog commonDialog = new CommonDialog(activity);
		commonDialog.setTitleText("选择生效时间");
		commonDialog.setItems(activity.getResources().getStringArray(R.array.eff_type)).setDialogListener(
				new EffectTypeSelectListener(activity));
		commonDialog.show();
	}

	/**
	 * Handles both broadcasts registered in onCreate: completion of this activity's download and
	 * installation of a package.
	 */
	final class DownloadReceiver extends BroadcastReceiver {

		@Override
		public final void onReceive(Context context, Intent intent) {
			final String action = intent.getAction();
			if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
				long extraDownloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
				// A missing id extra yields -1, which never equals an id returned by enqueue.
				if (downloadId == extraDownloadId) {
					downloadState = 2;
					if (scheduledThreadPool != null) {
						// Polling stops here, so the last progress shown may be below 100% until
						// this text replaces it.
						scheduledThreadPool.shutdownNow();
					}
					downloadButton.setText("下载完成");
					Intent i = new Intent(Intent.ACTION_VIEW);
					// Points at the file written by the request built in onClick and hands it to
					// the installer as an APK.
					i.setDataAndType(Uri.fromFile(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), functionInfo.functionName
							+ ".apk")), "application/vnd.android.package-archive");
					startActivity(i);
				}
			} else if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
				downloadState = 4;
				// The package-added URI has the form package:<name>, so the scheme-specific part
				// is the package name.
				packageName = intent.getData().getSchemeSpecificPart();
				downloadButton.setText("打开");
			}
		}
	}

	@Override
	public void onSuccess(BusinessRequest request, Object result) {
		// Dispatches on the response class the request was made for: an order result or the
		// member's package list.
		if (OpenGroupMemberBusinessRes.class.equals(request.classResult)) {
			OpenGroupMemberBusinessRes openGroupMemberBusinessRes = (OpenGroupMemberBusinessRes) result;
			// Last step of ordering online; shows the server's description of the outcome.
			ToastUtil2.showShort(openGroupMemberBusinessRes.prmOut.resp_desc);
		} else if (MemberProductRes.class.equals(request.classResult)) {
			MemberProductRes memberProductRes = (MemberProductRes) result;
			final ArrayList<Packagedata> packages = memberProductRes.prmOut.packages;
			List<String> names = new ArrayList<String>();
			for (Packagedata packagedata : packages) {
				names.add(packagedata.packagename);
			}
			CommonDialog commonDialog = new CommonDialog(AppDetailActivity.this);
			commonDialog.setTitleText("选择套餐");
			// Item positions in the dialog match positions in packages, which
			// PackageSelectListener relies on to map a tap back to a package.
			String[] strings = new String[packages.size()];
			names.toArray(strings);
			commonDialog.setItems(strings).setDialogListener(new PackageSelectListener(AppDetailActivity.this, packages));
			commonDialog.show();
		}
	}
}
