/*
 * One listener type for two kinds of row, chosen by which constructor set its field. Built with a
 * ToneInfo, it plays a preview when the clicked view is banner_tv_try and asks RingtoneSetAdapter
 * to confirm a download for any other view. Built with a ToneBoxInfo, it opens the box order
 * screen through an implicit intent action, but only when the clicked view is banner_tv_order.
 * ToneInfo is checked first.
 */
package com.renverix.commhelper.view.activity.ringtone.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.ringtone.ToneBoxInfo;
import com.renverix.commhelper.bean.ringtone.ToneInfo;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.ringtone.MusicPlayWindow;

final class ToneClickListener implements View.OnClickListener {
    private Context context;
    private ToneInfo toneInfo;
    private ToneBoxInfo toneBoxInfo;

    public ToneClickListener(Context context, ToneInfo toneInfo) {
        this.context = context;
        this.toneInfo = toneInfo;
    }

    public ToneClickListener(Context context, ToneBoxInfo toneBoxInfo) {
        this.context = context;
        this.toneBoxInfo = toneBoxInfo;
    }

    public final void onClick(View view) {
        if (toneInfo != null) {
            if (view.getId() == R.id.banner_tv_try) {
                String toneName = this.toneInfo.getToneName();
                String tonePreListenAddress = this.toneInfo.getTonePreListenAddress();
				// Without a network connection, an error toast is shown instead of playing.
				if (!CommonUtil.isNetworkAvailable(context)) {
					CommonUtil.showToastInfo(R.string.error_nonet_again, context);
				} else {
					MusicPlayWindow.getInstance(context).play(toneName, tonePreListenAddress);
				}
            } else {
                // The preview address also serves as the download URL.
                String downloadUrl = toneInfo.getTonePreListenAddress();
                String toneName = this.toneInfo.getToneName();
                RingtoneSetAdapter.showDownloadConfirm(this.context, downloadUrl, toneName, toneInfo.getSingerName());
            }

        } else if (toneBoxInfo != null) {
            if (view.getId() == R.id.banner_tv_order) {
                // Resolved by action string alone, so some activity must declare this action, or
                // startActivity throws ActivityNotFoundException.
                Intent intent = new Intent("action_Ring_OrderBoxActivity");
                intent.putExtra("toneBoxInfo", this.toneBoxInfo);
                context.startActivity(intent);
            }

        }
    }
}
