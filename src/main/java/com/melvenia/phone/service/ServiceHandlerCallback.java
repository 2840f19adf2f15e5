package com.melvenia.phone.service;

import android.os.Handler;
import android.os.Message;

import com.melvenia.control.util.PrintLog;
import com.melvenia.phone.CallCaiXiangPresenter;

/**
 * Handles the service handler's messages. 4097 from TimeoutTask removes the window and threads and
 * clears isClosed, so a later broadcast can show the window again. 4098 from InstalledAppChecker
 * replaces an existing window with a new one for the same number and does nothing if the window is
 * already gone. Returning false passes each message on to the Handler's own handleMessage.
 */
final class ServiceHandlerCallback implements Handler.Callback {

    final PhoneStartService service;

    ServiceHandlerCallback(PhoneStartService service) {
        this.service = service;
    }

    @Override
    public final boolean handleMessage(Message message) {
        switch (message.what) {
            case 4097: // 60秒超时，关闭界面
                PrintLog.i("LXJ", "开始执行60s挂断了");
                PhoneStartService.stopCallScreen();
                PhoneStartService.isClosed = false;
                break;
            case 4098: // 刷新显示彩像
                // The null check covers a hang-up during the checker's five-second wait that came
                // after the message was posted.
                if (PhoneStartService.callScreen != null) {
                    PhoneStartService.callScreen.reset();
                    Object isCalling = message.obj;
                    service.settingBiz.getMode();
                    PhoneStartService.callScreen = new CallCaiXiangPresenter(PhoneStartService.incomingNumber,
                                                                             service);
                    PhoneStartService.callScreen.addToWindow();
                }
                break;
            default:
                break;
        }
        return false;
    }

}
