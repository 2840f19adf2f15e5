package com.chinamobile.icloud.im.aoe.util;

import com.chinamobile.icloud.im.sync.util.HttpUtils;

public class AOEConfig {
    public static final String AOIDATA = "aoidata";

    /** Device registration goes to the sync server's JSON-RPC endpoint. */
    public static String getPostUrl() {
        return HttpUtils.BASE_URL + HttpUtils.URL_RPC;
    }
}
