/*
 * Exercises the caller-display flow end to end against servers that StandIns starts once for the
 * class. After sign-in the personal list must be empty; an image is then saved from the preview
 * screen, after which the list must hold one entry. The saved entry is then read back through
 * CaiYinManager, along with its local showing record. The paid flag is set just before the save
 * and reset after each test, so every test starts unpaid.
 */
package com.melvenia.control.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;

import com.melvenia.control.bean.CRSInfo;
import com.melvenia.control.bean.CRSProfile;
import com.melvenia.control.biz.CaiYinMarketBiz;
import com.melvenia.control.util.client.ResultUtil;
import com.renverix.commhelper.R;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.view.activity.colorprint.ColorPrintMyActivity;
import com.renverix.commhelper.view.activity.colorprint.PreviewImageCyActivity;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import standin.SignIn;
import standin.Tap;
import standin.server.StandIns;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.renverix.commhelper.util.PhoneInfoUtils")
public class CaiYinManagerTest {
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @After
    public void unpaid() {
        // The paid flag is static server state, so it is reset here for the following tests.
        StandIns.setPaid(false);
    }

    /** Opens 我的彩印 (which signs in to the caller-display service first) and waits for its list. */
    private static ListView myColorPrint() throws Exception {
        ListView list = Robolectric.buildActivity(ColorPrintMyActivity.class).setup().get().findViewById(R.id.listView);
        AtomicBoolean loaded = new AtomicBoolean();
        list.getAdapter().registerDataSetObserver(new DataSetObserver() {
            public void onChanged() {
                loaded.set(true);
            }
        });
        // Tap.until returns once the adapter has reported a change, which marks the end of the
        // list load.
        Tap.until(loaded::get);
        return list;
    }

    @Test
    public void savedImageIsListedInMyColorPrintAndIsTheNumbersCallerDisplay() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Gives the external storage directory block counts, so that code querying free space
        // finds some.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
        Context context = RuntimeEnvironment.getApplication();
        SignIn.as("13800000001");
        // The list is empty before the save, so the count of 1 checked later comes from this save.
        assertEquals(0, myColorPrint().getAdapter().getCount());

        // The image page's own list call, and the extras ImageCyCustomActivity hands the preview.
        CRSProfile profile = new CaiYinMarketBiz(context).getCategoryCRSProfileList(0, 1, "").getAttachObj().getCrsProfileList().get(0);
        // These extras mirror what the image page hands the preview, carrying a profile the server
        // has actually listed.
        Intent intent = new Intent().putExtra("key_cy_from", 1002).putExtra("cy_crsprofile", profile)
                .putExtra("key_is_pull_screen", true).putExtra("key_is_text_content", "你好");
        Activity preview = Robolectric.buildActivity(PreviewImageCyActivity.class, intent).setup().get();
        // The user is marked paid only here, so the list and profile calls above ran as an unpaid
        // user.
        StandIns.setPaid(true);
        Tap.on(preview.findViewById(R.id.btn_save));
        // The success toast marks the end of the save.
        Tap.until(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, myColorPrint().getAdapter().getCount());

        CaiYinManager manager = new CaiYinManager(context);
        ResultUtil<CRSInfo> result = manager.getCrsInfo("13800000001");
        assertTrue(result.isSuccessed());
        CRSInfo info = result.getAttachObj();
        // The server's record must carry the saved content id and the greeting typed on the
        // preview screen.
        assertEquals(profile.getContentId(), info.getContent().getCid());
        assertEquals("你好", info.getGreeting());
        // hasShowing stays false until saveCrsShowing stores the record, and afterwards it is true
        // for the same number, content id and greeting.
        assertFalse(manager.hasShowing("13800000001", profile.getContentId(), "你好"));
        manager.saveCrsShowing(info, "13800000001");
        assertTrue(manager.hasShowing("13800000001", profile.getContentId(), "你好"));
    }
}
