package cn.quaveza.android.mms;

import android.content.Context;

/**
 * The MMS module's application context, set when the app starts.
 */
public final class MmsModule {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
