/*
 * Shows a grid of themes: installed packages that answer the theme action, with the app's own
 * theme first, then online themes whose packages are not installed. The scan in run is posted on
 * create and again whenever a package is added or removed. It hands snapshots to the UI thread,
 * which replaces the shared theme list and installed-package map that the adapter and the online
 * callback read. After the last snapshot it queues the online request, so online results are
 * filtered against a complete map. Tapping a theme either starts a download or makes that theme
 * current.
 */
package com.renverix.commhelper.view.activity.mytheme;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.R;
import com.renverix.commhelper.business.ClickStatistics;
import com.renverix.commhelper.business.ThemeLoader;
import com.renverix.commhelper.bean.theme.Theme;
import com.renverix.commhelper.bean.theme.ThemeBean;
import com.renverix.commhelper.bean.theme.ThemeFactory;
import com.renverix.commhelper.bean.theme.ThemeManager;
import com.renverix.commhelper.bean.theme.ThemeReceiver;
import com.renverix.commhelper.bean.theme.res.ThemeRes;
import com.renverix.commhelper.util.ScheduledService;
import com.renverix.commhelper.util.UpdateManager;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.mytheme.adapter.ThemeAdapter;
import com.renverix.commhelper.view.custom.ActivityTitle;
import com.renverix.commhelper.view.custom.ToastUtil2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * Lists the locally installed themes (activities answering com.renverix.commhelper.ACTION_THEME) with
 * the app's own theme first, then appends online themes whose package is not installed.
 */
public class ThemeActivity extends BaseActivity implements AdapterView.OnItemClickListener,
		ThemeReceiver.ThemeCallback, Runnable {
	// 已经安装的主题
	private HashMap<String, String> installedPackages = new HashMap<String, String>();
	// 所有主题列表
	private ArrayList<Theme> themes = new ArrayList<Theme>();
	// 主题列表
	private GridView themeGrid;
	// 主题适配器
	ThemeAdapter themeAdapter;
	// 主题请求对象
	ThemeLoader themeLoader;
	// 刷新主题广播
	private BroadcastReceiver refreshReceiver = new RefreshReceiver(this);
	private ScheduledService scheduler;
	private ActivityTitle title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_mytheme);
		scheduler = new ScheduledService();
		ThemeReceiver.getInstance().addThemeListener(this);
		title = (ActivityTitle) findViewById(R.id.activityTitle);
		themeGrid = (GridView) findViewById(R.id.my_theme_gv);
		themeAdapter = new ThemeAdapter(this, themes);
		themeGrid.setAdapter(themeAdapter);
		themeGrid.setOnItemClickListener(this);

		scheduleRefresh();
		// 数据统计
		ClickStatistics.getInstance().countSkinsetClick();
		themeLoader = new ThemeLoader(this);

		// 注册安装卸载广播
		IntentFilter filter = new IntentFilter();
		// Package broadcasts carry a package: URI, so without this scheme the install and removal
		// actions would never match.
		filter.addDataScheme("package");
		filter.addAction(Intent.ACTION_PACKAGE_ADDED);
		filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
		registerReceiver(refreshReceiver, filter);
	}

	/**
	 * 执行刷新
	 */
	final void scheduleRefresh() {
		scheduler.postRunnable(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		scheduler.terminate();
		// The listener and the receiver registered in onCreate are released here, so neither calls
		// back into a destroyed activity.
		ThemeReceiver.getInstance().removeThemeListener(this);
		this.unregisterReceiver(refreshReceiver);
		clearThemes();
		// After these are nulled, a late onSuccess would throw on the lists; a late scan result is dropped.
		installedPackages = null;
		themes = null;
	}

	/**
	 * 在线主题请求返回
	 */
	@Override
	public void onSuccess(BusinessRequest request, Object result) {
		try {
			if (result != null && result instanceof ThemeRes) {
				ThemeRes res = (ThemeRes) result;
				List<ThemeBean> themes = res.prmOut.data;
				if (themes != null) {
					for (ThemeBean theme : themes) {
						// Online themes are checked by their theme package name against the
						// installed map, so an installed theme is not listed twice.
						if (!installedPackages.containsKey(theme.getThemePackageName())) {
							this.themes.add(theme);
						}
					}
				}
			}
			themeAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 更新UI中主题列表
	 */
	private void refreshOnUiThread() {
		runOnUiThread(new NotifyRunnable(this));
	}

	/**
	 * Replaces the shown lists with a scan snapshot on the UI thread.
	 */
	private void publishThemes(final List<Theme> loaded, final HashMap<String, String> packages) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (themes == null || installedPackages == null) {
					return;
				}
				// Clearing first makes each snapshot a replacement, which drops earlier online
				// themes; the scan's final step requests them again.
				clearThemes();
				themes.addAll(loaded);
				installedPackages.putAll(packages);
			}
		});
	}

	/**
	 * 初始化主题
	 */
	@Override
	public void run() {
		PackageManager packageManager = getPackageManager();
		List<ResolveInfo> localThemes = packageManager.queryIntentActivities(
				new Intent("com.renverix.commhelper.ACTION_THEME"), PackageManager.MATCH_DEFAULT_ONLY);
		Collections.sort(localThemes, new ResolveInfo.DisplayNameComparator(packageManager));
		ArrayList<Theme> loaded = new ArrayList<Theme>();
		HashMap<String, String> loadedPackages = new HashMap<String, String>();
		String defaultPackage = CommHelperApp.getInstance().getPackageName();
		// The app's own theme is placed first and kept out of the installed map, and its entry in
		// the query results is skipped below.
		Theme defaultTheme = ThemeFactory.loadTheme(this, defaultPackage);
		loaded.add(defaultTheme);
		int count = 0;
		Theme theme = null;
		for (ResolveInfo info : localThemes) {
			if (defaultPackage.equals(info.activityInfo.packageName)) {
				continue;
			}
			theme = ThemeFactory.loadTheme(this, info.activityInfo.packageName);
			if (theme != null) {
				loaded.add(theme);
				loadedPackages.put(theme.getPackageName(), "");
				// 每加载八个主题刷新一次列表
				if (count++ > 6) {
					// Copies are passed because loaded and loadedPackages keep growing here after
					// the snapshot has been posted.
					publishThemes(new ArrayList<Theme>(loaded), new HashMap<String, String>(loadedPackages));
					refreshOnUiThread();
					count = 0;
				}
			}
		}
		publishThemes(loaded, loadedPackages);
		refreshOnUiThread();
		// Queued after the final publish and notify, so the online request starts only once the
		// installed map is complete.
		runOnUiThread(new ThemeInitRunnable(this));
	}

	/**
	 * 点击主题：未下载则下载，否则切换主题
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Theme theme = themes.get(position);
		// A true download state means the theme must be fetched first; state is 0 for no usable
		// network, 1 for Wi-Fi, and 2 or 3 for mobile.
		if (theme.getDownloadState()) {
			UpdateManager manager = new UpdateManager(ThemeActivity.this, theme);
			int state = 0;
			ConnectivityManager connectivityManager = (ConnectivityManager) this
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = connectivityManager.getActiveNetworkInfo();
			if (info != null) {
				int type = info.getType();
				// 手机流量
				if (type == ConnectivityManager.TYPE_MOBILE) {
					String netName = info.getExtraInfo();
					if (netName == null || netName.equals("")) {
						state = 0;// 无可用网络
					} else if (netName.toLowerCase().equals("cmnet")) {
						state = 3;
					} else {
						state = 2;
					}
				} else if (type == ConnectivityManager.TYPE_WIFI) {
					state = 1;
				}
			}
			System.out.println("当前网络状态：" + state);
			if (state == 0) {
				ToastUtil2.showShort("网络连接错误无法下载");
			} else if (state == 1) {
				manager.showDownloadDialog();
			} else if (state == 2) {
				manager.showNoticeDialog();
			} else if (state == 3) {
				manager.showNoticeDialog();
			}
		} else {
			// An installed theme is made current by its package name, and the broadcast tells
			// other receivers about the change.
			ThemeManager.updateTheme(theme.getPackageName());
			sendBroadcast(new Intent("set_theme_action"));
		}
	}

	/**
	 * 更新主题
	 */
	@Override
	public void updateResource() {
		// Reapplies the theme to the title and redraws the grid so the in-use badge moves to the
		// newly current theme.
		title.applyTheme();
		themeAdapter.notifyDataSetChanged();
	}

	/**
	 * 清空主题集合
	 */
	private void clearThemes() {
		// Both are cleared in place rather than replaced, because the adapter holds this same list
		// object.
		installedPackages.clear();
		themes.clear();
	}
}
