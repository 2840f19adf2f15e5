/*
 * Opens the centre tab inside a TabHostActivity, finds the panel grid holding function 10010,
 * swipes the paged container to it and taps it. It then checks that FunctionManageActivity was
 * started for a result. In that screen it switches off the first listed function, backs out and
 * hands the result back to the centre. Finally it checks which function ids the centre's panel
 * grids still hold. gridWith and position walk the view tree and the adapters to find an entry by
 * its function id.
 */
package com.renverix.commhelper.view.activity.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import standin.Tap;
import standin.server.StandIns;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.function.FunctionInfo;
import com.renverix.commhelper.view.activity.TabHostActivity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Job 2: the centre's add entry opens function management; a function switched off there leaves the centre's panel. */
@RunWith(RobolectricTestRunner.class)
public class FunctionManageTest {
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    /**
     * Runs before each test, so external storage reads as mounted when the activities are built.
     */
    @Before
    public void storage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void centreAddEntryManagesTheFunctions() {
        TabHostActivity host = Robolectric.buildActivity(TabHostActivity.class).setup().get();
        ActivityController<MyCenterActivity> tab = Robolectric.buildActivity(MyCenterActivity.class);
        shadowOf(tab.get()).setParent(host);
        MyCenterActivity centre = tab.setup().get();
        AdapterView<?> grid = gridWith(centre.findViewById(R.id.myfunctionselect), "10010");
        assertNotNull(grid);
        Tap.swipeTo(centre.findViewById(R.id.gridViewContainer), grid);
        Tap.item(grid, position(grid, "10010"));
        // getNextStartedActivityForResult pops the recorded start. Its intent is reused both to
        // build the manage screen and to return that screen's result to the centre.
        ShadowActivity.IntentForResult started = shadowOf(centre).getNextStartedActivityForResult();
        assertEquals(FunctionManageActivity.class.getName(), started.intent.getComponent().getClassName());
        FunctionManageActivity manage = Robolectric.buildActivity(FunctionManageActivity.class, started.intent).setup().get();
        ListView list = (ListView) manage.findViewById(R.id.function_list);
        // One idle of the main looper runs posted work before the first list row is read.
        shadowOf(Looper.getMainLooper()).idle();
        View ring = list.getChildAt(0);
        assertEquals("彩铃", ((TextView) ring.findViewById(R.id.functionName)).getText().toString());
        Tap.on(ring.findViewById(R.id.function_switch));
        // Back is sent as a key event straight to onKeyDown, and RESULT_OK is expected to be set
        // by that handler.
        manage.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(Activity.RESULT_OK, shadowOf(manage).getResultCode());
        // receiveResult hands the manage screen's code and intent to the centre as an activity
        // result, because nothing else links the two separately built activities.
        shadowOf(centre).receiveResult(started.intent, shadowOf(manage).getResultCode(), shadowOf(manage).getResultIntent());
        assertNull(gridWith(centre.findViewById(R.id.myfunctionselect), "1001"));
        assertNotNull(gridWith(centre.findViewById(R.id.myfunctionselect), "1002"));
    }


    /** The page grid of the centre's function panel that holds the entry, or null. */
    private static AdapterView<?> gridWith(View view, String functionId) {
        // An adapter view is returned only if its own adapter holds the id, and its children are
        // not searched. Other view groups are searched depth-first, and the first grid found wins.
        if (view instanceof AdapterView) return position((AdapterView<?>) view, functionId) < 0 ? null : (AdapterView<?>) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                AdapterView<?> grid = gridWith(((ViewGroup) view).getChildAt(i), functionId);
                if (grid != null) return grid;
            }
        }
        return null;
    }

    private static int position(AdapterView<?> grid, String functionId) {
        // Every adapter item is cast to FunctionInfo, so a grid holding other item types throws
        // ClassCastException. Returns the first matching position, or -1 when none matches.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (functionId.equals(((FunctionInfo) grid.getAdapter().getItem(i)).functionId)) return i;
        }
        return -1;
    }
}
