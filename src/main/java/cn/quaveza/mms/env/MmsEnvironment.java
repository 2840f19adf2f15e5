package cn.quaveza.mms.env;

import android.content.Context;

import cn.quaveza.network.NetHelper;

/**
 * Before an MMS download: switch to the MMS network (restored when the transaction ends).
 */
public final class MmsEnvironment {
    public static void prepare(Context context) {
        NetHelper.trySwitchWapNetwork(context);
    }
}
