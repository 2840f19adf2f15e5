/*
 * Robolectric tests that drive the dial tab, DialActivity, against contacts and call-log providers
 * that are registered and seeded before each test. servers starts StandIns once for the class.
 * providers then mounts external storage, registers the telephony and contacts providers, seeds
 * contacts from /launch/seed.json and makes the activity manager report TabHostActivity as the top
 * task. Each test gets the dial tab either from openDialTab or as the current activity of a set-up
 * TabHostActivity. It then sleeps and idles the main looper in turns, because loads run off the
 * main thread and post their results back. The assertions read callRecordAdapter, whose count the
 * tests expect to be 3 for the whole log and 1 under the missed filter.
 */
package com.renverix.commhelper.view.activity.dial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.database.DataSetObserver;
import android.database.sqlite.SQLiteDatabase;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.CallLog.Calls;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.view.activity.TabHostActivity;
import com.renverix.commhelper.view.activity.contacts.EditContactActivity;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import standin.Tap;
import standin.provider.ContactsStandIns;
import standin.provider.TelephonyStandIns;
import standin.server.StandIns;
import standin.shadow.EmbeddedTabs;

/** The dial tab: T9 keypad, new contact from a number, the call log on seeded calls and its missed-call filter. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.renverix.commhelper.util.PhoneInfoUtils",
        shadows = { EmbeddedTabs.Host.class, EmbeddedTabs.Spec.class, EmbeddedTabs.Tabs.class, EmbeddedTabs.Group.class,
        EmbeddedTabs.Manager.class })
public class DialActivityTest {
    @BeforeClass
    public static void servers() throws Exception {
        // Runs once, before any @Before or test in the class, so every test finds StandIns already
        // started.
        StandIns.start();
    }

    @Before
    public void providers() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Both providers are registered before seeding, because seed writes its contacts through
        // the application's content resolver.
        TelephonyStandIns.register();
        ContactsStandIns.register();
        ContactsStandIns.seed(RuntimeEnvironment.getApplication().getContentResolver(), "/launch/seed.json");
        // Gives the shadow activity manager a single running task whose top activity is
        // TabHostActivity, so code that asks for the top task sees the tab host.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(RuntimeEnvironment.getApplication(), TabHostActivity.class);
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setTasks(Collections.singletonList(top));
    }

    /** The dial tab as the tab host holds it: its parent is the (not yet started) tab host. */
    static DialActivity openDialTab() {
        // get() without setup makes the host instance but runs none of its lifecycle, so the dial
        // tab has a parent that was never created.
        TabHostActivity host = Robolectric.buildActivity(TabHostActivity.class).get();
        ActivityController<DialActivity> dial = Robolectric.buildActivity(DialActivity.class);
        // The parent must be set before setup, so that getParent() during the dial tab's onCreate
        // already returns the host.
        shadowOf(dial.get()).setParent(host);
        dial.setup();
        // Runs what setup posted to the main looper, so the tab is laid out before the test taps
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        return dial.get();
    }

    @Test
    public void keypadTypesNumberAndNewContactTakesIt() throws Exception {
        DialActivity dial = openDialTab();
        // A number no seeded contact has: the search finds nothing and offers to make a contact of it.
        for (int key : new int[] { R.id.num_1, R.id.num_2, R.id.num_5 }) {
            // Each tap appends its digit in order, so keys 1, 2 and 5 give "125".
            Tap.on(dial.findViewById(key));
        }
        EditText input = (EditText) dial.findViewById(R.id.text_number);
        assertEquals("125", input.getText().toString());

        ViewGroup noContent = (ViewGroup) dial.findViewById(R.id.insert_sear);
        // The search runs off the main thread once the contacts are loaded.
        for (int i = 0; i < 100 && !noContent.isShown(); i++) {
            // At most 100 rounds of 20 ms, about 2 s in all. If the view never shows, the loop
            // just ends and the tap below still runs.
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The first child of insert_sear holds the tvSearchNoContent view. The started intent is
        // checked for a linkMan extra, but not for its value.
        Tap.on(noContent.getChildAt(0).findViewById(R.id.tvSearchNoContent));
        // getNextStartedActivity removes the intent it returns, so a second call would give the
        // next started intent or null.
        Intent next = shadowOf(dial).getNextStartedActivity();
        assertEquals(EditContactActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.hasExtra("linkMan"));
    }

    @Test
    public void callLogListsSeededCalls() throws Exception {
        DialActivity dial = openDialTab();
        // At most 20 rounds of 100 ms; the loop leaves as soon as the adapter has any row, and the
        // count is then checked to be exactly 3.
        for (int i = 0; i < 20 && dial.callRecordAdapter.getCount() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(3, dial.callRecordAdapter.getCount());
        // The call log load opens the location database before anything has copied it in.
        android.widget.ListView list = (android.widget.ListView) dial.findViewById(R.id.expandListCallRecord);
        String row = "";
        // Each round re-runs populateItems so that the rows are built from the adapter's current
        // data. The first row's tell_number text is read again until it names the location.
        for (int i = 0; i < 20 && !row.contains("北京"); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(list).populateItems();
            row = ((android.widget.TextView) list.getChildAt(0).findViewById(R.id.tell_number)).getText().toString();
        }
        // The location follows the number after one space. row is passed as the message, so a
        // failure shows the whole text.
        assertTrue(row, row.endsWith(" 北京"));
    }

    // Idles and sleeps 20 ms in turns until done returns true or millis have passed. With () ->
    // false it always runs for the full span, for example about 150 rounds for 3000.
    private static void pump(long millis, BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void missedFilterStaysAfterReloadAndTheLogRestsWhileNothingChanges() throws Exception {
        // Unlike openDialTab, the host is fully set up here, and the dial tab is whatever activity
        // it holds as current.
        TabHostActivity host = Robolectric.buildActivity(TabHostActivity.class).setup().get();
        DialActivity dial = (DialActivity) host.getCurrentActivity();
        pump(5000, () -> dial.callRecordAdapter.getCount() == 3);
        // Tapping group_title opens popupMenu. Item 1 of its list is the missed filter, which
        // narrows the adapter to the one missed call.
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
        // Inserting through the content resolver sends a change notice for Calls.CONTENT_URI,
        // which makes the dial tab reload the log.
        RuntimeEnvironment.getApplication().getContentResolver().insert(Calls.CONTENT_URI, call);
        // No early exit: the full 3 s lets any reload finish before the count is checked again.
        pump(3000, () -> false);
        assertEquals(1, dial.callRecordAdapter.getCount());

        // The observer is registered only after the reload has settled, so it counts just the
        // onChanged calls made while the log does not change.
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

    @Test
    public void missedFilterShowsCachedCallsWhenANewMissedCallIsNotYetReloaded() throws Exception {
        TabHostActivity host = Robolectric.buildActivity(TabHostActivity.class).setup().get();
        DialActivity dial = (DialActivity) host.getCurrentActivity();
        pump(5000, () -> dial.callRecordAdapter.getCount() == 3);
        // An extra second so that the first load and its follow-up work are done before the
        // database is written behind the provider's back.
        pump(1000, () -> false);
        // A missed call lands in the log before its change notice reaches the dial tab.
        ContentValues call = new ContentValues();
        call.put(Calls.NUMBER, "15000150004");
        call.put(Calls.TYPE, Calls.MISSED_TYPE);
        call.put(Calls.DATE, System.currentTimeMillis());
        // Writing with SQLiteDatabase straight into the calls table skips the content resolver, so
        // no change notice goes out and the dial tab keeps its cached list.
        SQLiteDatabase log = SQLiteDatabase.openDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("calllog_standin.db").getPath(), null,
                SQLiteDatabase.OPEN_READWRITE);
        log.insert("calls", null, call);
        log.close();

        // Choosing the missed filter now should filter the cached calls, giving one row rather
        // than two with the new missed call.
        Tap.on(dial.findViewById(R.id.group_title));
        Tap.item((ListView) dial.popupMenu.getContentView(), 1);
        pump(2000, () -> dial.callRecordAdapter.getCount() == 1);
        assertEquals(1, dial.callRecordAdapter.getCount());
    }
}
