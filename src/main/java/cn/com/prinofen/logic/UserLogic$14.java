package cn.com.prinofen.logic;

import android.content.Intent;

import cn.com.prinofen.network.HttpResponse;
import cn.com.prinofen.network.NetworkManager;

/**
 * Forwards the HTTP response code unchanged as the status extra. httpResponse must be non-null.
 */
class UserLogic$14 implements NetworkManager.OnHttpResponse {
    final UserLogic this$0;
    private final Intent intent;

    UserLogic$14(UserLogic this$0, Intent intent) {
        this.this$0 = this$0;
        this.intent = intent;
    }

    @Override
    public void onHttpResponse(HttpResponse httpResponse) {
        this.intent.putExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE", httpResponse.getResponseCode());
        this.this$0.mService.sendBroadcast(this.intent);
    }
}
