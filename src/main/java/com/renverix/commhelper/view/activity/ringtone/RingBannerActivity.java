/*
 * Color-ring banner screen. onCreate requests the user's club level and the banner types. A type-0
 * reply fills banners and, through loadBanners, builds one pager page per banner and requests the
 * first banner's tones. onSuccess dispatches on reqTypeInt: type-1 replies carry either tone boxes
 * or tones for a banner, stored in toneListsByBannerId under reqTypeStr and shown on the page at
 * index reqTypeInt2, and type-2 replies add tones to an open box group. Pages call back through
 * ToneBoxEventListener to request further pages and to ask isOrdered whether a stored list length
 * is a multiple of 20.
 */
package com.renverix.commhelper.view.activity.ringtone;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.UserData;
import com.renverix.commhelper.bean.ringtone.RingBanner_info;
import com.renverix.commhelper.bean.ringtone.ToneBoxInfo;
import com.renverix.commhelper.bean.ringtone.ToneInfo;
import com.renverix.commhelper.bean.ringtone.queryToneRespone.BannerTypeRes;
import com.renverix.commhelper.bean.ringtone.queryToneRespone.ToneBannerBean;
import com.renverix.commhelper.bean.ringtone.queryToneRespone.ToneBoxResBean;
import com.renverix.commhelper.business.RingtoneService;
import com.renverix.commhelper.market.AwardDbHelper;
import com.renverix.commhelper.util.GuideUtil;
import com.renverix.commhelper.util.ListUtils;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.ringtone.adapter.BannerToneAdapter;
import com.renverix.commhelper.view.activity.ringtone.adapter.RingToneListAdapter;
import com.renverix.commhelper.view.activity.ringtone.adapter.RingToneViewPageAdapter;
import com.renverix.commhelper.view.activity.ringtone.adapter.RingToneViewPageItem;
import com.renverix.commhelper.view.activity.ringtone.adapter.ToneBoxAdapter;
import com.renverix.commhelper.view.custom.ActivityTitle;
import com.renverix.commhelper.view.custom.FlingGalleryViewPage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 彩铃Banner
 */
public class RingBannerActivity extends BaseActivity implements
        BusinessHttp.ResultCallback, RingToneViewPageItem.ToneBoxEventListener {
   
    private FlingGalleryViewPage pager;
    public List<RingBanner_info> banners = new ArrayList<RingBanner_info>();
    private RingToneViewPageAdapter pageAdapter;
    private View adsLayout; // banner广告
    /**
     * Keyed by banner ID. A value holds either ToneBoxInfo items, which replace earlier ones, or
     * ToneInfo items, which accumulate page by page.
     */
    Map<String, List<?>> toneListsByBannerId = new HashMap<String, List<?>>();

    RingtoneService businessHelper;

    /**
     * The index of each page item matches the index of its banner, and replies use that index as
     * reqTypeInt2 to find their page.
     */
    private ArrayList<RingToneViewPageItem> pageItems = new ArrayList<RingToneViewPageItem>();

    private BannerToneAdapter bannerAdapter; // banner适配器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ringbanner);

        pager = (FlingGalleryViewPage) findViewById(R.id.fgViewPage);

        ActivityTitle titleBar = (ActivityTitle) findViewById(R.id.activityTitle);

        titleBar.getRightButton().setOnClickListener(this);
        ((ImageButton) findViewById(R.id.ibtnSearch)).setOnClickListener(
                new RingBannerSearchClickListener(this));

        pager.setSelectListener(new RingBannerPageListener(this));

        adsLayout = findViewById(R.id.layoutAds);

        // 非超级VIP，存在赞奖品，显示图标、监听赞图标事件
        UserData userData = UserData.getInstance();
        // The market icon is shown only to users who are not super VIP and only when AwardDbHelper
        // returns presents for "1".
        if (!userData.isSuperVIP()) {
            AwardDbHelper.getInstance();
            if (AwardDbHelper.queryPresents("1") != null) {
                View ivMarket = findViewById(R.id.ivMarket);
                ivMarket.setVisibility(View.VISIBLE);
                ivMarket.setOnClickListener(this);
            }
        }

        // The club-level and banner-type queries are issued once the service exists; their replies
        // arrive in onSuccess.
        businessHelper = new RingtoneService(this);

        // 查询用户等级
        businessHelper.queryClubUser();
        // 查询banner类型
        businessHelper.queryBannerType();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void loadBanners() {
        // The adapters and page items are built only on the first call, so a later call just
        // re-requests the first banner's tones.
        if (bannerAdapter == null) {
            bannerAdapter = new BannerToneAdapter(this, banners);
            pager.setGalleryAdapter(bannerAdapter);
            for (int i = 0; i < banners.size(); i++) {
                RingToneViewPageItem item = new RingToneViewPageItem(this);
                item.key = banners.get(i).getBannerID();
                // type holds the page's position, matching its index in pageItems.
                item.type = i;
                item.setListener(this);
                pageItems.add(item);
            }
            pageAdapter = new RingToneViewPageAdapter(pageItems);
            pager.setPagerAdapter(pageAdapter);
        }
        // 获得Banner歌曲列表
        String bannerId = banners.get(0).getBannerID();
        // banners must be non-empty here; the type-0 branch of onSuccess checks this before
        // calling.
        businessHelper.queryBannerTonePage(bannerId, 0, 20, 0);
    }

    /**
     * Click
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iBtnTitleRight:
            // The title's right button and the market icon both open MyRingBoxActivity, passing
            // the current member level.
            case R.id.ivMarket: // 铃e赞
                Intent intent = new Intent(this, MyRingBoxActivity.class);
                intent.putExtra("memberLevelNow", UserData.getInstance()
                        .getMemberLevel());
                startActivity(intent);

                break;
            default:
                break;
        }
    }



    @Override
    public void onSuccess(BusinessRequest bRequest, Object data) {

        LogUtils.e("--RingBannerActivity----", "bRequest.reqTypeInt=============="+bRequest.reqTypeInt);
        // reqTypeInt selects the reply kind: 0 is the banner list, 1 is a banner's tone page, and
        // 2 is more tones for a box.
        switch (bRequest.reqTypeInt) {
        case 0:// banner 列表

            BannerTypeRes res = (BannerTypeRes) data;
            // Only return code "000000" is treated as success; anything else leaves the screen
            // unchanged.
            if ("000000".equals(res.getReturnCode())) {
                banners.addAll(res.getTopBannerList());
                if (!ListUtils.isEmpty(banners)) {
                    loadBanners();
                }
            }
            break;
        case 1:// 列表
            ToneBannerBean toneBannerBean = (ToneBannerBean) data;

            if ("000000".equals(toneBannerBean.getReturnCode())) {
                List<ToneBoxInfo> tbLists = toneBannerBean.getBannerToneBoxs();
                List<ToneInfo> tLists = toneBannerBean.getBannerTones();

                boolean hasToneBoxs = !ListUtils.isEmpty(tbLists);
                boolean hasTones = !ListUtils
                .isEmpty(tLists);

                if (hasToneBoxs) {
                    // Setting subKey to this banner ID marks the page as showing boxes, and the
                    // check further down uses it to pick the box adapter over the song adapter.
                    pageItems.get(bRequest.reqTypeInt2).subKey = bRequest.reqTypeStr;

                    List<Object> boxList = new ArrayList<Object>();
                    boxList.addAll(tbLists);
                    // The box list replaces whatever was stored for this banner.
                    toneListsByBannerId.put(bRequest.reqTypeStr,
                            boxList);

                } else { // 铃音列表
                    if (hasTones) {
                        List<Object> toneList = new ArrayList<Object>();
                        // Tones accumulate across pages: 20 stored plus 20 new gives 40, and the
                        // adapter is then given all 40.
                        if (toneListsByBannerId.get(bRequest.reqTypeStr) != null) {
                            toneList.addAll((List<Object>) toneListsByBannerId.get(bRequest.reqTypeStr));
                        }

                        List<ToneInfo> ringList = toneBannerBean
                                .getBannerTones();
                        toneList.addAll(ringList);

                        toneListsByBannerId.put(bRequest.reqTypeStr,
                                toneList);

                    }
                }

                // A reply with neither boxes nor tones means there is nothing more to load, so the
                // page's loading bar is hidden.
                if (!hasToneBoxs && !hasTones) { // 没有更多数据，隐藏加载条
                    pageItems.get(bRequest.reqTypeInt2).loadingBar.setVisibility(View.GONE);
                } else {
                    String bannerId = bRequest.reqTypeStr;
                    int pagerIndex = bRequest.reqTypeInt2;

                    if (!ListUtils.isEmpty(pageItems)) {
                        RingToneViewPageItem item = pageItems.get(pagerIndex);
                        List<?> lists = null;
                        // Pages marked with this banner as subKey show boxes; every other page
                        // shows the plain tone list from the same map entry.
                        if (item.subKey != null && item.subKey.equals(bannerId)) {
                            lists = toneListsByBannerId.get(bannerId);
                            ToneBoxAdapter boxAdapter = (ToneBoxAdapter) item.getBoxAdapter();
                            if (boxAdapter == null) {
                                // The first box reply creates the adapter and gives the item this
                                // service as its loader for further box requests.
                                item.setBoxAdapter(new ToneBoxAdapter(RingBannerActivity.this, (List<ToneBoxInfo>) lists, new ArrayList<List<ToneInfo>>()));
                                item.toneBoxLoader = businessHelper;
                            } else {
                                boxAdapter.replaceToneBoxes((List<ToneBoxInfo>) lists);
                                item.refreshBoxes();
                            }
                        } else {
                            lists = toneListsByBannerId.get(bannerId);
                            RingToneListAdapter songAdapter = (RingToneListAdapter) item.getSongAdapter();
                            if (songAdapter == null) {
                                songAdapter = new RingToneListAdapter(
                                        RingBannerActivity.this,
                                        (List<ToneInfo>) lists);
                                item.setSongAdapter(songAdapter);
                            } else {
                                songAdapter
                                        .replaceTones((List<ToneInfo>) lists);
                                item.refreshSongs();
                            }
                        }
                    }

                }
            }
            break;
        case 2: // 更多彩铃盒

            ToneBoxResBean boxRes = (ToneBoxResBean) data;
            if ("000000".equals(boxRes.getReturnCode())) {
                int pagerIndex = bRequest.reqTypeInt2;
                RingToneViewPageItem item = pageItems.get(pagerIndex);
                // The extra tones are added only when the item already has a list at its current
                // groupPosition.
                if (item.toneLists.get(item.groupPosition) != null) {
                    item.toneLists.get(item.groupPosition).addAll(boxRes.getToneBox()
                            .getToneInfoList());
                    item.refreshBoxes();
                }
            }

            break;
        default:
            break;
        }

    }

    @Override
    public void onError(BusinessRequest bRequest, Object data) {
        super.onError(bRequest, data);
        // 请求异常，隐藏loadingbar
        if (!ListUtils.isEmpty(pageItems)) {
            // Any failed request hides the loading bar of the page named by reqTypeInt2, so it
            // does not keep spinning.
            pageItems.get(bRequest.reqTypeInt2).loadingBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onSongClick(String toneId, int currentPage, int albumId,
            int boxId) {
        // The page's arguments are passed to queryBannerTonePage in its own order: ID, album ID,
        // current page, box ID.
        businessHelper.queryBannerTonePage(toneId, albumId, currentPage, boxId);
    }

    @Override
    public final boolean isOrdered(String key) {
        // Returns true when nothing is stored for the key or the stored count is a multiple of 20:
        // 40 items give true, 27 give false.
        return toneListsByBannerId.get(key) == null ? true
                : toneListsByBannerId.get(key).size()
                        % 20 == 0;
    }

    @Override
    protected void onDestroy() {
        // The shared lists and the map are emptied before the base teardown runs.
        ListUtils.setEmpty(toneListsByBannerId);
        ListUtils.setEmpty(banners);
        ListUtils.setEmpty(pageItems);
        super.onDestroy();
    }
    @Override
    protected void onResume() {
    	super.onResume();
    	// The color-ring guide is requested every time the screen resumes.
    	GuideUtil.showGuide(RingBannerActivity.this, GuideUtil.GUIDE_TYPE_COLOR_RING);
    }
}
