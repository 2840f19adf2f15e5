package cn.com.prinofen.logic;

import android.content.Intent;

import cn.com.prinofen.LogF;
import cn.com.prinofen.network.HttpResponse;
import cn.com.prinofen.network.NetworkManager;
import cn.com.prinofen.store.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Handles the emotion zip download. It saves the bytes to app storage and hands unpacking to a
 * background thread.
 */
class UserLogic$15$1 implements NetworkManager.OnHttpResponse {
    final UserLogic$15 this$1;
    private final String serverZipFileName;
    private final String serverVersion;
    private final String oldPath;

    UserLogic$15$1(UserLogic$15 outer, String serverZipFileName, String serverVersion, String oldPath) {
        this.this$1 = outer;
        this.serverZipFileName = serverZipFileName;
        this.serverVersion = serverVersion;
        this.oldPath = oldPath;
    }

    @Override
    public void onHttpResponse(HttpResponse response) {
        try {
            if (response != null && 200 == response.getResponseCode()) {
                byte[] buff = response.getBytes();
                if (buff != null && buff.length > 0) {
                    FileOutputStream out = null;
                    try {
                        // Mode 2 is Context.MODE_WORLD_WRITEABLE.
                        out = this.this$1.this$0.mService.openFileOutput(this.serverZipFileName, 2);
                        out.write(buff, 0, buff.length);
                        // The version is stored only after write returns. A failed write throws
                        // first and leaves the old version, so the next check downloads again.
                        Config.User.putString("DYNAMIC_EMOTION_VERSION", this.serverVersion);
                    } finally {
                        // Closes the stream even when write throws, before the IOException reaches
                        // the outer catch.
                        if (out != null) {
                            out.close();
                        }
                    }
                }
                File fileDir = this.this$1.this$0.mService.getFilesDir();
                File zipFile = new File(fileDir, this.serverZipFileName);
                // This runs even when buff was null or empty, so an existing file with the same
                // name is still unpacked.
                if (zipFile.exists()) {
                    new Thread(new UserLogic$15$1$1(this, zipFile, fileDir, this.serverVersion, this.oldPath)).start();
                }
            } else {
                this.this$1.this$0.mService.sendBroadcast(new Intent("cn.com.prinofen.logic.UserLogic.ACTION_NEW_DYNAMIC_EMOTION_DOWNLOADED_FAULT"));
            }
        } catch (IOException e) {
            e.printStackTrace();
            LogF.d("UserLogic", "download fault,exception message:" + e.getMessage());
            // Clears isDownloading only on IOException; the non-200 branch above leaves it as is.
            this.this$1.this$0.isDownloading = false;
            this.this$1.this$0.mService.sendBroadcast(new Intent("cn.com.prinofen.logic.UserLogic.ACTION_NEW_DYNAMIC_EMOTION_DOWNLOADED_FAULT"));
        }
    }
}
