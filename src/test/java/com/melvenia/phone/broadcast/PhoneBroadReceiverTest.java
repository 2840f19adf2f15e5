/*
 * Follows an incoming call through the app under Robolectric. After sign-in, loading 我的彩印 signs in
 * to the caller-display service. A ringing phone-state broadcast must then start PhoneStartService
 * with the caller's number and a status flag, and running that service must add a CallCaiXiangView
 * window that has content. The ScreenOnOrOffService started alongside must take a wake lock on a
 * near proximity reading. The second test drives ScreenOnOrOffService on its own to check that a
 * hide after two show commands releases the first lock.
 */
package com.melvenia.phone.broadcast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Environment;
import android.os.Looper;
import android.os.PowerManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.melvenia.phone.service.PhoneStartService;
import com.melvenia.phone.service.ScreenOnOrOffService;
import com.melvenia.phone.view.CallCaiXiangView;
import com.renverix.commhelper.R;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.view.activity.colorprint.ColorPrintMyActivity;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import standin.SignIn;
import standin.Tap;
import standin.server.StandIns;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.renverix.commhelper.util.PhoneInfoUtils")
public class PhoneBroadReceiverTest {
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Test
    public void afterSignInRingingShowsTheCallerDisplay() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Application app = RuntimeEnvironment.getApplication();
        SignIn.as("13800000001");
        // 我的彩印 signs in to the caller-display service (which keeps this app's package name), then loads its list.
        ListView mine = Robolectric.buildActivity(ColorPrintMyActivity.class).setup().get().findViewById(R.id.listView);
        AtomicBoolean loaded = new AtomicBoolean();
        mine.getAdapter().registerDataSetObserver(new DataSetObserver() {
            public void onChanged() {
                loaded.set(true);
            }
        });
        // The ringing broadcast is sent only after this load, which follows the service sign-in.
        Tap.until(loaded::get);

        app.sendBroadcast(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING)
                .putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, "13800000002"));
        // Broadcast receivers run on the main looper, so idling it delivers the broadcast before
        // the started services are read.
        shadowOf(Looper.getMainLooper()).idle();

        // Picks the first started intent that names PhoneStartService; get() throws if the
        // broadcast started none.
        Intent started = shadowOf(app).getAllStartedServices().stream()
                .filter(i -> PhoneStartService.class.getName().equals(i.getComponent().getClassName())).findFirst().get();
        assertEquals("13800000002", started.getStringExtra("number"));
        // The test expects the flag "2" for the ringing state.
        assertEquals("2", started.getStringExtra("phoneStatusFlag"));
        // Robolectric records service starts but does not run them, so the captured intent is
        // replayed through a ServiceController.
        Robolectric.buildService(PhoneStartService.class, started).create().startCommand(0, 1);
        // The caller display is added through the window manager rather than an activity, so it is
        // looked for among the shadow's window views.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
        // A child count above zero means the view's content has been filled in, not just that the
        // window was added.
        Tap.until(() -> windows.stream().anyMatch(v -> v instanceof CallCaiXiangView && ((ViewGroup) v).getChildCount() > 0));

        // The display wakes the screen; held at the ear, the proximity sensor then takes a lock that turns it off.
        Intent screen = shadowOf(app).getAllStartedServices().stream()
                .filter(i -> ScreenOnOrOffService.class.getName().equals(i.getComponent().getClassName())).findFirst().get();
        // The proximity sensor is added before the service starts, so the service's sensor lookup
        // finds it.
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor proximity = ShadowSensor.newInstance(Sensor.TYPE_PROXIMITY);
        shadowOf(sensors).addSensor(proximity);
        Robolectric.buildService(ScreenOnOrOffService.class, screen).create().startCommand(0, 1);
        // A distance of 0 is the nearest reading, as when the phone is held at the ear.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(proximity, new float[] { 0f }).build());
        PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        // The tag ties the latest wake lock to this service's lock and not to some other lock.
        assertEquals("TelPhoneStatusActivity", shadowOf(lock).getTag());
        assertTrue(lock.isHeld());
        // The service's static threads are stopped so they do not run on into later tests.
        PhoneStartService.stopTimeoutThread();
        PhoneStartService.stopCheckThread();
    }

    /** A second display start before the first one is hidden: the hide lets the screen go off again. */
    @Test
    public void hideAfterTwoDisplayStartsReleasesTheScreenLock() {
        Intent show = new Intent().putExtra("isshow", true);
        // The start ids 1, 2 and 3 are two shows with the same intent, then a hide delivered
        // through withIntent.
        ServiceController<ScreenOnOrOffService> screen = Robolectric.buildService(ScreenOnOrOffService.class, show).create().startCommand(0, 1);
        // Read right after the first show, so this is the lock the first start took.
        PowerManager.WakeLock first = ShadowPowerManager.getLatestWakeLock();
        screen.startCommand(0, 2).withIntent(new Intent().putExtra("isshow", false)).startCommand(0, 3);
        // The hide must release the first lock even though a second show ran in between.
        assertFalse(first.isHeld());
    }
}
