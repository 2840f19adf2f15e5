/*
 * Shows the songs of one ranking chosen on the ringtone home screen. onCreate reads the
 * RingBanner_info extra stored under this class's name to set the title, uses the "resId" extra as
 * the header image, and then loads page 1 with 20 songs for the banner's id through a callback
 * built with this activity. Tapping a song row opens the order screen with that song's details,
 * and the load task is cancelled in onDestroy.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;

import com.cmsc.cmmusic.common.model.MusicInfo;
import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ringtone.RingBanner_info;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.ringtone.nationwide.LoadTask;
import com.renverix.commhelper.util.ringtone.nationwide.NationRingtoneUtil;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.ringtone.adapter.RingtoneMusicListAdapter;
import com.renverix.commhelper.view.custom.ActivityTitle;

import java.util.ArrayList;

public class RingToneRankDetailsActivity extends BaseActivity implements
		OnItemClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ringtone_rank_details_activity);
		StatisiticUtil.functiontSatistics(this, "ringtone_ranking_enter");
		banner = (RingBanner_info) getIntent().getSerializableExtra(
				RingToneRankDetailsActivity.class.getName());
		ActivityTitle activityTitle = (ActivityTitle) findViewById(R.id.activityTitle);
		// Without a banner the default title stays and no songs are loaded below, so only the
		// header is shown.
		if (banner != null) {
			activityTitle.setTitle(banner.getBannerName());

		}
		listView = (ListView) findViewById(R.id.listView);
		LayoutInflater inflater = LayoutInflater.from(this);
		View topView = inflater.inflate(
                R.layout.ringtone_details_top_layout, null);
        // Defaults to -1 when the extra is missing; the check for a positive value then keeps the
        // layout's own image.
        int resId = getIntent().getIntExtra("resId", -1);
        if (resId > 0) {
            ((ImageView) topView.findViewById(R.id.iv_topbg)).setImageResource(resId);
        }

		listView.addHeaderView(topView);
		adapter = new RingtoneMusicListAdapter(this, songList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);

        if (null != banner) {
            // Asks for page 1 with up to 20 songs for the banner id; the task is kept so onDestroy
            // can cancel it.
            musicTask = NationRingtoneUtil.getMusicsByChartId(this,
                    banner.getBannerID(), 1, 20,
                    new RingToneRankDetailsCallback(this));
        }
    }

	private RingBanner_info banner;
	ArrayList<MusicInfo> songList = new ArrayList<MusicInfo>();
	RingtoneMusicListAdapter adapter;
	private LoadTask musicTask;
	private ListView listView;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (musicTask != null) {
			musicTask.cancel(true);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Position 0 is the header and is ignored; any other position maps to songList index
		// position - 1, so position 3 gives index 2.
		if (position != 0) {
			MusicInfo m = songList.get(position - 1);
			Intent intent = new Intent();
			intent.setClass(this, RingtoneOrderActivity.class);
			intent.putExtra("songName", m.getSongName());
			intent.putExtra("musicId", m.getMusicId());
			intent.putExtra("singerName", m.getSingerName());
			intent.putExtra("price", m.getPrice());
			intent.putExtra("ringValidity", m.getRingValidity());
			intent.putExtra("songListenDir", m.getSongListenDir());
			intent.putExtra("time", m.getCrbtValidity());
			startActivity(intent);
		}
	}

}
