package cn.com.prinofen.logic;

import cn.com.prinofen.LogF;
import cn.com.prinofen.network.NetworkManager;
import cn.com.prinofen.protobuf.pgroup.PGHandleApplicationV5RspArgs;

/**
 * Only logs a fixed debug message. The response and codes are ignored and no broadcast is sent.
 */
class UserLogic$18 implements NetworkManager.OnSocketResponse<PGHandleApplicationV5RspArgs> {
    final UserLogic this$0;

    UserLogic$18(UserLogic userLogic) {
        this.this$0 = userLogic;
    }

    @Override
    public void onSocketResponse(boolean isServerCode, PGHandleApplicationV5RspArgs rspArgs, int nativeStatusCode) {
        LogF.d("devtag", "msg");
    }
}
