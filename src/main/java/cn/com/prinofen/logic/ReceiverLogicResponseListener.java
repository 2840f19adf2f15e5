/*
 * A socket callback for receive-message-response requests that keeps the ReceiverLogic it was
 * built with. It logs the response's status code, logging null when no response object arrived,
 * and returns early in that case.
 */
package cn.com.prinofen.logic;

import cn.com.prinofen.LogF;
import cn.com.prinofen.network.NetworkManager;
import cn.com.prinofen.protobuf.message.ReceiveMessageResponseRspArgs;

class ReceiverLogicResponseListener
        implements
        NetworkManager.OnSocketResponse<ReceiveMessageResponseRspArgs> {

    final ReceiverLogic logic;

    ReceiverLogicResponseListener(ReceiverLogic logic) {
        this.logic = logic;
    }

    @Override
    public void onSocketResponse(boolean isSuccess,
            ReceiveMessageResponseRspArgs object, int requestId) {
        LogF.d("ReceiverLogic", "receive message response is "
                + (object == null ? null : object.getStatusCode()));
        if (object == null)
            return;
        object.getStatusCode();
    }
};
