package cn.com.prinofen.logic;

import android.content.Intent;

import cn.com.prinofen.network.NetworkManager;
import cn.com.prinofen.protobuf.user.PermissionResponseV5RspArgs;

/**
 * Callback for a permission response request. It always broadcasts the intent.
 */
class UserLogic$4 implements NetworkManager.OnSocketResponse<PermissionResponseV5RspArgs> {
    final UserLogic this$0;
    private final Intent intent;

    UserLogic$4(UserLogic this$0, Intent intent) {
        this.this$0 = this$0;
        this.intent = intent;
    }

    @Override
    public void onSocketResponse(boolean serverResponse, PermissionResponseV5RspArgs rspArgs, int nativeStatusCode) {
        // Status 200 is added only on a server 200. Otherwise the intent goes out with whatever
        // extras it already carried.
        if (serverResponse && rspArgs != null && 200 == rspArgs.getStatusCode()) {
            this.intent.putExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE", 200);
        }
        this.this$0.mService.sendBroadcast(this.intent);
    }
}
