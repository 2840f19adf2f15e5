/*
 * The launch screen. When the stored "ugstats" value differs from Constant.SWVER_CODE, it shows a
 * three-page guide in a ViewPager, stores the current version and resets several shared
 * preferences. Otherwise it forwards its launch intent to TabHostActivity and finishes. A ringtone
 * init task is started in both cases.
 */
package com.renverix.commhelper.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.baidu.android.pushservice.PushManager;
import com.renverix.commhelper.R;
import com.renverix.commhelper.components.ActivityStack;
import com.renverix.commhelper.util.Constant;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.netmonitor.Share;
import com.renverix.commhelper.util.ringtone.nationwide.RingtongInitTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 此界面流程：<br>
 * 首先判断是不是第一次安装加载这个程序。若是，进入引导界面；否则跳转到主界面。
 */
public class Commhelper_login extends BaseActivity {

    private static final String TAG = Commhelper_login.class.getSimpleName();

    /**
     * The number of guide pages, set from the size of the resource list (3).
     */
    private int guideCount;

    int currentPage;

    /**
     * 引导界面监听回调
     */
    public interface GuideCallback {
        void onGuideFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance();
        ActivityStack.addActivity(this);
        PushManager.listTags(this);
        // Returns -1 when the key is absent. The guide shows whenever the stored value differs
        // from the current version code.
        int ugStats = Share.getShareNet().getInt("ugstats", -1);
        if (Constant.SWVER_CODE != ugStats) {
            LogUtils.d(TAG, "isFirst()=====" + getIntent().getIntExtra("TAB_INDEX", 55555555));
            setContentView(R.layout.user_guide_activity);

            int[] resIds_1 = { R.drawable.ico_guide_call_1 };

            int[] resIds_2 = { R.drawable.ico_guide_call_2 };

            int[] resIds_4 = { R.drawable.ico_guide_call_4 };

            // Each guide page is a one-element array of drawable ids, and the list order is the
            // page order.
            ArrayList<int[]> resIds = new ArrayList<int[]>();
            resIds.add(resIds_1);
            resIds.add(resIds_2);
            resIds.add(resIds_4);

            ViewPager guideViewPager = (ViewPager) findViewById(R.id.vp_GuideInfo);
            findViewById(R.id.rg_Indicator2);

            guideViewPager.setOnPageChangeListener(new GuidePageChangeListener(this));

            GuideFinishAdapterCallback callback = new GuideFinishAdapterCallback(this);
            guideViewPager.setAdapter(new UserGuideAdapter(this, resIds, callback));

            this.guideCount = resIds.size();

            // The version is stored as soon as the guide appears, so it is shown once per version
            // even if the user leaves mid-guide. The same pass resets the unread count to 0,
            // "multinumber" to empty and "numbertype" to "G".
            Share.getShareNet().edit().putInt("ugstats", Constant.SWVER_CODE).commit();
            Share.getShareNet().edit().putInt("unreadcount", 0).commit();
            Share.getShareNet().edit().putString("multinumber", "").commit();
            Share.getShareNet().edit().putString("numbertype", "G").commit();
            // A saved login number that isChinaMobleNumber rejects is cleared. Any exception is
            // ignored, so the guide still shows.
            try {
                // 保存的登录号码不是移动号码时清除
                String loginnum = PhoneInfoUtils.getLoginPhoneNum();
                if (!TextUtils.isEmpty(loginnum) && !PhoneInfoUtils.isChinaMobleNumber(loginnum)) {
                    PhoneInfoUtils.saveLoginPhoneNum("");
                }
            } catch (Exception ex) {
            }
        } else {//不是第一次安装加载，跳转首页
            toTabHost();
        }

        // Runs on both paths, including after toTabHost has called finish.
        RingtongInitTask ringtongInitTask = new RingtongInitTask(this);
        ringtongInitTask.execute();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes toTabHost forward this new intent and its extras, such as TAB_INDEX,
        // rather than the original one.
        setIntent(intent);
        toTabHost();//跳转到首页
    }

    /**
     * 进TabHost界面
     */
    public final void toTabHost() {
        //跳转到TabHost界面
        final Intent mainIntent = getIntent();
        LogUtils.d(TAG, "Commhelper_login__toTabHost=====" + mainIntent.getIntExtra("TAB_INDEX", 55555555));
        // The same intent object is retargeted, so every extra it carries reaches TabHostActivity.
        mainIntent.setClass(this, TabHostActivity.class);
        startActivity(mainIntent);
        finish();//然后销毁当前的页面
    }

    /**
     * 初始化滑动点
     * 
     * @param rgIndicator
     * @param count  滑动点的个数
     */
    public static void initGuideIndicator(RadioGroup rgIndicator, final int count) {
        // A single page gets no indicator dots. Otherwise one RadioButton is inflated per page and
        // the first is checked; for example, count 3 adds three buttons with index 0 checked.
        int num = count;
        if (num == 1) {
            return;
        }
        // The group's context must be an Activity, because it is cast to one to reach the
        // inflater.
        LayoutInflater inflater = (LayoutInflater) ((Activity) (rgIndicator.getContext())).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i = 0; i < num; i++) {
            RadioButton button = (RadioButton) inflater.inflate(R.layout.user_guide_rbtn, null);
            rgIndicator.addView(button, i);
        }
        ((RadioButton) rgIndicator.getChildAt(0)).toggle();
    }

}
