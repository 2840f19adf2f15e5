/*
 * Handles the choice of SMS ringtone source. Item 0 records a statistic and opens the app's preset
 * SMS ring list; any other item records a different statistic and starts the system SMS ringtone
 * setting with request code 2. onItemClick does nothing, so the choice takes effect as soon as the
 * item action fires.
 */
package com.renverix.commhelper.view.activity.scene;

import android.content.Context;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.Constant;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.view.custom.CommonDialog;

/**
 * 短信铃声选项的监听器
 * 
 */
final class SmsRingSelectListener implements CommonDialog.OnItemActionListener {

    /**
     * 上下文环境
     */
    private final Context context;

    /**
     * 所属页面
     */
    final CurSceneActivity activity;

    /**
     * 构造函数
     * @param activity 所属页面
     * @param context 上下文环境
     */
    SmsRingSelectListener(CurSceneActivity activity , Context context) {
        this.activity = activity;
        this.context=context;
    }

    /**
     * 点击事件选中的选项处理
     * @param i 选择框选中的索引
     * @param obj 选择框对应的选项集合
     */
    @Override
    public void onItemAction(int i, Object obj) {
        if (i == 0) {
        	StatisiticUtil.functiontSatistics(activity.context, "scene_select_msg_ting_app");
            // The app list is built from Constant.RING_SMS_HNAME and titled with
            // R.string.simring_sz.
            CurSceneActivity.showRingChoiceDialog(activity, context, Constant.RING_SMS_HNAME, R.string.simring_sz, 3, 2);
        } else {
        	StatisiticUtil.functiontSatistics(activity.context, "scene_select_msg_ting_system");
            // Request code 2 tells this result apart from the call ring path, which uses 1.
            activity.startActivityForResult(CommonUtil.setSystemSIMRing(activity), 2);// 系统短信铃声设置
        }
    }

    /**
     * 点击事件集合
     * @param obj 点击事件对应的选项集合
     */
    @Override
    public void onItemClick(Object obj) {

    }

}
