// Stand-in for the Baidu Frontia push receiver (com.baidu.frontia.api, not served): turns the push service's
// broadcasts (see PushManager) into the callbacks. Declare the subclass in the manifest for the actions
// PushManager.ACTION_RECEIVE, ACTION_MESSAGE and ACTION_NOTIFICATION_CLICK.
package com.baidu.frontia.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.baidu.android.pushservice.PushManager;

import java.util.ArrayList;
import java.util.List;

public abstract class FrontiaPushMessageReceiver extends BroadcastReceiver {

    public abstract void onBind(Context context, int errorCode, String appid, String userId, String channelId,
            String requestId);

    public abstract void onUnbind(Context context, int errorCode, String requestId);

    public abstract void onSetTags(Context context, int errorCode, List<String> successTags, List<String> failTags,
            String requestId);

    public abstract void onDelTags(Context context, int errorCode, List<String> successTags, List<String> failTags,
            String requestId);

    public abstract void onListTags(Context context, int errorCode, List<String> tags, String requestId);

    public abstract void onMessage(Context context, String message, String customContentString);

    public abstract void onNotificationClicked(Context context, String title, String description,
            String customContentString);

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (PushManager.ACTION_MESSAGE.equals(action)) {
            onMessage(context, intent.getStringExtra(PushManager.EXTRA_MESSAGE),
                    intent.getStringExtra(PushManager.EXTRA_CUSTOM_CONTENT));
        } else if (PushManager.ACTION_NOTIFICATION_CLICK.equals(action)) {
            onNotificationClicked(context, intent.getStringExtra(PushManager.EXTRA_NOTIFICATION_TITLE),
                    intent.getStringExtra(PushManager.EXTRA_NOTIFICATION_CONTENT),
                    intent.getStringExtra(PushManager.EXTRA_CUSTOM_CONTENT));
        } else if (PushManager.ACTION_RECEIVE.equals(action)) {
            String method = intent.getStringExtra(PushManager.EXTRA_METHOD);
            int error = intent.getIntExtra(PushManager.EXTRA_ERROR_CODE, 0);
            List<String> tags = intent.getStringArrayListExtra(PushManager.EXTRA_TAGS);
            List<String> none = new ArrayList<String>();
            if (PushManager.METHOD_BIND.equals(method)) {
                onBind(context, error, null, null, null, null);
            } else if (PushManager.METHOD_LIST_TAGS.equals(method)) {
                onListTags(context, error, null, null);
            } else if (PushManager.METHOD_SET_TAGS.equals(method)) {
                onSetTags(context, error, none, tags, null);
            } else if (PushManager.METHOD_DEL_TAGS.equals(method)) {
                onDelTags(context, error, none, tags, null);
            }
        }
    }
}
