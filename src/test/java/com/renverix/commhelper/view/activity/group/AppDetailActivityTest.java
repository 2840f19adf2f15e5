package com.renverix.commhelper.view.activity.group;

import static org.junit.Assert.assertEquals;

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
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.Tap;
import standin.server.StandIns;

/** Enterprise product detail: an unordered colour-ring product offers online ordering, which needs the E channel. */
@RunWith(RobolectricTestRunner.class)
public class AppDetailActivityTest {
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Test
    public void unorderedProductCannotBeOrderedWithoutEChannel() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        FunctionInfo info = new FunctionInfo();
        info.functionId = "3519";
        info.functionName = "集团彩铃";
        info.productcode = "3519";
        AppDetailActivity detail = Robolectric.buildActivity(AppDetailActivity.class,
                new Intent().putExtra("functionInfo", info)).setup().get();
        View open = detail.findViewById(R.id.open_online);
        assertEquals(View.VISIBLE, open.getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.download).getVisibility());
        Tap.on(open);
        assertEquals(detail.getString(R.string.not_enable_echannel), ShadowToast.getTextOfLatestToast());
    }
}
