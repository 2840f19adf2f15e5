// Stand-in for the Umeng social SDK 4.x (not served): the WeChat / moments share settings.
package com.umeng.socialize.weixin.controller;

public class UMWXHandler {
    private String title;

    public void setWXTitle(String title) {
        this.title = title;
    }

    public void setCircleTitle(String title) {
        this.title = title;
    }
}
