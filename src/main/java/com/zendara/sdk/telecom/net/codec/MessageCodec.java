package com.zendara.sdk.telecom.net.codec;

import android.util.Base64;

/** Codes the "message" form field of a boss request and the reply body: UTF-8 text in Base64. */
public final class MessageCodec {
    public static String encode(String text) throws Exception {
        return Base64.encodeToString(text.getBytes("UTF-8"), Base64.NO_WRAP);
    }

    public static String decode(String text) throws Exception {
        return new String(Base64.decode(text.trim(), Base64.DEFAULT), "UTF-8");
    }
}
