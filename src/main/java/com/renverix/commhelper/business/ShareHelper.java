/*
 * Builds and configures a Umeng social share service, obtained under the descriptor
 * "com.umeng.share", and returns it. The first overload assembles its text from Umeng online
 * config parameters, falling back to a string resource and a built-in link text. The second uses
 * the caller's text or a different resource. Both apply the text to the service and to WeChat,
 * WeChat-circle and Tencent media, and both limit and order the offered platforms to SINA,
 * TENCENT, WEIXIN and WEIXIN_CIRCLE. Both also register WeChat support, record a share click and
 * return the configured service.
 */
package com.renverix.commhelper.business;

import android.content.Context;
import android.text.TextUtils;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.CommonUtil;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.media.CircleShareContent;
import com.umeng.socialize.media.TencentWbShareContent;
import com.umeng.socialize.media.WeiXinShareContent;

public final class ShareHelper
{
    public static UMSocialService createShareService(Context context)
    {
        UMSocialService mController = UMServiceFactory.getUMSocialService(
                "com.umeng.share", com.umeng.socialize.controller.RequestType.SOCIAL);
        // TextUtils.isEmpty is true for both null and "", so a missing or blank online parameter
        // falls back to the bundled string resource.
        String shareContent = MobclickAgent.getConfigParams(context, "share_content");
        if(TextUtils.isEmpty(shareContent))
        {
            shareContent = CommonUtil.getTextResIdToStr(R.string.share_content);
        }
        
        // There are two link texts here. shareDownload is appended for the WeChat and circle text,
        // while shareDownloadDel goes into the general and TENCENT text.
        String shareDownload = MobclickAgent.getConfigParams(context, "share_download_url");
        String shareDownloadDel = MobclickAgent.getConfigParams(context, "share_download_del_url");
        
        System.out.println("sharelog " + shareDownload);
        
        if(TextUtils.isEmpty(shareDownload)) {
            shareDownload = "安卓：http://mm.10086.cn/download/android/300002650287  苹果：https://itunes.apple.com/cn/app/he-tong-xun-zhu-shou/id844881711。";
        }
        
        if(TextUtils.isEmpty(shareDownloadDel)) {
            shareDownloadDel = "安卓：http://mm.10086.cn/download/android/300002650287  苹果：https://itunes.apple.com/cn/app/he-tong-xun-zhu-shou/id844881711。";
        }
        
        // This line must come before the += below, which reassigns shareContent. With content "A",
        // download "B" and del "C", the result is shareContentAll "AC" and shareContent "AB".
        // Swapping the two lines would give "ABC".
        String shareContentAll = shareContent + shareDownloadDel;
        
        //微信内容
        shareContent+= (shareDownload);
        
        mController.setShareContent(shareContentAll);
        
        WeiXinShareContent weixinContent =  new WeiXinShareContent();
        weixinContent.setShareContent(shareContent);
        mController.setShareMedia(weixinContent);
        
        CircleShareContent weixincircle = new CircleShareContent();
        weixincircle.setShareContent(shareContent);
        mController.setShareMedia(weixincircle);
        
        TencentWbShareContent tencent = new TencentWbShareContent();
        // The Tencent medium gets the general text with the del links, not the WeChat variant.
        tencent.setShareContent(shareContentAll);
        mController.setShareMedia(tencent);
        
        // The same general text is set again after the per-platform media are attached.
        mController.setShareContent(shareContentAll);
        // Five platforms are removed, then setPlatforms names the four to offer, and
        // setPlatformOrder fixes the order they are shown in.
        mController.getConfig().removePlatform(SHARE_MEDIA.SMS,SHARE_MEDIA.DOUBAN,SHARE_MEDIA.QZONE,SHARE_MEDIA.EMAIL,SHARE_MEDIA.RENREN);
        mController.getConfig().setPlatforms(SHARE_MEDIA.SINA,SHARE_MEDIA.TENCENT,SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE);
        mController.getConfig().setPlatformOrder(SHARE_MEDIA.SINA,SHARE_MEDIA.TENCENT,SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE);
        
        // The WeChat title is the full WeChat text, content plus download links, so the title and
        // the body match.
        mController.getConfig().supportWXPlatform(context,"YOUR_WECHAT_APP_ID", "http://t.cn/8FuB6uH")
                .setWXTitle(shareContent);
             
        mController.getConfig().supportWXCirclePlatform(context,"YOUR_WECHAT_APP_ID","http://t.cn/8FuB6uH")
                .setCircleTitle(shareContent);
        
        // The click is counted each time a service is built, not when a share actually completes.
        ClickStatistics.getInstance().clickShare();
        return mController;
    }
    
    /**
     * shareurl becomes the whole share text rather than being appended as a link. Null or empty
     * falls back to share_content1. Every platform and both WeChat titles get the same string.
     */
    public static UMSocialService createShareService(Context context,String shareurl)
    {
        UMSocialService mController = UMServiceFactory.getUMSocialService(
                "com.umeng.share", com.umeng.socialize.controller.RequestType.SOCIAL);
        String shareContent = shareurl;
        if(TextUtils.isEmpty(shareContent))
        {
            shareContent = CommonUtil.getTextResIdToStr(R.string.share_content1);
        }
        
        mController.setShareContent(shareContent);
        
        WeiXinShareContent weixinContent =  new WeiXinShareContent();
        weixinContent.setShareContent(shareContent);
        mController.setShareMedia(weixinContent);
        
        CircleShareContent weixincircle = new CircleShareContent();
        weixincircle.setShareContent(shareContent);
        mController.setShareMedia(weixincircle);
        
        TencentWbShareContent tencent = new TencentWbShareContent();
        tencent.setShareContent(shareContent);
        mController.setShareMedia(tencent);
        
        mController.setShareContent(shareContent);
        mController.getConfig().removePlatform(SHARE_MEDIA.SMS,SHARE_MEDIA.DOUBAN,SHARE_MEDIA.QZONE,SHARE_MEDIA.EMAIL,SHARE_MEDIA.RENREN);
        mController.getConfig().setPlatforms(SHARE_MEDIA.SINA,SHARE_MEDIA.TENCENT,SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE);
        mController.getConfig().setPlatformOrder(SHARE_MEDIA.SINA,SHARE_MEDIA.TENCENT,SHARE_MEDIA.WEIXIN,SHARE_MEDIA.WEIXIN_CIRCLE);
        
        mController.getConfig().supportWXPlatform(context,"YOUR_WECHAT_APP_ID", "http://t.cn/8FuB6uH")
                .setWXTitle(shareContent);
             
        mController.getConfig().supportWXCirclePlatform(context,"YOUR_WECHAT_APP_ID","http://t.cn/8FuB6uH")
                .setCircleTitle(shareContent);
        
        // As in the other overload, building the service counts as a share click.
        ClickStatistics.getInstance().clickShare();
        return mController;
    }

}
