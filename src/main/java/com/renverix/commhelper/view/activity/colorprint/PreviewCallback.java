/*
 * Callback for PreviewImageCyActivity's purchase flow. A successful onFinished submits a caiyin
 * setting built from the activity's fields and logs a purchase statistic. onError reports the
 * outcome of that setting and closes the activity on success.
 */
package com.renverix.commhelper.view.activity.colorprint;

import com.melvenia.control.util.ToastUtil;
import com.renverix.commhelper.components.CrsCallbackAdapter;
import com.renverix.commhelper.util.StatisiticUtil;

final class PreviewCallback extends CrsCallbackAdapter {

    final PreviewImageCyActivity activity;

    @Override
    public final void onFinished(boolean success)
    {
        if(success)
        {
            activity.saveHelper.submitCaiyinSetting(activity.profile, activity.pullScreen, activity.scope, activity.targetName, activity.textContent, activity.setNumbers);
            // The statistic key combines target and type. pullScreen chooses pull or self; then
            // CRS type "3" maps to video, "0" or "1" to photo, and anything else to text. For
            // example, pullScreen true with type "1" logs caiyin_buy_photo_pull.
            if(activity.pullScreen)
            {
                if(activity.profile.getCrsType().equals("3"))
                    StatisiticUtil.functiontSatistics(activity, "caiyin_buy_video_pull");
                else
                if(activity.profile.getCrsType().equals("0") || activity.profile.getCrsType().equals("1"))
                    StatisiticUtil.functiontSatistics(activity, "caiyin_buy_photo_pull");
                else
                    StatisiticUtil.functiontSatistics(activity, "caiyin_buy_text_pull");
            } else
            if(activity.profile.getCrsType().equals("3"))
                StatisiticUtil.functiontSatistics(activity, "caiyin_buy_video_self");
            else
            if(activity.profile.getCrsType().equals("0") || activity.profile.getCrsType().equals("1"))
                StatisiticUtil.functiontSatistics(activity, "caiyin_buy_photo_self");
            else
                StatisiticUtil.functiontSatistics(activity, "caiyin_buy_text_self");
        } else
        {
            // On failure no setting is submitted; the only effect is the toast.
            ToastUtil.showLongToast(activity, "登录失败，请重试");
        }
    }

    @Override
    public final void onError(boolean success)
    {
        if(success)
        {
            ToastUtil.showLongToast(activity, "设置成功");
            // The activity closes only on success. On failure it shows a toast and stays open.
            activity.finish();
        } else
        {
            ToastUtil.showLongToast(activity, "设置失败");
        }
    }

    PreviewCallback(PreviewImageCyActivity previewImageCyActivity)
    {
        activity = previewImageCyActivity;
    }
}
