package cn.com.prinofen.util;

import android.content.Context;
import android.os.PowerManager;

/** Holds a partial wake lock from construction until releaseWakeLock. */
public class WakeLockUtil {
    private final PowerManager.WakeLock mWakeLock;

    public WakeLockUtil(Context context, String tag) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        mWakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, tag);
        mWakeLock.setReferenceCounted(false);
        mWakeLock.acquire();
    }

    public void releaseWakeLock() {
        if (mWakeLock.isHeld()) {
            mWakeLock.release();
        }
    }
}
