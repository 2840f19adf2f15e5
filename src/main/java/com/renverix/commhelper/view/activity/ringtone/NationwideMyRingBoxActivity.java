/*
 * Shows the user's ringback tone box and lets them set a default tone, refresh, open the service,
 * search or order. onCreate binds the views, routes seven buttons and images to one
 * RingBoxClickListener and starts the user-info request. Each onResume reruns the membership check
 * and the default-tone request. Every request returns a LoadTask kept in a field, and onDestroy
 * cancels all five and empties ringList and pendingNumbers. ringAdapter is never assigned in this
 * class, so it stays null until code outside it sets one.
 */
package com.renverix.commhelper.view.activity.ringtone;

import com.renverix.commhelper.constant.ServerConfig2;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.UserData;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.http.NetUtils;
import com.renverix.commhelper.util.ringtone.MusicPlayWindow;
import com.renverix.commhelper.util.ringtone.nationwide.LoadTask;
import com.renverix.commhelper.util.ringtone.nationwide.NationRingtoneUtil;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.ringtone.adapter.MyRingBoxAdapter;
import com.renverix.commhelper.view.custom.CommonDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的彩铃界面
 */
public class NationwideMyRingBoxActivity extends BaseActivity {
    /**
     * 彩铃列表
     */
    public List<com.cmsc.cmmusic.common.model.ToneInfo2> ringList;

    /**
     * 彩铃列表适配器
     */
    MyRingBoxAdapter ringAdapter;

    ListView listView;
    private View loginLayout;
    private View allMyLayout;
    View guideLayout;
    private ImageView boxGuideImage;
    private ImageView searchGuideImage;
    private ImageView fushImage;
    private Button ringSetButton;
    private Button openBusRingButton;
    ImageView openMiguImage;// 开通彩铃
    ImageView orderRingImage;// 订购彩铃
    ImageView alreadyMiguImage;
    ImageView knowMoreImage;// 了解更多

    /**
     * -1 means no row chosen; the field is public so code outside this class can set it.
     */
    public int selectedPosition = -1;

    // 异步加载任务
    private LoadTask defaultCrbtTask;// 加载默认彩铃
    private LoadTask setDefaultTask;// 设置默认彩铃
    /**
     * Package-private so other classes in this package can store a task here; onDestroy cancels it
     * with the others.
     */
    LoadTask pendingTask;
    private LoadTask userInfoTask;// 查询用户信息任务
    private LoadTask crbtCheckTask;// 查询彩铃开通信息

    /**
     * Public list that onDestroy clears and then sets to null, so it must not be used after the
     * activity is destroyed.
     */
    public List<String> pendingNumbers = new ArrayList<String>();
    /**
     * 用户信息数据
     */
    private UserData userData = UserData.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.nationwidemyringset);

        loginLayout = findViewById(R.id.layout_login);
        allMyLayout = findViewById(R.id.layout_allmy);
        guideLayout = findViewById(R.id.linear_guide);
        boxGuideImage = (ImageView) findViewById(R.id.img_guide_box);
        searchGuideImage = (ImageView) findViewById(R.id.img_guide_search);
        fushImage = (ImageView) findViewById(R.id.fush_ring_iv);
        ringSetButton = (Button) findViewById(R.id.btn_ringset);
        openBusRingButton = (Button) findViewById(R.id.btn_open_busring);
        openMiguImage = (ImageView) findViewById(R.id.ivTipOpenMigu);
        orderRingImage = (ImageView) findViewById(R.id.ivOrderRing);
        alreadyMiguImage = (ImageView) findViewById(R.id.ivTipAlreadyMigu);
        knowMoreImage = (ImageView) findViewById(R.id.ivKnowMore);

        // bind listener
        RingBoxClickListener listener = new RingBoxClickListener();
        orderRingImage.setOnClickListener(listener);
        knowMoreImage.setOnClickListener(listener);
        ringSetButton.setOnClickListener(listener);
        openBusRingButton.setOnClickListener(listener);
        searchGuideImage.setOnClickListener(listener);
        boxGuideImage.setOnClickListener(listener);
        fushImage.setOnClickListener(listener);

        // User info loads once per creation, while membership and default-tone data reload on
        // every onResume.
        loadUserInfo();// 加载用户信息
        listView = (ListView) findViewById(R.id.lv_myringset);
        // Long clicks and plain clicks go to separate listeners, each given this activity.
        listView.setOnItemLongClickListener(new NationwideMyRingBoxItemLongClickListener(
                this));
        listView.setOnItemClickListener(new MyRingBoxItemClickListener(this));
    }

    /**
     * 删除彩铃确认对话框
     */
    void showDeleteDialog(int position) {
        // The dialog is not cancelable, so it closes only through its buttons; the listener
        // receives the list position to delete.
        CommonDialog dialog = new CommonDialog(this);
        dialog.setMessageRes(R.string.is_suredel_tone)
                .setLeftButtonRes(R.string.sure)
                .setLeftButtonResource(R.string.cenal)
                .setDialogListener(
                        new RingBoxDeleteDialogListener(this, position));
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to the screen, so changes made on screens opened from here, such as
        // opening the service or ordering, are fetched again.
        refreshCrbtStatus();
        // The login layout is hidden and the main layout shown unconditionally.
        loginLayout.setVisibility(View.GONE);
        allMyLayout.setVisibility(View.VISIBLE);
        ringSetButton.setVisibility(View.VISIBLE);
    }

    final void refreshCrbtStatus() {
        // The returned task is kept so onDestroy can cancel it; the default-tone request follows
        // right after.
        crbtCheckTask = NationRingtoneUtil.crbtOpenCheck(this, null,
                new MemberCheckCallback(this));

        loadDefaultCrbt();
    }

    final void loadUserInfo() {
        userInfoTask = NationRingtoneUtil.getUserInfo(this,
                new RingBoxStatusCallback(this));

    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisiticUtil.onPause(this);
        // Dismisses the MusicPlayWindow instance whenever the screen leaves the foreground.
        MusicPlayWindow.getInstance(this).dismiss();
    }

    private void loadDefaultCrbt() {
        // Each call overwrites defaultCrbtTask, so after a manual refresh only the latest task is
        // held and cancelled in onDestroy.
        defaultCrbtTask = NationRingtoneUtil.getDefaultCrbt(this, null,
                new CrbtBoxListCallback(this));
    }

    /**
     * The null check is needed because some tasks start only on a user action, such as
     * setDefaultTask, and may never exist.
     */
    private static void cancelTask(LoadTask task) {
        if (task != null) {
            task.cancel(true);
        }
    }

    @Override
    protected void onDestroy() {
        if (ringList != null) {
            ringList.clear();
            ringList = null;
        }
        cancelTask(defaultCrbtTask);
        cancelTask(pendingTask);
        cancelTask(setDefaultTask);
        cancelTask(userInfoTask);
        cancelTask(crbtCheckTask);
        if (pendingNumbers != null) {
            pendingNumbers.clear();
            pendingNumbers = null;
        }
        listView = null;
        super.onDestroy();
    }

    final class RingBoxClickListener implements View.OnClickListener {
        final NationwideMyRingBoxActivity activity = NationwideMyRingBoxActivity.this;

        @Override
        public final void onClick(View view) {
            switch (view.getId()) {
            case R.id.layoutAds:
                NetUtils.openUrl(NationwideMyRingBoxActivity.this,
                        ServerConfig2.address("http://wap.fj.monternet.com/newyear"));
                break;
            case R.id.btn_ringset: {// 设置默认彩铃
                // With no adapter yet, the button does nothing.
                if (ringAdapter != null) {
                    int p = ringAdapter.getSelectedPosition();
                    // A negative selection means no tone was picked: a toast is shown and no
                    // request is sent.
                    if (p < 0) {
                        CommonUtil
                                .showToastInfo(R.string.error_nochange_tonering,
                                        NationwideMyRingBoxActivity.this);
                        return;
                    }

                    // Sends the getToneID() value of the selected tone. The returned task is kept so
                    // onDestroy can cancel it.
                    setDefaultTask = NationRingtoneUtil.setDefaultCrbt(
                            NationwideMyRingBoxActivity.this,
                            ringAdapter.getSong(p).getToneID(),
                            new RingBoxReloadCallback(
                                    NationwideMyRingBoxActivity.this));
                }
            }
                break;
            case R.id.fush_ring_iv: // 刷新
                // Refresh reloads only the default-tone list, not the membership status.
                loadDefaultCrbt();
                break;
            case R.id.img_guide_search:// 搜索引导
                startActivity(new Intent(NationwideMyRingBoxActivity.this,
                        NationwideRingSearchActivity.class));
                break;
            case R.id.btn_open_busring:// 开通彩铃
                startActivity(new Intent(NationwideMyRingBoxActivity.this,
                        Ring_OpenActivity.class));
                break;
            case R.id.ivKnowMore:
                NationRingtoneUtil.openMemberByNet(
                        NationwideMyRingBoxActivity.this, false,
                        new RingBoxRefreshCallback(this));
                break;
            case R.id.ivOrderRing:// 去订购
                startActivity(new Intent(NationwideMyRingBoxActivity.this,
                        NationwideRingBannerActivity.class));
                // finish closes this screen, so leaving the banner screen does not come back here.
                finish();
                break;

            default:
                break;
            }

        }
    }
}
