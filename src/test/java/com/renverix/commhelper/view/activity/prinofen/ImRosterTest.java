/*
 * Signs a user in, logs into IM and checks that the buddy tree shows the roster the IM service
 * stored. The test pumps until the app is initialized and the contact provider holds at least two
 * buddies. Next, it opens the group screen from the conversation screen and waits for the named
 * group's row. It taps that row to expand it, waits for exactly two new rows and compares their
 * names, sorted. pump drives both the main looper and the IM service, started by hand from queued
 * intents, and tearDown shuts both down after each test.
 */
package com.renverix.commhelper.view.activity.prinofen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Environment;
import android.os.Looper;
import android.widget.ExpandableListView;
import android.widget.TextView;

import cn.com.prinofen.PrinofenEngine;
import cn.com.prinofen.service.PrinofenSdkService;
import cn.com.prinofen.store.PrinofenContract;

import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.R;

import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import standin.SignIn;
import standin.Tap;
import standin.server.StandIns;

/** Issue 29 job 9: a signed-in user's IM buddy tree holds the roster the IM service keeps for the user. */
// PhoneInfoUtils is instrumented so its System.loadLibrary("jrt") (a native library not in the build) is skipped.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.renverix.commhelper.util.PhoneInfoUtils")
public class ImRosterTest {
    /**
     * Set at the start of the test; pump and buddiesStored read it.
     */
    private Application app;
    /**
     * Stays null until the first start intent for the IM service appears.
     */
    private ServiceController<PrinofenSdkService> service;

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @After
    public void tearDown() {
        // Stops the shared engine so later tests in the same JVM do not inherit its state.
        PrinofenEngine.getEngine().destory();
        if (service != null) {
            service.destroy();
        }
    }

    /** Runs the main looper and the IM service the app starts, until done. */
    private void pump(BooleanSupplier done) throws Exception {
        // Bounded by 1000 passes, each with a 20 ms sleep, rather than by a clock.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (Intent next; (next = shadowOf(app).getNextStartedService()) != null; ) {
                if (next.getComponent() != null && PrinofenSdkService.class.getName().equals(next.getComponent().getClassName())) {
                    if (service == null) {
                        service = Robolectric.buildService(PrinofenSdkService.class, next).create();
                    }
                    service.get().onStartCommand(next, 0, 1);
                }
            }
            Thread.sleep(20);
        }
        // Fails the test if the condition still does not hold after the last pass.
        assertTrue(done.getAsBoolean());
    }

    private static String name(ExpandableListView tree, int row) {
        // row is a child index, so only rows that are laid out can be read.
        return ((TextView) tree.getChildAt(row).findViewById(R.id.group_name)).getText().toString();
    }

    private int buddiesStored() {
        // A null cursor counts as zero; try-with-resources skips closing a null resource and
        // closes a real cursor.
        try (Cursor c = app.getContentResolver().query(PrinofenContract.CONTACT_URI, null, null, null, null)) {
            return c == null ? 0 : c.getCount();
        }
    }

    /** The row showing the group of this name, or -1 while the roster has not reached the tree. */
    private static int row(ExpandableListView tree, String group) {
        // Scans only the laid-out rows, so a group scrolled out of view also gives -1.
        for (int i = 0; i < tree.getChildCount(); i++) {
            if (group.equals(name(tree, i))) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void buddyTreeShowsTheRoster() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        app = RuntimeEnvironment.getApplication();
        SignIn.as("13800000001");
        PrinofenConversationActivity im = Robolectric.buildActivity(PrinofenConversationActivity.class).setup().get();
        Tap.on(im.findViewById(R.id.btnLogin));
        pump(() -> CommHelperApp.initialized);
        // the buddy screen reads the stored roster once when it opens, so the sync that follows sign-in has to be done
        pump(() -> buddiesStored() >= 2);
        Tap.on(im.findViewById(R.id.tvOpenSmsAlert));
        PrinofenGroupActivity groups = Robolectric.buildActivity(PrinofenGroupActivity.class, shadowOf(im).getNextStartedActivity())
                .setup().get();
        ExpandableListView tree = groups.findViewById(R.id.groupList);
        pump(() -> row(tree, "我的好友") >= 0);
        int buddies = row(tree, "我的好友");
        // The count is taken before expanding, so the rows added by the tap are the group's
        // children.
        int before = tree.getChildCount();
        Tap.item(tree, buddies);
        // Waits for exactly two added rows, so a roster with more buddies would time out.
        pump(() -> tree.getChildCount() == before + 2);
        // Child rows follow their group row directly, at buddies + 1 and buddies + 2.
        List<String> rows = Arrays.asList(name(tree, buddies + 1), name(tree, buddies + 2));
        // sort(null) uses natural String order, so the check does not depend on the order the
        // roster arrived in; Arrays.asList allows sorting in place.
        rows.sort(null);
        assertEquals(Arrays.asList("李雷", "韩梅梅"), rows);
    }
}
