/*
 * Robolectric tests of AppDetailActivity, each started with a FunctionInfo under the functionInfo
 * extra. The first test builds a product without setting isOrder and checks that open_online is
 * shown and download is hidden. It then checks that tapping open_online shows the
 * not_enable_echannel toast. The second test marks the product as ordered, with an apkurl on the
 * server named by the commhelper.server system property. It taps download and reads the queued
 * DownloadManager request through the activity's downloadId.
 */
package com.renverix.commhelper.view.activity.group;

import static org.junit.Assert.assertEquals;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.function.FunctionInfo;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.Tap;
import standin.server.StandIns;

/**
 * Enterprise product detail: an unordered colour-ring product offers online ordering, which needs the E channel; an
 * ordered product downloads its own package.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDetailActivityTest {
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Test
    public void unorderedProductCannotBeOrderedWithoutEChannel() {
        // Storage is set to mounted before the activity is built, so its create step and the tap
        // both see mounted storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        FunctionInfo info = new FunctionInfo();
        info.functionId = "3519";
        info.functionName = "集团彩铃";
        // isOrder is left as it is, unlike in the download test.
        info.productcode = "3519";
        AppDetailActivity detail = Robolectric.buildActivity(AppDetailActivity.class,
                new Intent().putExtra("functionInfo", info)).setup().get();
        View open = detail.findViewById(R.id.open_online);
        assertEquals(View.VISIBLE, open.getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.download).getVisibility());
        Tap.on(open);
        assertEquals(detail.getString(R.string.not_enable_echannel), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tappingDownloadQueuesTheProductPackage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        FunctionInfo info = new FunctionInfo();
        info.functionId = "3401";
        info.functionName = "企业通讯录";
        info.isOrder = true;
        // The queued request's URI must equal this string exactly.
        info.apkurl = "http://" + System.getProperty("commhelper.server") + "/apps/A01.apk";
        ActivityController<AppDetailActivity> controller = Robolectric.buildActivity(AppDetailActivity.class,
                new Intent().putExtra("functionInfo", info)).setup();
        AppDetailActivity detail = controller.get();
        Tap.on(detail.findViewById(R.id.download));
        DownloadManager downloads = (DownloadManager) detail.getSystemService(Context.DOWNLOAD_SERVICE);
        // The activity's downloadId is looked up in the shadow download manager to get the request
        // it queued.
        ShadowDownloadManager.ShadowRequest queued = Shadows.shadowOf(Shadows.shadowOf(downloads).getRequest(detail.downloadId));
        // Only the tail from the last "/Download/" is compared, so the storage root in front does
        // not matter. For example, ".../Download/企业通讯录.apk" becomes "/Download/企业通讯录.apk", which
        // is the function name plus ".apk".
        assertEquals("/" + Environment.DIRECTORY_DOWNLOADS + "/企业通讯录.apk", queued.getDestination().getPath()
                .substring(queued.getDestination().getPath().lastIndexOf("/" + Environment.DIRECTORY_DOWNLOADS + "/")));
        assertEquals(info.apkurl, queued.getUri().toString());
        // Destroying the controller runs the activity's destroy steps after the download was
        // queued.
        controller.destroy();
    }
}
