/*
 * Gives FragmentActivity screens the same base behavior as BaseActivity: ActivityStack
 * registration, no title bar, statistics on resume and pause, and the same back handling. Unlike
 * BaseActivity, only a direct TabHostActivity parent is recorded, so back sends the app to the
 * home screen only for screens hosted directly in the tab host.
 */
package com.renverix.commhelper.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;

import com.renverix.commhelper.business.VoiceInputManager;
import com.renverix.commhelper.components.ActivityStack;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.util.ringtone.MusicPlayWindow;

/**
 *  所有依赖FragmentActivity的Activity的基类，增加了一些公共的方法，增加界面加载统计。
 *  
 *  如果Activity继承于Activity的话建议使用BaseActivity来实现界面加载统计
 */
public class BaseFragmentActivity extends FragmentActivity implements View.OnClickListener, BusinessHttp.ResultCallback {

    /**
     * 父窗口，TabActivity
     */
    private TabHostActivity tabHostActivity;

    /**
     * 父窗口，InfomationCenterActivity
     */
    private InfomationCenterActivity infomationCenterActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityStack.getInstance();
        ActivityStack.addActivity(this);
        //去除TitleBar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //获取父窗口，目前发现有两种父窗口，一种是TabActivity，第二种是InfomationCenterActivity(ActivityGroup)
        Activity parent = getParent();
        if (null != parent && parent instanceof TabHostActivity) {
            tabHostActivity = (TabHostActivity) getParent();
        }
    }

    /**
     * Empty HTTP callbacks that subclasses override as needed.
     */
    @Override
    public void onPreExecute(BusinessRequest request) {

    }

    @Override
    public void onSuccess(BusinessRequest request, Object data) {

    }

    @Override
    public void onError(BusinessRequest request, Object data) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        StatisiticUtil.onResume(this);
    }

    /**
     * 模板方法
     */
    @Override
    public void onClick(View view) {
        //subClass implements
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisiticUtil.onPause(this);
        // Pausing always closes the music play window, so it never outlives the screen that showed
        // it.
        MusicPlayWindow.getInstance(this).dismiss();
    }

    @Override
    public void onBackPressed() {
        MusicPlayWindow musicPlayWindow = MusicPlayWindow.getInstance(this);
        //如果存在音乐播放窗口，先不关闭当前界面，先关闭音乐播放窗口。
        if (!musicPlayWindow.isShowing()) {
            // infomationCenterActivity is never assigned in this class, so this choice depends on
            // tabHostActivity alone.
            if ((null == tabHostActivity) && (null == infomationCenterActivity)) {
                finish();
            } else {
                try {
                    VoiceInputManager.getInstance().release();
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    startActivity(intent);
                } catch (Exception e) {
                    //关闭所有Activity，直接退出APP
                    super.onBackPressed();
                    e.printStackTrace();
                }
            }
        }
        musicPlayWindow.dismiss();
    }
}
