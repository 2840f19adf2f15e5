package cn.com.prinofen.logic;

import android.content.Intent;

import cn.com.prinofen.LogF;
import cn.com.prinofen.network.HttpRequest;
import cn.com.prinofen.network.HttpResponse;
import cn.com.prinofen.network.NetworkManager;
import cn.com.prinofen.protocol.http.DynamicEmotionParser;
import cn.com.prinofen.store.Config;

/**
 * Handles the dynamic emotion metadata response. It fetches the zip only when the server version
 * differs from the stored one.
 */
class UserLogic$15 implements NetworkManager.OnHttpResponse {
    final UserLogic this$0;
    private final String oldPath;

    UserLogic$15(UserLogic this$0, String oldPath) {
        this.this$0 = this$0;
        this.oldPath = oldPath;
    }

    @Override
    public void onHttpResponse(HttpResponse httpResponse) {
        LogF.d("dynamic_tag", "doDownloadDynamicEmotion response code " + httpResponse.getResponseCode());
        if (200 == httpResponse.getResponseCode()) {
            byte[] data = httpResponse.getBytes();
            DynamicEmotionParser parser = new DynamicEmotionParser();
            parser.parse(data);
            String version = parser.getVersion();
            // For example, version "12" gives dynamic_emotion12.zip in the app files directory.
            String serverZipFileName = "dynamic_emotion" + version + ".zip";
            // parser.getVersion() must be non-null here. The stored version is written by the
            // download callback only after the zip is saved.
            if (!version.equals(Config.User.getString("DYNAMIC_EMOTION_VERSION", ""))) {
                HttpRequest request = new HttpRequest(parser.getData_url(), HttpRequest.GET,
                        new UserLogic$15$1(this, serverZipFileName, version, this.oldPath));
                this.this$0.mService.sendHttpRequest(request);
            }
            // When versions match, this returns without a broadcast and without clearing
            // isDownloading.
            return;
        }
        this.this$0.isDownloading = false;
        this.this$0.mService.sendBroadcast(new Intent("cn.com.prinofen.logic.UserLogic.ACTION_NEW_DYNAMIC_EMOTION_DOWNLOADED_FAULT"));
    }
}
