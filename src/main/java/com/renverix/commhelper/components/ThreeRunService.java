/*
 * Background service that registers a receiver for its own alarm action and has AlarmManager
 * broadcast that action every hour. On each alarm it works out a per-device base hour. Inside a
 * 14-hour window from that hour it runs the daily login and online-config refresh every hour, the
 * heavier dealWithData sync at five set hours, and the SMS alert check at 15 and 16. onDestroy
 * removes the receiver and alarms and saves traffic data once more.
 */
package com.renverix.commhelper.components;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.renverix.commhelper.business.ClickStatistics;
import com.renverix.commhelper.business.MailSmsAlertManager;
import com.renverix.commhelper.business.MarketActivityHelper;
import com.renverix.commhelper.business.MarketRequestManager;
import com.renverix.commhelper.components.ads.AdsService;
import com.renverix.commhelper.components.floatwindow.FloatWindowService;
import com.renverix.commhelper.market.FlowDao;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.SharedPreferencesUtils;
import com.renverix.commhelper.util.netmonitor.TrafficMonitoring;
import com.umeng.analytics.MobclickAgent;

import java.util.Calendar;

/**
 * @Description: 定时执行的后台任务
 */
public class ThreeRunService extends Service {
	private PendingIntent alarmIntent;
	private PendingIntent mailIntent;
	private AlarmReceiver2 alarmReceiver;

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// All setup happens in onCreate, so a repeated start adds nothing.
		return super.onStartCommand(intent, flags, startId);
	}

	@Override
	public void onCreate() {
		super.onCreate();
		LogUtils.i("ThreeRunService", "start ThreeRunService=onCreate()");
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.renverix.alarmReceiver.action");
		alarmReceiver = new AlarmReceiver2();
		// The receiver is registered before the alarm is scheduled, so the first broadcast, due at
		// once, already has a listener.
		registerReceiver(alarmReceiver, filter);
		try {
			Intent alarmIntent2 = new Intent();
			alarmIntent2.setAction("com.renverix.alarmReceiver.action");
			alarmIntent = PendingIntent.getBroadcast(this, 0, alarmIntent2, 0);
			AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
			// 每小时触发一次
			alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis(), AlarmManager.INTERVAL_HOUR, alarmIntent);
		} catch (Exception e) {
			e.printStackTrace();
		}
		FloatWindowService.startFloatWindow(this);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		LogUtils.i("ThreeRunService", "ThreeRunService=onDestroy()==========");
		try {
			if (alarmReceiver != null) {
				unregisterReceiver(alarmReceiver);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// Cancels each alarm whose PendingIntent is set, then clears both fields.
			AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
			if (alarmIntent != null) {
				alarmManager.cancel(alarmIntent);
			}
			if (mailIntent != null) {
				alarmManager.cancel(mailIntent);
			}
			alarmIntent = null;
			mailIntent = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			// 保存一次数据
			FlowDao.getInstance().insertAppTraffic(TrafficMonitoring.getAppNetList(ThreeRunService.this), false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	/**
	 * 保存流量数据，有网络时执行各项同步任务
	 */
	private void dealWithData(Context context) {
		LogUtils.i("ThreeRunService", "begin run dealwith data");
		try {
			// The SDK check only gates a log line; the save below runs on every version.
			if (7 < Build.VERSION.SDK_INT) {
				LogUtils.i("ThreeRunService", "开始执行流量排行榜统计===============");
			}
			// 保存一次数据
			FlowDao.getInstance().insertAppTraffic(TrafficMonitoring.getAppNetList(context), false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Without network only the traffic save happens. With network, an exception inside the try
		// skips the steps after it.
		if (CommonUtil.isNetworkAvailable(context)) {
			MarketRequestManager.uploadCachedBehaviors(this);
			FloatWindowService.startFloatWindow(this);
			try {
				// 开始执行更新背景
				LogUtils.i("ThreeRunService", "开始执行更==新背景===============");
				BackgroundUpdateStarter.start2();
				// 开始执行转转乐
				LogUtils.i("ThreeRunService", "开始执行更==新转转乐===============");
				// This starts its own thread, so it returns before any SMS data is fetched.
				SmsUpdater.updateSms2();
				AdsService.requestAds(context, false, null);
				// 点击广告行为统计
				ClickStatistics.getInstance().upload(context);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	final class AlarmReceiver2 extends BroadcastReceiver {

		// 起始时间，默认为8点
		private int baseHour = 8;
		private String baseTimeKey = "baseTime";

		@Override
		public final void onReceive(Context context, Intent intent) {
			if (intent != null) {
				String action = intent.getAction();
				LogUtils.d("ThreeRunService", "AlarmReceiver===onReceive===============" + action);
				if (action.equals("com.renverix.alarmReceiver.action")) {
					Calendar calendar = Calendar.getInstance();
					calendar.setTimeInMillis(System.currentTimeMillis());
					Log.i("ThreeRunService", "current time " + calendar.get(Calendar.HOUR_OF_DAY));
					int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
					LogUtils.d("ThreeRunService", "当前时间点===currentHour================" + currentHour);
					try {
						// 获取起始判断时间
						int savedHour = SharedPreferencesUtils.getInstance(context).getValueInt(baseTimeKey);
						// A stored 0 means no base hour has been saved yet; the derived value is
						// saved so the device keeps the same hour.
						if (savedHour == 0) {
							// 根据IMEI末位分散起始时间：0-3为起始时间，4-6推后1小时，7-9推后2小时
							String uuid = PhoneInfoUtils.getImei();
							// An IMEI ending in 5 gives base hour 9, and any character at or above
							// '7', letters included, gives 10. An empty or null IMEI throws and
							// falls back to 8.
							char lastChar = uuid.charAt(uuid.length() - 1);
							if (lastChar < '4') {
								savedHour = baseHour;
							} else if (lastChar < '7') {
								savedHour = baseHour + 1;
							} else {
								savedHour = baseHour + 2;
							}
							SharedPreferencesUtils.getInstance(context).submitInt(baseTimeKey, savedHour);
						}
						baseHour = savedHour;
					} catch (Exception e) {
						baseHour = 8;
					}
					// With base hour 9 the window is 9 to 22, and dealWithData runs at 9, 12, 15,
					// 18 and 22.
					if ((currentHour >= baseHour) && (currentHour <= baseHour + 13)) {
						boolean isRun = false;
						if ((currentHour == baseHour) || (currentHour == (baseHour + 3)) || (currentHour == (baseHour + 6)) || (currentHour == (baseHour + 9)) || (currentHour == (baseHour + 13))) {
							isRun = true;
						}
						if (isRun) {
							dealWithData(context);
						}
						// These two steps run on every alarm inside the window, not only on the
						// sync hours.
						MarketActivityHelper.getInstance().onDailyLogin(context);
						// 在线参数获取
						MobclickAgent.updateOnlineConfig(context);
						// These hours do not depend on the base hour; for derived bases 8 to 10,
						// the window always contains 15 and 16.
						if(currentHour == 16 || currentHour == 15){
							// 开启短信提醒
							if (PhoneInfoUtils.isLoginSuccess()) {
								MailSmsAlertManager.queryOpenStatus(context);
							} else {
								// getInstance is called first so that prefs and editor exist;
								// without it, putBoolean would drop the value.
								PreferenceHelper.getInstance();
								PreferenceHelper.putBoolean("isOpenSmsAlert", true);
							}
						}
					}
				} else if (action.equals("com.renverix.alarmReceiver.actionMail")) {
					LogUtils.d("ThreeRunService", "139邮箱================");
				}
			}
		}
	}

}
