package cn.com.prinofen.logic;

import android.content.ContentValues;

import cn.com.prinofen.network.NetworkManager;
import cn.com.prinofen.protobuf.pgroup.ApproveInviteJoinV5RspArgs;

/**
 * Builds a ContentValues and nothing more. The response is not read and no broadcast is sent.
 */
class UserLogic$17 implements NetworkManager.OnSocketResponse<ApproveInviteJoinV5RspArgs> {
    final UserLogic this$0;

    UserLogic$17(UserLogic userLogic) {
        this.this$0 = userLogic;
    }

    @Override
    public void onSocketResponse(boolean isServerCode, ApproveInviteJoinV5RspArgs rspArgs, int nativeStatusCode) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("fdsf", "fdsfds");
    }
}
