/*
 * The base Activity for the app's screens. On create, it registers the activity with
 * ActivityStack, removes the title bar and records a hosting TabHostActivity or
 * InfomationCenterActivity. Resume and pause are reported to StatisiticUtil, and pause also closes
 * the music play window. Back either closes that window, finishes a standalone screen, or sends a
 * hosted screen to the home screen. Subclasses override the empty click and HTTP callbacks.
 */
package com.renverix.commhelper.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.renverix.commhelper.R;
import com.renverix.commhelper.business.VoiceInputManager;
import com.renverix.commhelper.components.ActivityStack;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.util.ringtone.MusicPlayWindow;
import com.renverix.commhelper.view.custom.CommonDialog;

/**
 *  所有Activity的基类，增加了一些公共的方法，增加界面加载统计。
 *  
 *  如果Activity依赖FragmentActivity的话建议使用BaseFragmentActivity来实现界面加载统计
 */
public class BaseActivity extends Activity implements View.OnClickListener, BusinessHttp.ResultCallback {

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
        // When nested in InfomationCenterActivity, the tab host is taken from that activity's
        // parent, so both parent fields end up set.
        if (null != parent && parent instanceof InfomationCenterActivity) {
            infomationCenterActivity = (InfomationCenterActivity) getParent();
            //InfomationCenterActivity的父窗口肯定是TabActivity
            tabHostActivity = (TabHostActivity) infomationCenterActivity.getParent();
        }
    }

    /**
     * Created lazily with the first context passed in, then reused; each call only replaces the
     * title, message and right button.
     */
    CommonDialog dialog;

    public final void showConfirmDialog(Context cxt, String title, String content) {
        if (null == dialog) {
            dialog = new CommonDialog(cxt);
        }
        dialog.setTitleText(title);
        dialog.setMessage(content);
        // The right button uses the "sure" string, and its listener dismisses the dialog.
        dialog.setRightButtonRes(R.string.sure).setRightButtonListener(new DismissDialogListener(this));
        dialog.show();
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

    /**
     * @return 父窗口，tabHostActivity
     */
    public final TabHostActivity getTabHostActivity() {
        return tabHostActivity;
    }

    /**
     * @return 父窗口，infomationCenterActivity
     */
    public final InfomationCenterActivity getInfomationCenterActivity() {
        return infomationCenterActivity;
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatisiticUtil.onPause(this);
        MusicPlayWindow.getInstance(this).dismiss();
    }

    @Override
    public void onBackPressed() {
        MusicPlayWindow musicPlayWindow = MusicPlayWindow.getInstance(this);
        //如果存在音乐播放窗口，先不关闭当前界面，先关闭音乐播放窗口。
        if (!musicPlayWindow.isShowing()) {
            if ((null == tabHostActivity) && (null == infomationCenterActivity)) {
                finish();
            } else {
                try {
                    VoiceInputManager.getInstance().release();
                    Intent i = new Intent(Intent.ACTION_MAIN);
                    i.addCategory(Intent.CATEGORY_HOME);
                    startActivity(i);
                } catch (Exception e) {
                    //关闭所有Activity，直接退出APP
                    super.onBackPressed();
                    e.printStackTrace();
                }
            }
        }
        // Runs on every back press, whichever branch was taken above.
        musicPlayWindow.dismiss();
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
}
