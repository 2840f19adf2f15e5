package cn.com.prinofen.logic;

import android.content.Intent;

import cn.com.prinofen.network.NetworkManager;
import cn.com.prinofen.protobuf.pgroup.PGHandleInviteJoinGroupV5RspArgs;

/**
 * Callback for handling a group join invitation. Reports the result through the shared status
 * action.
 */
class UserLogic$16 implements NetworkManager.OnSocketResponse<PGHandleInviteJoinGroupV5RspArgs> {
    final UserLogic this$0;
    private final Intent intent;

    UserLogic$16(UserLogic this$0, Intent intent) {
        this.this$0 = this$0;
        this.intent = intent;
    }

    @Override
    public void onSocketResponse(boolean isServerCode, PGHandleInviteJoinGroupV5RspArgs rspArgs, int nativeStatusCode) {
        this.intent.setAction("cn.com.prinofen.logic.BaseLogic.ACTION_HANDLE_STATUS_COE");
        // Receivers use the server-code flag and the response class simple name to tell which
        // request and which kind of code this is.
        this.intent.putExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_IS_SERVER_CODE", isServerCode);
        this.intent.putExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE",
                isServerCode ? rspArgs.getStatusCode() : nativeStatusCode);
        this.intent.putExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_RSPARG_CLASS_SIMPLENAME",
                PGHandleInviteJoinGroupV5RspArgs.class.getSimpleName());
        this.this$0.mService.sendBroadcast(this.intent);
    }
}
