// Stand-in for the Umeng social SDK 4.x (not served): the share platforms.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    SINA, TENCENT, WEIXIN, WEIXIN_CIRCLE, QZONE, RENREN, DOUBAN, SMS, EMAIL
}
