// Stand-in for the Umeng social SDK 4.x (not served): which platforms the share board offers, and in what order.
package com.umeng.socialize.bean;

import android.content.Context;

import com.umeng.socialize.controller.UMSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SocializeConfig {
    private final List<SHARE_MEDIA> platforms = new ArrayList<SHARE_MEDIA>(Arrays.asList(SHARE_MEDIA.values()));

    public List<SHARE_MEDIA> getPlatforms() {
        return new ArrayList<SHARE_MEDIA>(platforms);
    }

    public void removePlatform(SHARE_MEDIA... media) {
        platforms.removeAll(Arrays.asList(media));
    }

    public void setPlatforms(SHARE_MEDIA... media) {
        for (SHARE_MEDIA m : media) {
            if (!platforms.contains(m)) {
                platforms.add(m);
            }
        }
    }

    /** The named platforms come first, in the given order; the others follow. */
    public void setPlatformOrder(SHARE_MEDIA... media) {
        List<SHARE_MEDIA> ordered = new ArrayList<SHARE_MEDIA>();
        for (SHARE_MEDIA m : media) {
            if (platforms.contains(m) && !ordered.contains(m)) {
                ordered.add(m);
            }
        }
        platforms.removeAll(ordered);
        platforms.addAll(0, ordered);
    }

    public UMWXHandler supportWXPlatform(Context context, String appId, String contentUrl) {
        return new UMWXHandler();
    }

    public UMWXHandler supportWXCirclePlatform(Context context, String appId, String contentUrl) {
        return new UMWXHandler();
    }

    /** No SSO login platform is configured (the tree sets none), so no result is an SSO one. */
    public UMSsoHandler getSsoHandler(int requestCode) {
        return null;
    }
}
