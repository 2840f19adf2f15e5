package cn.com.prinofen.logic;

import android.content.Intent;

import cn.com.prinofen.store.PrinofenContract;

import java.io.File;

/**
 * Runs off the network callback thread to unpack the downloaded emotion zip and publish the
 * result.
 */
class UserLogic$15$1$1 implements Runnable {
    final UserLogic$15$1 this$2;
    private final File zipFile;
    private final File dirFile;
    private final String serverVersion;
    private final String oldPath;

    UserLogic$15$1$1(UserLogic$15$1 outer, File zipFile, File dirFile, String serverVersion, String oldPath) {
        this.this$2 = outer;
        this.zipFile = zipFile;
        this.dirFile = dirFile;
        this.serverVersion = serverVersion;
        this.oldPath = oldPath;
    }

    @Override
    public void run() {
        // Unzips before anything is deleted, so the archive and the previous path are still
        // present while unpacking.
        UserLogic.unZipEmotionFile(this.zipFile, this.dirFile.getAbsolutePath(), this.serverVersion);
        this.zipFile.delete();
        File oldDynamicEmotion = new File(this.oldPath);
        if (oldDynamicEmotion.exists()) {
            oldDynamicEmotion.delete();
        }
        // The broadcast and the message view change notice come last, after the files are in
        // place.
        this.this$2.this$1.this$0.mService.sendBroadcast(new Intent("cn.com.prinofen.logic.UserLogic.ACTION_NEW_DYNAMIC_EMOTION_DOWNLOADED"));
        this.this$2.this$1.this$0.mService.getContentResolver().notifyChange(PrinofenContract.MESSAGE_VIEW_URI, null);
    }
}
