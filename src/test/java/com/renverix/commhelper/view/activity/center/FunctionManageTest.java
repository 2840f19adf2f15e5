package com.renverix.commhelper.view.activity.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import standin.server.StandIns;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.renverix.commhelper.bean.function.FunctionInfo;

import java.util.ArrayList;
import java.util.List;

/** Job 2: function management lists the functions it is given (company ones first) and hands them all back on Back. */
@RunWith(RobolectricTestRunner.class)
public class FunctionManageTest {
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Before
    public void storage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void backReturnsTheFunctions() {
        ArrayList<FunctionInfo> functions = new ArrayList<FunctionInfo>();
        for (int i = 0; i < 3; i++) {
            FunctionInfo f = new FunctionInfo();
            f.functionId = String.valueOf(3000 + i);
            f.functionName = "f" + i;
            f.functionIcon = "appicon";
            f.functionType = i == 2 ? 1 : 0;
            f.functionstate = true;
            functions.add(f);
        }
        FunctionManageActivity manage = Robolectric.buildActivity(FunctionManageActivity.class,
                new Intent().putExtra("rawFunction", functions)).setup().get();
        assertEquals(2, ((android.widget.ListView) manage.findViewById(com.renverix.commhelper.R.id.function_list)).getAdapter().getCount());
        manage.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(Activity.RESULT_OK, shadowOf(manage).getResultCode());
        @SuppressWarnings("unchecked")
        List<FunctionInfo> back = (List<FunctionInfo>) shadowOf(manage).getResultIntent().getSerializableExtra("rawFunction");
        assertEquals(3, back.size());
        assertEquals("3000", back.get(0).functionId);
    }
}
