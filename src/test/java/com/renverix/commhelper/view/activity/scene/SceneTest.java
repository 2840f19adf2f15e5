/*
 * Runs the scene screen and the scene widget under Robolectric, with ProviderUpdate installed as
 * the AppWidgetManager shadow so updates addressed to the whole provider reach the test's widget.
 * The first test opens the scene screen through the centre tab inside TabHostActivity, picks the
 * second scene in a dialog and polls until the label changes. The second test creates a widget,
 * broadcasts an update to fill it, taps it to open the chooser, and polls until both the widget
 * and SceneModeDao report the night scene.
 */
package com.renverix.commhelper.view.activity.scene;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import standin.Tap;

import standin.server.StandIns;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.android.controller.ActivityController;

import com.renverix.commhelper.R;
import com.renverix.commhelper.business.SceneModeDao;
import com.renverix.commhelper.bean.SceneMode;
import com.renverix.commhelper.view.activity.TabHostActivity;
import com.renverix.commhelper.view.activity.center.MyCenterActivity;
import com.renverix.commhelper.view.widget.SceneAppWidgetProvider;
import com.renverix.commhelper.view.widget.WidgetMainActivity;

/** Job 4: the centre drawer's scene entry opens the scene screen, which shows the current scene; switching it goes through ModelChangeReceiver and comes back; the scene widget shows the scene and its chooser changes it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SceneTest.ProviderUpdate.class)
public class SceneTest {
    /** The OS's widget service applies a provider-wide update to each of the provider's widgets; Robolectric's manager drops that call. */
    @Implements(AppWidgetManager.class)
    public static class ProviderUpdate extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            // getAppWidgetIds returns the IDs created for this provider, including the one from
            // createWidget, so the per-ID update reaches each of them.
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Before
    public void storage() {
        // Set before each test so that code reading Environment.getExternalStorageState finds
        // storage mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void switchingSceneUpdatesTheScreen() throws Exception {
        TabHostActivity host = Robolectric.buildActivity(TabHostActivity.class).setup().get();
        ActivityController<MyCenterActivity> tab = Robolectric.buildActivity(MyCenterActivity.class);
        // The parent is set before setup, so the centre tab runs as a child of the host, as it
        // would inside a TabHost.
        shadowOf(tab.get()).setParent(host);
        Tap.on(tab.setup().get().findViewById(R.id.top_more));
        Tap.on(host.findViewById(R.id.my_scene_settings));
        // A child activity's startActivity goes through its parent, so the intent is recorded on
        // the host.
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(CurSceneActivity.class.getName(), next.getComponent().getClassName());
        CurSceneActivity scene = Robolectric.buildActivity(CurSceneActivity.class, next).setup().get();
        TextView name = (TextView) scene.findViewById(R.id.tv_sencemodel);
        SceneMode current = new SceneModeDao().getCurrentScene();
        assertNotNull(current);
        assertEquals(current.getName(), name.getText().toString());
        // A positive height shows that the label was laid out, not only given text.
        assertTrue(name.getHeight() > 0);
        // Index 1 of getAllScenes is expected to match row 1 of the dialog's list, which is the
        // first child of layout_AddView.
        SceneMode other = new SceneModeDao().getAllScenes().get(1);
        Tap.on(scene.findViewById(R.id.layout_secnemodel));
        Dialog choose = ShadowDialog.getLatestDialog();
        Tap.item((ListView) ((ViewGroup) choose.findViewById(R.id.layout_AddView)).getChildAt(0), 1);
        Tap.on(choose.findViewById(R.id.btn_DlogLeft));
        // Polls up to 100 rounds of a 20 ms sleep followed by a main-looper idle, about 2 s. The
        // switch goes through ModelChangeReceiver and back, so the label changes only after that
        // queued work runs.
        for (int i = 0; i < 100 && !other.getName().equals(name.getText().toString()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(other.getName(), name.getText().toString());
    }

    @Test
    public void widgetChoosesTheScene() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        int widget = shadowOf(AppWidgetManager.getInstance(app)).createWidget(SceneAppWidgetProvider.class, R.layout.scene_widget);
        // An explicit update broadcast to the provider makes it fill the widget, and idling the
        // main looper delivers the broadcast.
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(new ComponentName(app, SceneAppWidgetProvider.class)));
        shadowOf(Looper.getMainLooper()).idle();
        View shown = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widget);
        assertEquals(new SceneModeDao().getCurrentScene().getName(), ((TextView) shown.findViewById(R.id.tv_widget_scene)).getText().toString());
        // The home screen shows the widget; the user taps it there.
        Robolectric.buildActivity(Activity.class).setup().get().setContentView(shown);
        Tap.on(shown.findViewById(R.id.layout_widget_scene));
        // The launch is read from the application's shadow, not from the activity now showing the
        // view.
        Intent next = shadowOf((Application) app).getNextStartedActivity();
        assertEquals(WidgetMainActivity.class.getName(), next.getComponent().getClassName());
        WidgetMainActivity<?> chooser = Robolectric.buildActivity(WidgetMainActivity.class, next).setup().get();
        GridView grid = (GridView) chooser.findViewById(R.id.gv_modeView);
        // The chooser offers six scenes, and position 4 is the night scene checked below.
        assertEquals(6, grid.getAdapter().getCount());
        String night = app.getString(R.string.scene_night);
        // The widget must not already show night, or the later checks would pass without any
        // change.
        assertNotEquals(night, text(app, widget));
        Tap.item(grid, 4);
        // The chooser finishes as soon as a scene is tapped, before the change reaches the widget.
        assertTrue(chooser.isFinishing());
        // Polls up to 100 times, about 2 s, re-reading the widget text each round.
        for (int i = 0; i < 100 && !night.equals(text(app, widget)); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(night, text(app, widget));
        // SceneModeDao is read as well, proving the stored current scene changed and not only the
        // widget label.
        assertEquals(night, new SceneModeDao().getCurrentScene().getName());
    }

    /**
     * Looks up the widget's view on every call instead of keeping one View, then returns the scene
     * label's text.
     */
    private static String text(Context app, int widget) {
        View shown = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(widget);
        return ((TextView) shown.findViewById(R.id.tv_widget_scene)).getText().toString();
    }
}
