/*
 * Chart grid screen. It fills the grid with ten identical placeholder banner entries and starts a
 * chart-info load handled by RingtoneRankCallback. The load is cancelled on destroy. Tapping an
 * entry opens the details screen, passing that entry's RingBanner_info under the details class's
 * name as the extra key.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ringtone.RingBanner_info;
import com.renverix.commhelper.util.ringtone.nationwide.LoadTask;
import com.renverix.commhelper.util.ringtone.nationwide.NationRingtoneUtil;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.ringtone.adapter.RingBannerAdapter;

import java.util.ArrayList;

/** 榜单 */
public class RingtoneRankActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private LoadTask loadTask;
    private GridView gridView;
    ArrayList<RingBanner_info> bannerList = new ArrayList<RingBanner_info>(); // banner信息列表
    RingBannerAdapter gridAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ringtone_rank_activity);
        // Ten identical entries, each with the same drawable and name, are added to the list
        // before the chart request starts.
        for (int i = 0;i<10;i++){
            RingBanner_info bannerinfo = new RingBanner_info();
            bannerinfo.setBannerBitmapID(R.drawable.try_7);
            bannerinfo.setBannerName("菊花好痒");
            bannerList.add(bannerinfo);
        }
        gridAdapter = new RingBannerAdapter(this,bannerList);
        gridView = (GridView)findViewById(R.id.gridView);
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(this);

        // The returned task is kept so that onDestroy can cancel it.
        loadTask = NationRingtoneUtil.getChartInfo(this,0,3,new RingtoneRankCallback(this));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers getChartInfo returning no task.
        if (null != loadTask) {
            loadTask.cancel(true);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // 跳转到榜单详情界面
        Intent intent = new Intent();
        // The extra key is the details activity's fully qualified class name. The RingBanner_info
        // must be Serializable or Parcelable to match a putExtra overload.
        intent.putExtra(RingToneRankDetailsActivity.class.getName(), bannerList.get(position));
        intent.setClass(this, RingToneRankDetailsActivity.class);
        startActivity(intent);
    }
}
