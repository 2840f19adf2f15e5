/*
 * Builds the ringtone home screen: a song list whose header holds four rank tiles and a further
 * entry tile, plus title and search buttons that open other ringtone screens. onCreate wires the
 * views, then starts background loads for the chart banners and the user's VIP status, and runs a
 * one-time ringtone environment setup when a network and a SIM are present. Each load is a
 * LoadTask kept in a field and given a callback built with this activity. Clicks are routed by
 * view id in onClick, and list rows open the order screen. An accelerometer listener is active
 * only between onResume and onPause, and the pending tasks are cancelled in onDestroy.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cmsc.cmmusic.common.model.ChartInfo;
import com.cmsc.cmmusic.common.model.MusicInfo;
import com.renverix.commhelper.R;
import com.renverix.commhelper.business.ClickStatistics;
import com.renverix.commhelper.bean.ringtone.RingBanner_info;
import com.renverix.commhelper.components.PreferenceHelper;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.ScreenIndicator;
import com.renverix.commhelper.util.SharedPreferencesUtils;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.ringtone.nationwide.LoadTask;
import com.renverix.commhelper.util.ringtone.nationwide.NationRingtoneUtil;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.ringtone.adapter.RingtoneMusicListAdapter;
import com.renverix.commhelper.view.custom.ActivityTitle;
import com.renverix.commhelper.view.custom.ToastUtil2;

import java.util.ArrayList;
import java.util.List;

public class RingToneActivity extends BaseActivity implements
		OnItemClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ringtone_activity);
		// Records the screen entry in two separate statistics counters before any view is set up.
		StatisiticUtil.functiontSatistics(this, "ringtone_enter");
		ClickStatistics.getInstance().countRingClick();
		ActivityTitle activityTitle = (ActivityTitle) findViewById(R.id.activityTitle);
		// The activity itself is the click listener here and for the header views below; onClick
		// tells the sources apart by view id.
		activityTitle.getRightButton().setOnClickListener(this);
		findViewById(R.id.ibtnSearch)
				.setOnClickListener(this);
		showTitle = (TextView) findViewById(R.id.ringtone_show_title);


		listView = (ListView) findViewById(R.id.listView);

		LayoutInflater inflater = LayoutInflater.from(this);
		// The header is inflated without a parent and becomes list row 0, so every song row's
		// position is one higher than its index in songList.
		View topView = inflater.inflate(R.layout.ringtone_top_layout, null);
		topView.setOnClickListener(this);
		rankLayout = (LinearLayout) topView
				.findViewById(R.id.ringtone_rank_layout);
		rankLayouts[0] = (RingtoneDiyLayout) topView
				.findViewById(R.id.rt_rink_1);
		rankLayouts[1] = (RingtoneDiyLayout) topView
				.findViewById(R.id.rt_rink_2);
		rankLayouts[2] = (RingtoneDiyLayout) topView
				.findViewById(R.id.rt_rink_3);
		rankLayouts[3] = (RingtoneDiyLayout) topView
				.findViewById(R.id.rt_rink_4);
		// The icons follow the same order as rankLayouts, so the loop gives tile i the icon at
		// index i, for i from 0 to 3.
		int[] drawableIds = new int[] { R.drawable.rt_rank_jinqubang,
				R.drawable.rt_rank_xinge, R.drawable.rt_rank_cailin,
				R.drawable.rt_rank_yinyuebang };
		int i = 0;
        for (RingtoneDiyLayout rt : rankLayouts) {
			rt.setIconResource(drawableIds[i++]);
        }

		topView.findViewById(R.id.rt_dongku).setOnClickListener(this);

		// The header is added before setAdapter, since older Android versions reject addHeaderView
		// once an adapter is set.
		listView.addHeaderView(topView);
		adapter = new RingtoneMusicListAdapter(this, songList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		findViewById(R.id.ringtone_more_layout).setOnClickListener(
				this);

		// Requests page 1 with 4 chart entries, one for each of the four rank tiles.
		chartTask = NationRingtoneUtil.getChartInfo(this, 1, 4,
				new RingToneBannerCallback(this));
		userInfoTask = NationRingtoneUtil.getUserInfo(this, new RingToneVipStatusCallback(this));
		// The setup runs only when a network is available, the IMSI is non-empty and the stored
		// "ring_tone_is_init" flag is false; otherwise a toast is shown or nothing happens.
		if (!CommonUtil.isNetworkAvailable(this)) {
			ToastUtil2.showLong(R.string.no_net);
		} else {
			if (TextUtils.isEmpty(PhoneInfoUtils.getImsi())) {
				ToastUtil2.showLong("\u65e0\u624b\u673a\u5361\uff0c\u65e0\u6cd5\u521d\u59cb\u624b\u673a\u53f7");
			} else {
				if (!SharedPreferencesUtils.getInstance(this).getValueBoolean(
						"ring_tone_is_init",
						false)) {
					LogUtils.d("jdoe", "------initCmmEnv--");
					NationRingtoneUtil.initCmmEnv(this,new RingToneInitCallback(this));
				}
			}
		}

		sensorManager = (SensorManager) getSystemService(Activity.SENSOR_SERVICE);
		vibrator = (Vibrator) getSystemService(Service.VIBRATOR_SERVICE);
        // The four rank tiles get the click listener only after the system services are fetched;
        // the null check skips any tile the header layout did not provide.
        View[] views = new View[]{rankLayouts[0], rankLayouts[1], rankLayouts[2], rankLayouts[3]};
        for (View view : views){
            if (null != view){
                view.setOnClickListener(this);
            }
        }
    }

	@Override
	protected void onResume() {
		super.onResume();
		// Listening starts on resume at the normal rate and stops in onPause, so shake detection
		// runs only while the screen is in the foreground.
		if (sensorManager != null) {
			sensorManager.registerListener(sensorListener,
					sensorManager
							.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
					SensorManager.SENSOR_DELAY_NORMAL);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (sensorManager != null) {// 取消监听
			sensorManager.unregisterListener(sensorListener);
		}
	}

	private LoadTask chartTask, userInfoTask;
	LoadTask musicTask;

	ArrayList<View> views = new ArrayList<View>();

	TextView showTitle;
	private ListView listView;

	List<ChartInfo> chartSongs;
	LinearLayout rankLayout;
	ArrayList<MusicInfo> songList = new ArrayList<MusicInfo>();
	RingtoneMusicListAdapter adapter;
	ScreenIndicator screenIndicator;
	RingtoneDiyLayout[] rankLayouts = new RingtoneDiyLayout[4];

	int currentIndex = 0;
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Finds the first song row with getChildAt(1), because child 0 is the header.
		LogUtils.i("wsx", "---adapter size = " + adapter.getCount());
		// The preference defaults to true and is set to false right after the popup, so the popup
		// appears on the first focus change ever and never again.
		if (PreferenceHelper.getInstance().getBoolean(
				"KEY_RINGTONE_FIRST_START", true)) {
			adapter.showPopup(listView.getChildAt(1));
			PreferenceHelper.getInstance().putBoolean(
					"KEY_RINGTONE_FIRST_START", false);
		}
	};

	void loadMusicsByChartId(String chartId) {
		// Fetches page 1 with up to 30 songs for the given chart id, and keeps the task so
		// onDestroy can cancel it.
		musicTask = NationRingtoneUtil.getMusicsByChartId(this, chartId, 1, 30,
				new RingToneRankCallback(this));
	}

	int selectedResId;
	/**
	 * Drawables that match the rank tiles by index, rt_rink_1 to rt_rink_4; the one chosen is sent
	 * as the "resId" extra for the detail screen's header image.
	 */
	private int[] rankResIds = {R.drawable.rt_rank_jinqubang1, R.drawable.rt_rank_xinge1, R.drawable.rt_rank_cailin1, R.drawable.rt_rank_yinyuebang1};

	@Override
	public void onClick(View v) {
		Intent intent = null;
		// An id that matches no case leaves intent null, so nothing is started, and selectedResId
		// keeps its previous value for the log line.
		switch (v.getId()) {
		case R.id.ivMarket:
		case R.id.iBtnTitleRight:
			intent = new Intent(this, RingtoneMyActivity.class);
			break;
		case R.id.ibtnSearch:
			intent = new Intent(this,
					NationwideRingSearchActivity.class);
			break;
		case R.id.rt_rink_1:
            selectedResId = rankResIds[0];
			intent = new Intent(this, RingToneRankDetailsActivity.class);
			// The tile's tag is cast to RingBanner_info and sent under the detail class's name,
			// which is the key the detail screen reads it back with.
			intent.putExtra(RingToneRankDetailsActivity.class.getName(),
					(RingBanner_info) v.getTag());
			intent.putExtra("resId", selectedResId);
			break;
		case R.id.rt_rink_2:
            selectedResId = rankResIds[1];
			intent = new Intent(this, RingToneRankDetailsActivity.class);
			intent.putExtra(RingToneRankDetailsActivity.class.getName(),
					(RingBanner_info) v.getTag());
            intent.putExtra("resId", selectedResId);

			break;
		case R.id.rt_rink_3:
            selectedResId = rankResIds[2];
			intent = new Intent(this, RingToneRankDetailsActivity.class);
			intent.putExtra(RingToneRankDetailsActivity.class.getName(),
					(RingBanner_info) v.getTag());
            intent.putExtra("resId", selectedResId);

			break;
		case R.id.rt_rink_4:
            selectedResId = rankResIds[3];
			intent = new Intent(this, RingToneRankDetailsActivity.class);
			intent.putExtra(RingToneRankDetailsActivity.class.getName(),
					(RingBanner_info) v.getTag());
            intent.putExtra("resId", selectedResId);

			break;
		case R.id.rt_dongku:
			intent = new Intent(this, RingtoneDongkuActivity.class);
			break;
		}

        LogUtils.d("jdoe", "---resId--" + selectedResId);

		if (intent != null) {
			startActivity(intent);
		}
	}

	private SensorManager sensorManager;
	Vibrator vibrator;

	private SensorEventListener sensorListener = new RingToneShakeSensorListener(this);

	Handler handler = new RingToneShakeHandler(this);
	private ViewPager.OnPageChangeListener pageChangeListener = new RingTonePageChangeListener(this);

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// chartTask, userInfoTask and musicTask are cancelled here.
		if (chartTask != null) {
			chartTask.cancel(true);
		}
		if (userInfoTask != null) {
			userInfoTask.cancel(true);
		}
		if (musicTask != null) {
			musicTask.cancel(true);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Subtracts one for the header row: position 1 maps to songList index 0.
		MusicInfo m = songList.get(position - 1);
		Intent intent = new Intent();
		intent.setClass(this, RingtoneOrderActivity.class);
		intent.putExtra("songName", m.getSongName());
		intent.putExtra("musicId", m.getMusicId());
		intent.putExtra("singerName", m.getSingerName());
		intent.putExtra("price", m.getPrice());
		intent.putExtra("ringValidity", m.getRingValidity());
		intent.putExtra("songListenDir", m.getRingListenDir());
		intent.putExtra("time", m.getCrbtValidity());
		startActivity(intent);
	}
}
