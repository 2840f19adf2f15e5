package com.renverix.commhelper.view.activity.colorprint;

import android.app.Activity;
import android.content.Intent;

import com.renverix.commhelper.components.CrsCallbackAdapter;
import com.renverix.commhelper.view.custom.ToastUtil2;

final class ImageCyDeleteCallback extends CrsCallbackAdapter{
    final ImageCyCustomActivity activity;

    ImageCyDeleteCallback(ImageCyCustomActivity imageCyCustomActivity)
    {
        activity = imageCyCustomActivity;
    }

    /**
     * On success it returns RESULT_OK with key_del_cy_result set to 100, then closes. On
     * failure it only shows a toast and stays open.
     */
    @Override
    public final void onStatusChanged(int state, boolean success)
    {
        if(success)
        {
            ToastUtil2.showLong("删除成功");
            Intent intent = new Intent();
            intent.putExtra("key_del_cy_result", 100);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        } else
        {
            ToastUtil2.showLong("删除失败");
        }
    }
}
