/*
 * Hosts two child activities, the flow home page and the per-app list, as swipeable pages of a
 * ViewPager. Two radio buttons act as tabs, and an image line slides under the selected tab.
 * initView starts each child through the local activity manager and hands the child's decor view
 * to the pager adapter. Tab clicks only move the pager; the page-change listener then animates the
 * line from the old page's position to the new one, records currentPage and recolours the tab
 * text.
 */
package com.renverix.commhelper.view.activity.netmonitor;

import android.app.ActivityGroup;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class NetFlowMainActivity extends ActivityGroup implements View.OnClickListener {
    private static final String TAG = NetFlowMainActivity.class.getSimpleName();
    private ImageView bottomLineImage;
    protected ViewPager viewPager;// 页卡内容
    private List<View> pageViews; // Tab页面列表
    private RadioButton smsButton;// 短信
    private RadioButton prinofenButton; // 飞信
    /**
     * Page shown first; initView animates the line only when this is 1 or 2, so the default 0
     * leaves the line at its starting offset.
     */
    private int initialPage = 0; // 默认显示索引;
    private int lineWidth; // 底部箭头条宽度
    /**
     * Left margin that centres the line within the first tab's half of the screen; set once in
     * initView.
     */
    private int translateOffset = 0; // 底部箭头条间距
    /**
     * Page the line currently sits under; onPageSelected uses it as the animation start before
     * overwriting it.
     */
    private int currentPage = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.net_flow_main_activity);
        initView();
    }

    private void initView() {
        // 底部箭头条控件
        bottomLineImage = (ImageView) findViewById(R.id.iv_menu_bottomline);
        smsButton = (RadioButton) findViewById(R.id.rb_menu_sms);
        smsButton.setOnClickListener(new TabClickListener(0));
        prinofenButton = (RadioButton) findViewById(R.id.rb_menu_prinofen);
        prinofenButton.setOnClickListener(new TabClickListener(1));
        lineWidth = BitmapFactory.decodeResource(getResources(), R.drawable.common_tab_bottomline).getWidth();// 获取图片宽度
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenW = dm.widthPixels;// 获取分辨率宽度
        // Worked example: a 720 px screen and a 100 px line give (360 - 100) / 2 = 130, so the
        // line starts 130 px into its half.
        int offset = (screenW / (2) - lineWidth) / 2;// view1和view2的偏移量能居中即可，多个的时候需要更复杂的计算
        Matrix matrix = new Matrix();
        translateOffset = offset;
        matrix.postTranslate(translateOffset, 0);
        bottomLineImage.setImageMatrix(matrix);// 设置动画初始位置
        int itemIndex = initialPage;
        try {
            viewPager = (ViewPager) findViewById(R.id.vPager);
            pageViews = new ArrayList<View>();

            Intent intent = new Intent(this, NetFlowHomeActivity.class);
            // Each child gets a distinct id, which becomes its name in the local activity manager.
            // The order here makes page 0 the home page and page 1 the app list.
            pageViews.add(startSubActivity(1, intent));

            Intent intent2 = new Intent(this, NetFlowAppListActivity.class);
            pageViews.add(startSubActivity(2, intent2));

            viewPager.setAdapter(new MyViewPagerAdapter(pageViews));
            viewPager.setCurrentItem(itemIndex);
            viewPager.setOnPageChangeListener(new MyOnPageChangeListener());

            // With offset 130 and a 100 px line, one = 2 * 130 + 100 = 360 px, the distance
            // between the line's positions under adjacent tabs, and two = 720.
            int one = translateOffset * 2 + lineWidth;
            int two = one * 2;
            currentPage = itemIndex;
            Animation animation = null;
            // 让选择的箭头条动起来
            if (itemIndex == 1) {
                animation = new TranslateAnimation(0, one, 0, 0);
            }
            else if (itemIndex == 2) {
                animation = new TranslateAnimation(0, two, 0, 0);
            }
            if (animation != null) {
                animation.setFillAfter(true);// True:图片停在动画结束位置
                animation.setDuration(300);
                bottomLineImage.startAnimation(animation);
            }
            updateTabColors(0);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 页卡切换监听
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * These are computed when the listener is constructed, which happens in initView after
         * translateOffset and lineWidth are set; constructing it earlier would capture zeros.
         */
        int one = translateOffset * 2 + lineWidth;
        int two = one * 2;

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            Animation animation = null;
            // Pages 0, 1 and 2 have line positions 0, one and two, and each case animates from the
            // old page's position to the new one; for example, page 1 to page 0 runs from 360 back
            // to 0 on a 720 px screen.
            switch (position) {
                case 0:
                    if (currentPage == 1) {
                        animation = new TranslateAnimation(one, 0, 0, 0);
                    }
                    else if (currentPage == 2) {
                        animation = new TranslateAnimation(two, 0, 0, 0);
                    }
                    break;
                case 1:
                    if (currentPage == 0) {
                        animation = new TranslateAnimation(0, one, 0, 0);
                    }
                    else if (currentPage == 2) {
                        animation = new TranslateAnimation(two, one, 0, 0);
                    }
                    break;
                case 2:
                    if (currentPage == 0) {
                        animation = new TranslateAnimation(0, two, 0, 0);
                    }
                    else if (currentPage == 1) {
                        animation = new TranslateAnimation(one, two, 0, 0);
                    }
                    break;
                default:
                    break;
            }
            currentPage = position;
            animation.setFillAfter(true);// True:图片停在动画结束位置
            animation.setDuration(300);
            LogUtils.d(TAG, "onPageSelected=============arg0=" + position);
            updateTabColors(position);
            bottomLineImage.startAnimation(animation);
        }

    }

    /**
     * 菜单栏点击监听
     */
    protected final class TabClickListener implements View.OnClickListener {
        private int index = 0;

        public TabClickListener(int i) {
            index = i;
        }

        @Override
        public final void onClick(View v) {
            // Only moves the pager; the line and colour updates come from onPageSelected, which
            // runs when the page actually changes.
            viewPager.setCurrentItem(index);
        }
    }

    /**
     * 定义一个ViewPager页面切换适配器，这个适配器采用android系统的类PagerAdapter。
     */
    public class MyViewPagerAdapter extends PagerAdapter {

        /**
         * The same list built in initView: count and views come straight from it, so pages are
         * added before the adapter is set.
         */
        private List<View> aPageViews; // tab页面列表

        public MyViewPagerAdapter(List<View> pageViews) {
            this.aPageViews = pageViews;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view from the container; it stays in the list, so instantiateItem
            // can add it back later.
            container.removeView(aPageViews.get(position));
        }

        @Override
        public int getCount() {
            return aPageViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Returns the view itself as the page key, which isViewFromObject then matches by
            // identity.
            container.addView(aPageViews.get(position), 0);
            return aPageViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return (view == object);
        }
    }

    /**
     * Returns the child window's decor view so it can be embedded as a page; the id forms the
     * child's name in the local activity manager.
     */
    private View startSubActivity(int id, Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return getLocalActivityManager().startActivity("subActivity" + id, intent).getDecorView();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Highlights the tab at index and resets the other one; indexes other than 0 and 1 leave both
     * colours unchanged.
     */
    private void updateTabColors(int index) {
        LogUtils.d(TAG, "onPageSelected=============arg0=" + index);
        switch (index) {
            case 0:
                LogUtils.d(TAG, "onPageSelected==短信===========arg0=" + index);
                smsButton.setTextColor(getResources().getColor(R.color.info_menu_text_selected));
                prinofenButton.setTextColor(getResources().getColor(R.color.info_menu_text));
                break;
            case 1:
                LogUtils.d(TAG, "onPageSelected=飞信============arg0=" + index);
                smsButton.setTextColor(getResources().getColor(R.color.info_menu_text));
                prinofenButton.setTextColor(getResources().getColor(R.color.info_menu_text_selected));
                break;
            default:
                break;
        }
    }

}
