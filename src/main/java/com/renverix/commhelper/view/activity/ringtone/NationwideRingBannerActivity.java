/*
 * Shows ringback tone charts as swipeable pages and opens the order screen for a tapped song.
 * onCreate requests the chart list. Each chart's songs are fetched lazily by loadChartMusics,
 * further pages by onSongClick, and showChartMusics puts a song list onto a page. chartMusics
 * holds songs by chart ID, and each page's loading flag blocks overlapping requests for that page.
 * onItemClick copies the song's fields into one reused intent for NationwideRingOrderActivity.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.ListUtils;
import com.renverix.commhelper.util.ringtone.nationwide.LoadTask;
import com.renverix.commhelper.util.ringtone.nationwide.NationRingtoneUtil;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.ringtone.adapter.ChartMusicAdapter;
import com.renverix.commhelper.view.activity.ringtone.adapter.RingToneViewPageItem;
import com.renverix.commhelper.view.custom.ActivityTitle;
import com.renverix.commhelper.view.custom.FlingGalleryViewPage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 全网彩铃-彩铃订购（排行榜）界面
 */
public class NationwideRingBannerActivity extends BaseActivity implements
        AdapterView.OnItemClickListener, RingToneViewPageItem.ToneBoxEventListener {

    /** 排行榜分页 */
    FlingGalleryViewPage galleryView;

    /** 当前已加载排行榜列表 */
    Map<String, List<com.cmsc.cmmusic.common.model.MusicInfo>> chartMusics;

    /** 排行榜分页列表 */
    ArrayList<RingToneViewPageItem> pageItems = new ArrayList<RingToneViewPageItem>();

    /** 榜单列表查询任务 */
    private LoadTask chartTask;

    /** 推荐/排行乐曲列表查询任务 */
    LoadTask musicTask;

    /** 订购彩铃界面意图信息 */
    private Intent orderIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ringbanner);

        // A missing key here means that chart's songs have not been loaded yet; loadChartMusics
        // and isOrdered both test for null.
        chartMusics = new HashMap<String, List<com.cmsc.cmmusic.common.model.MusicInfo>>();
        // Created once and reused by onItemClick, which overwrites all six extras on each click.
        orderIntent = new Intent(this, NationwideRingOrderActivity.class);

        galleryView = (FlingGalleryViewPage) findViewById(R.id.fgViewPage);
        galleryView.setSelectListener(new BannerPageSelectedListener(this));
        findViewById(R.id.layoutAds).setVisibility(View.GONE);

        ActivityTitle activityTitle = (ActivityTitle) findViewById(R.id.activityTitle);

        activityTitle.getRightButton().setOnClickListener(
                new BannerMyRingBoxClickListener(this));

        ImageButton searchbtn = (ImageButton) findViewById(R.id.ibtnSearch);
        searchbtn.setOnClickListener(new BannerSearchClickListener(this));

        // 加载榜单列表，每页20
        chartTask = NationRingtoneUtil.getChartInfo(this, 1, 20,
                new RingBannerCallback(this));
    }

    /**
     * 榜单尚未加载时加载其第一页乐曲
     */
    void loadChartMusics(String chartId, int pager) {
        // A request starts only when the chart has nothing cached and its page is not already
        // loading. Setting loading before the call stops repeated selections of the same page from
        // sending duplicate requests.
        RingToneViewPageItem pageItem = pageItems.get(pager);
        if (chartMusics.get(chartId) == null && !pageItem.loading) {
            pageItem.loading = true;
            musicTask = NationRingtoneUtil.getMusicsByChartId(this, chartId,
                    1, 20, new BannerToneBoxLoadCallback(this, pageItem, chartId,
                            pager));
        }
    }

    /**
     * 显示某分页的乐曲列表
     */
    void showChartMusics(List musics, int pager) {
        // The first display creates the adapter; later calls replace the list in the existing
        // adapter and ask the page to refresh. The cast assumes the page's adapter is a
        // ChartMusicAdapter.
        ChartMusicAdapter adapter = (ChartMusicAdapter) pageItems.get(pager)
                .getSongAdapter();
        if (adapter == null) {
            pageItems.get(pager).setSongAdapter(
                    new ChartMusicAdapter(this, musics));
        } else {
            adapter.setBanners(musics);
            pageItems.get(pager).refreshSongs();
        }
    }

    @Override
    public final void onSongClick(String chartid, int pageSize, int count,
            int pager) {
        RingToneViewPageItem pageItem = pageItems.get(pager);
        // 正在加载中...
        if (pageItem.loading) {
            return;
        }
        pageItem.loading = true;
        // 加载开始
        musicTask = NationRingtoneUtil.getMusicsByChartId(this, chartid,
                count / pageSize + 1, 20, new RingListCallback(this, pageItem,
                        chartid, pager));
    }

    @Override
    public final boolean isOrdered(String chartId) {
        // True when the chart has nothing cached or the cached count is an exact multiple of 20:
        // 40 songs gives true, 35 gives false, an empty list gives true.
        return chartMusics.get(chartId) == null ? true : chartMusics
                .get(chartId).size() % 20 == 0;
    }

    private static void cancelTask(LoadTask task) {
        if (task != null) {
            task.cancel(true);
        }
    }

    @Override
    protected void onDestroy() {
        cancelTask(chartTask);
        // Only the most recent musicTask is referenced, so earlier song requests are not cancelled
        // here.
        cancelTask(musicTask);
        ListUtils.setEmpty(pageItems);
        ListUtils.setEmpty(chartMusics);
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // The cast assumes the clicked list is backed by a ChartMusicAdapter.
        com.cmsc.cmmusic.common.model.MusicInfo song = (com.cmsc.cmmusic.common.model.MusicInfo) ((ChartMusicAdapter) parent
                .getAdapter()).getItem(position);

        // These six keys match the ones NationwideRingOrderActivity reads in its onCreate.
        orderIntent.putExtra("songName", song.getSongName());
        orderIntent.putExtra("musicId", song.getMusicId());
        orderIntent.putExtra("singerName", song.getSingerName());
        orderIntent.putExtra("price", song.getPrice());
        orderIntent.putExtra("ringValidity", song.getRingValidity());
        orderIntent.putExtra("songListenDir", song.getSongListenDir());

        startActivity(orderIntent);
    }
}
