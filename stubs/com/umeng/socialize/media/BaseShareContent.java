// Stand-in for the Umeng social SDK 4.x (not served): the text a platform shares.
package com.umeng.socialize.media;

public abstract class BaseShareContent {
    private String shareContent;

    public void setShareContent(String content) {
        shareContent = content;
    }

    public String getShareContent() {
        return shareContent;
    }
}
