package com.renverix.commhelper.view.activity.dial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.database.DataSetObserver;
import android.os.Environment;
import android.os.Looper;
import android.provider.CallLog.Calls;
import android.widget.ListView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.view.activity.TabHostActivity;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import standin.Tap;
import standin.provider.ContactsStandIns;
import standin.provider.TelephonyStandIns;
import standin.server.StandIns;
import standin.shadow.EmbeddedTabs;

/** The dial tab's call log: the missed-call filter picked from the title menu, across reloads. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.renverix.commhelper.util.PhoneInfoUtils",
        shadows = { EmbeddedTabs.Host.class, EmbeddedTabs.Spec.class, EmbeddedTabs.Tabs.class, EmbeddedTabs.Group.class,
        EmbeddedTabs.Manager.class })
public class CallTypeFilterTest {
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Before
    public void providers() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TelephonyStandIns.register();
        ContactsStandIns.register();
        ContactsStandIns.seed(RuntimeEnvironment.getApplication().getContentResolver(), "/launch/seed.json");
        // The phone's task list: the app's tab host on top, as the call-log observer asks.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), TabHostActivity.class);
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setTasks(Collections.singletonList(top));
    }

    private static void pump(long millis, BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void missedFilterStaysAfterReloadAndTheLogRestsWhileNothingChanges() throws Exception {
        TabHostActivity host = Robolectric.buildActivity(TabHostActivity.class).setup().get();
        DialActivity dial = (DialActivity) host.getCurrentActivity();
        pump(5000, () -> dial.callRecordAdapter.getCount() == 3);
        Tap.on(dial.findViewById(R.id.group_title));
        Tap.item((ListView) dial.popupMenu.getContentView(), 1);
        pump(5000, () -> dial.callRecordAdapter.getCount() == 1);
        assertEquals(1, dial.callRecordAdapter.getCount());

        // A new outgoing call reloads the log; the list still shows only the missed call.
        ContentValues call = new ContentValues();
        call.put(Calls.NUMBER, "15000150003");
        call.put(Calls.TYPE, Calls.OUTGOING_TYPE);
        call.put(Calls.DATE, System.currentTimeMillis());
        call.put(Calls.DURATION, 30);
        RuntimeEnvironment.getApplication().getContentResolver().insert(Calls.CONTENT_URI, call);
        pump(3000, () -> false);
        assertEquals(1, dial.callRecordAdapter.getCount());

        AtomicInteger redraws = new AtomicInteger();
        dial.callRecordAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                redraws.incrementAndGet();
            }
        });
        pump(2000, () -> false);
        assertEquals(0, redraws.get());
    }
}
