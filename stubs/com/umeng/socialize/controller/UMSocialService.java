// Stand-in for the Umeng social SDK 4.x (not served). openShare shows the share board of the configured platforms;
// the share server can't be reached here, so a pick reports onStart and then onComplete with
// StatusCode.ST_CODE_SDK_NORESPONSE to the registered SnsPostListeners.
package com.umeng.socialize.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.CallbackConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.bean.StatusCode;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.BaseShareContent;

import java.util.ArrayList;
import java.util.List;

public class UMSocialService {
    private final SocializeEntity entity;
    private final SocializeConfig config = new SocializeConfig();
    private final List<CallbackConfig.ICallbackListener> listeners = new ArrayList<CallbackConfig.ICallbackListener>();
    private String shareContent;
    private final List<BaseShareContent> shareMedia = new ArrayList<BaseShareContent>();

    UMSocialService(String descriptor) {
        entity = new SocializeEntity();
    }

    public SocializeConfig getConfig() {
        return config;
    }

    public void setShareContent(String content) {
        shareContent = content;
    }

    public void setShareMedia(BaseShareContent media) {
        shareMedia.add(media);
    }

    public void registerListener(CallbackConfig.ICallbackListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void openShare(Activity activity, boolean forceLogin) {
        final List<SHARE_MEDIA> platforms = config.getPlatforms();
        String[] names = new String[platforms.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = platforms.get(i).name();
        }
        new AlertDialog.Builder(activity).setTitle(shareContent)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        post(platforms.get(which));
                    }
                }).show();
    }

    void post(final SHARE_MEDIA platform) {
        for (CallbackConfig.ICallbackListener l : new ArrayList<CallbackConfig.ICallbackListener>(listeners)) {
            if (l instanceof SocializeListeners.SnsPostListener) {
                final SocializeListeners.SnsPostListener sns = (SocializeListeners.SnsPostListener) l;
                sns.onStart();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        sns.onComplete(platform, StatusCode.ST_CODE_SDK_NORESPONSE, entity);
                    }
                });
            }
        }
    }
}
