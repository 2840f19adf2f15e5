/*
 * Without an application override in @Config, Robolectric creates the manifest's Application, so
 * getApplication() returns a CommHelperApp whose onCreate has already run. The test checks the
 * side effects of that call: the singleton is set, two services are started in a fixed order, the
 * image loader is initialised, and the crash handler is installed as the default
 * uncaught-exception handler.
 */
package com.renverix.commhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.renverix.commhelper.components.AutoAnserSmsService;
import com.renverix.commhelper.components.ThreeRunService;
import com.renverix.commhelper.util.CrashHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The manifest's Application runs onCreate whole. */
@RunWith(RobolectricTestRunner.class)
public class CommHelperAppTest {
    @Test
    public void onCreateStartsServicesAndInstallsHandlers() {
        CommHelperApp app = (CommHelperApp) RuntimeEnvironment.getApplication();
        assertSame(app, CommHelperApp.getInstance());
        // getNextStartedService takes intents from the queue in start order, so these two
        // assertions require ThreeRunService to start before AutoAnserSmsService.
        assertEquals(ThreeRunService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(AutoAnserSmsService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertTrue(ImageLoader.getInstance().isInited());
        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
    }
}
