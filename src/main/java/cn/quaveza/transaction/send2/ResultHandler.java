/*
 * Shows the service's failure toasts. The handler is bound to the main looper, so worker threads
 * can send it messages while the Toast is still made on the main thread.
 */
package cn.quaveza.transaction.send2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

/**
 * Toasts of the transaction service: 1 a send without network, 2 a receive that failed.
 */
final class ResultHandler extends Handler {
    private final Context context;

    ResultHandler(Context service) {
        super(Looper.getMainLooper());
        this.context = service;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                Toast.makeText(context, "没有网络，彩信发送失败！", Toast.LENGTH_LONG).show();
                break;
            case 2:
                Toast.makeText(context, "彩信接收失败！", Toast.LENGTH_LONG).show();
                break;
            // Any other message code is ignored.
            default:
                break;
        }
    }
}
