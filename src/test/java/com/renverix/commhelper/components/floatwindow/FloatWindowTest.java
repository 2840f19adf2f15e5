package com.renverix.commhelper.components.floatwindow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.renverix.commhelper.components.PreferenceHelper;
import com.renverix.commhelper.view.activity.netmonitor.NetBossSetActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.util.Collections;

import standin.SignIn;
import standin.server.StandIns;

/** Job 2: the float-window service fetches the usage, and the float window shows and goes with it. */
// PhoneInfoUtils is instrumented so its System.loadLibrary("jrt") (a native library not in the build) is skipped.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.renverix.commhelper.util.PhoneInfoUtils")
public class FloatWindowTest {
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Test
    public void serviceFetchesUsageAndWindowFollows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SignIn.as("13800138003");
        // The OS's task list: the app's screen is on top (the phone's home screen comes on top further down).
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, NetBossSetActivity.class);
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setTasks(Collections.singletonList(task));
        // The flow settings screen shows the float window switch on; leaving it keeps it on and starts the service.
        shadowOf(app).clearStartedServices();
        Robolectric.buildActivity(NetBossSetActivity.class).setup().pause();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals("com.FloatWindowService", start.getAction());

        ServiceController<FloatWindowService> service = Robolectric.buildService(FloatWindowService.class, start).create().startCommand(0, 1);
        for (int i = 0; i < 250 && PreferenceHelper.getLong("float_win_sum", 0L) == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(61440L, PreferenceHelper.getLong("float_win_use", 0L));
        // The phone goes to its home screen (the OS's home app and task list); the service's check shows the window.
        ResolveInfo home = new ResolveInfo();
        home.activityInfo = new ActivityInfo();
        home.activityInfo.packageName = "home.screen";
        home.activityInfo.name = "home.screen.Home";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home);
        ActivityManager.RunningTaskInfo homeTask = new ActivityManager.RunningTaskInfo();
        homeTask.topActivity = new ComponentName("home.screen", "home.screen.Home");
        shadowOf(am).setTasks(Collections.singletonList(homeTask));
        for (int i = 0; i < 250 && !FloatWindowManager.getInstance().isFloatWindowShowing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(FloatWindowManager.getInstance().isFloatWindowShowing());
        service.destroy();
        assertFalse(FloatWindowManager.getInstance().isFloatWindowShowing());
    }
}
