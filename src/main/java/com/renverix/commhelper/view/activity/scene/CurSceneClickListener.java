/*
 * Routes clicks on the current-scene page to CurSceneActivity, where each view id leads either to
 * a static helper on the activity or to a new screen. Two entries check a flag in the activity's
 * userData first. When the flag is set they open a separate activity; otherwise they fall back to
 * the same helper the other path uses. The listener holds only the owning activity and reads its
 * context and userData when a click arrives.
 */
package com.renverix.commhelper.view.activity.scene;

import android.content.Intent;
import android.view.View;

import com.renverix.commhelper.R;
import com.renverix.commhelper.view.activity.colorprint.BoxCyActivity;
import com.renverix.commhelper.view.activity.ringtone.RingToneActivity;

/**
 * 页面元素的事件监听处理类。
 * 
 */
final class CurSceneClickListener implements View.OnClickListener {

    /**
     * 所属页面
     */
    final CurSceneActivity activity;

    /**
     * 构造函数
     * @param activity 所属页面
     */
    CurSceneClickListener(CurSceneActivity activity) {
        this.activity = activity;
    }

    /**
     * 点击事件的实现方法
     * @param view 点击事件触发的View
     */
    @Override
    public final void onClick(final View view) {
        switch (view.getId()) {
        case R.id.tv_modelcyContext://色彩打印
            // When userData allows printing, the colour print screen opens; otherwise onPrintClick
            // runs, the same call layout_modelcy makes.
            if(activity.userData.isOpenPrint()){
            	Intent in =new Intent(activity.context,BoxCyActivity.class);
            	activity.startActivity(in);
            }else{
            	CurSceneActivity.onPrintClick(activity);
            }
            break;
        case R.id.tv_modelringContext://铃声风格
        	 CurSceneActivity.onRingClick(activity);
        	break;
        case R.id.layout_secnemodel://保存
            // The scene is saved before the scene choice dialog is shown.
            activity.saveSceneMode();
            CurSceneActivity.showSceneChoiceDialog(activity);
        	break;
        case R.id.layout_incomingring://来电铃声
        	CurSceneActivity.showCallRingDialog(activity, activity.context);
        	break;
        // Tapping the call ring's text plays it, while layout_incomingring opens the picker
        // dialog; the SMS pair below is split the same way.
        case R.id.tv_incomingringContext:
            CurSceneActivity.playCallRing(activity);
        	break;
        case R.id.layout_notering://短信铃声
            CurSceneActivity.showSmsRingDialog(activity, activity.context);
        	break;
        case R.id.tv_noteringContext:
            CurSceneActivity.playSmsRing(activity);
        	break;
        case R.id.layout_modelring://铃声选择
            if(activity.userData.isOpenRingTone()) {
               Intent in =new Intent(activity.context,RingToneActivity.class);
            	activity.startActivity(in);
            }else{
            	 CurSceneActivity.onRingClick(activity);
            }
        	break;
        case R.id.layout_modelcy://色彩打印
        		CurSceneActivity.onPrintClick(activity);
        	break;
        // Ids not listed here are ignored.
        default:break;
        }
    }
}
