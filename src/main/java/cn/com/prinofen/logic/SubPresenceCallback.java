/*
 * Receives the reply to a presence subscription and only logs it when the call succeeded with
 * status 200; nothing is stored or broadcast.
 */
package cn.com.prinofen.logic;

import cn.com.prinofen.LogF;
import cn.com.prinofen.network.NetworkManager;
import cn.com.prinofen.protobuf.user.SUBPresenceV5RspArgs;

class SubPresenceCallback implements NetworkManager.OnSocketResponse<SUBPresenceV5RspArgs> {
    final UserLogic userLogic;

    SubPresenceCallback(UserLogic userLogic) {
        this.userLogic = userLogic;
    }

    @Override
    public void onSocketResponse(boolean status, SUBPresenceV5RspArgs args, int cmdId) {
        if (status && 200 == args.getStatusCode()) {
            // This line is reached only when status is true, so the message always appends the
            // args object, never cmdId.
            StringBuilder message = new StringBuilder("subPresence.StatusCode = ").append(!status ? Integer.valueOf(cmdId) : args);
            LogF.d("UserLogic", message.toString());
        }
    }
}
