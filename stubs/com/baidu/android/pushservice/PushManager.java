// Stand-in for Baidu Cloud Push (com.baidu.android.pushservice, not served). The push server can't be reached
// here: each call answers, as the SDK does when offline, with error ERROR_NETWORK in a broadcast to the app's own
// push receiver (FrontiaPushMessageReceiver), action ACTION_RECEIVE, extras EXTRA_METHOD, EXTRA_ERROR_CODE and
// EXTRA_TAGS (the tags a tag call named, all failed).
package com.baidu.android.pushservice;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class PushManager {
    public static final String ACTION_MESSAGE = "com.baidu.android.pushservice.action.MESSAGE";
    public static final String ACTION_RECEIVE = "com.baidu.android.pushservice.action.RECEIVE";
    public static final String ACTION_NOTIFICATION_CLICK = "com.baidu.android.pushservice.action.notification.CLICK";
    public static final String EXTRA_METHOD = "method";
    public static final String EXTRA_ERROR_CODE = "error_msg";
    public static final String EXTRA_TAGS = "tags";
    public static final String EXTRA_MESSAGE = "message_string";
    public static final String EXTRA_CUSTOM_CONTENT = "extra_extra_custom_content";
    public static final String EXTRA_NOTIFICATION_TITLE = "notification_title";
    public static final String EXTRA_NOTIFICATION_CONTENT = "notification_content";
    public static final String METHOD_BIND = "method_bind";
    public static final String METHOD_SET_TAGS = "method_set_tags";
    public static final String METHOD_DEL_TAGS = "method_del_tags";
    public static final String METHOD_LIST_TAGS = "method_listtags";
    /** Network error: the push server did not answer. */
    public static final int ERROR_NETWORK = 10001;

    public static void startWork(Context context, int loginType, String apiKey) {
        answer(context, METHOD_BIND, null);
    }

    public static void listTags(Context context) {
        answer(context, METHOD_LIST_TAGS, null);
    }

    public static void setTags(Context context, List<String> tags) {
        answer(context, METHOD_SET_TAGS, tags);
    }

    public static void delTags(Context context, List<String> tags) {
        answer(context, METHOD_DEL_TAGS, tags);
    }

    private static void answer(Context context, String method, List<String> tags) {
        Intent intent = new Intent(ACTION_RECEIVE);
        intent.setPackage(context.getPackageName());
        intent.putExtra(EXTRA_METHOD, method);
        intent.putExtra(EXTRA_ERROR_CODE, ERROR_NETWORK);
        if (tags != null) {
            intent.putStringArrayListExtra(EXTRA_TAGS, new ArrayList<String>(tags));
        }
        context.sendBroadcast(intent);
    }
}
