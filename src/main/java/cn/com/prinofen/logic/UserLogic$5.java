package cn.com.prinofen.logic;

import android.content.Intent;

import cn.com.prinofen.LogF;
import cn.com.prinofen.network.NetworkManager;
import cn.com.prinofen.protobuf.user.PermissionRequestV5RspArgs;

/**
 * Callback for a permission request. The third parameter holds the native status code despite its
 * name.
 */
class UserLogic$5 implements NetworkManager.OnSocketResponse<PermissionRequestV5RspArgs> {
    final UserLogic this$0;
    private final Intent intent;

    UserLogic$5(UserLogic this$0, Intent intent) {
        this.this$0 = this$0;
        this.intent = intent;
    }

    @Override
    public void onSocketResponse(boolean isServerCode, PermissionRequestV5RspArgs response, int statusCode) {
        LogF.d("tag", "sendOffline.isServerResponse = " + isServerCode + ", nativeStatusCode = " + statusCode);
        // The server code is used whenever the server replied, even when it is not 200. response
        // is read only in that case.
        this.intent.putExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE", isServerCode ? response.getStatusCode() : statusCode);
        this.this$0.mService.sendBroadcast(this.intent);
    }
}
