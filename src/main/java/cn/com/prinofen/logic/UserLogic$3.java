package cn.com.prinofen.logic;

import cn.com.prinofen.network.NetworkManager;
import cn.com.prinofen.protobuf.user.SetContactInfoV5RspArgs;

/**
 * Ignores the set-contact-info response entirely: no database change and no broadcast.
 */
class UserLogic$3 implements NetworkManager.OnSocketResponse<SetContactInfoV5RspArgs> {
    final UserLogic this$0;

    UserLogic$3(UserLogic this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onSocketResponse(boolean serverResponse, SetContactInfoV5RspArgs contactInfoV5RspArgs, int nativeStatusCode) {
    }
}
