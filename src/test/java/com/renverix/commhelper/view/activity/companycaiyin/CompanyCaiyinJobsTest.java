/*
 * Drives two company caiyin flows in Robolectric: writing custom content and finding it in content
 * management, then loading the caiman web page and choosing a theme. The class-level servers()
 * call runs StandIns.start() once before any test. setUp runs before each test: it mounts external
 * storage, keeps the application and signs in. The screens load their data in the background, so
 * every check waits on its own condition through Tap.until before it asserts.
 */
package com.renverix.commhelper.view.activity.companycaiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.theme.ThemeReceiver;
import com.renverix.commhelper.view.activity.TabHostActivity;
import com.renverix.commhelper.view.activity.caiman.CaimanActivity;
import com.renverix.commhelper.view.activity.mytheme.ThemeActivity;
import com.renverix.commhelper.view.custom.LoadingDialog;


import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import standin.Company;
import standin.SignIn;
import standin.Tap;
import standin.server.StandIns;

/** Issue 16 jobs 5-6: company caiyin contents; caiman page and themes. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.renverix.commhelper.util.PhoneInfoUtils")
public class CompanyCaiyinJobsTest {
    /**
     * Set in setUp; the theme test reads the broadcasts recorded against this application.
     */
    private Application app;

    /**
     * Static and run once for the class, so StandIns.start() is never repeated between the two
     * tests.
     */
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Before
    public void setUp() throws Exception {
        // Reports external storage as mounted, so any code that checks the storage state finds it
        // available.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        app = RuntimeEnvironment.getApplication();
        SignIn.as("13800000001");
    }

    @Test
    public void customContentIsCreatedAndListedInContentManagement() throws Exception {
        // The company is opened from a set-up TabHostActivity before the custom content screen is
        // built.
        Company.open(Robolectric.buildActivity(TabHostActivity.class).setup().get());
        // The screen gets an int extra of 12 under "EXTRAS_KEY".
        CaiyinCustomActivity custom = Robolectric.buildActivity(CaiyinCustomActivity.class,
                new Intent().putExtra("EXTRAS_KEY", 12)).setup().get();
        ((EditText) custom.findViewById(R.id.cy_custom_ed)).setText("欢迎致电");
        Tap.on(custom.findViewById(R.id.cy_custom_btneffect));
        // The result code is only final once the screen finishes, so the assertion below waits for
        // that first.
        Tap.until(custom::isFinishing);
        assertEquals(101, shadowOf(custom).getResultCode());
        // A new management screen loads its list in the background, so listData starts empty.
        CaiyinContentManageActivity manage = Robolectric.buildActivity(CaiyinContentManageActivity.class).setup().get();
        // Waits for exactly one entry: the content written above and nothing else.
        Tap.until(() -> manage.listData.size() == 1);
        // The typed text comes back under the "cy_auditcontent" key of the first row.
        assertEquals("欢迎致电", manage.listData.get(0).get("cy_auditcontent"));
        // The group counter is requested beside the list; its dialog closes when both are back.
        Tap.until(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof LoadingDialog && d.isShowing()));
    }

    @Test
    public void caimanPageIsKeyedAndADefaultThemeIsApplied() throws Exception {
        CaimanActivity caiman = Robolectric.buildActivity(CaimanActivity.class).setup().get();
        // Read from the WebView shadow, this is the URL the caiman screen asked the WebView to
        // load during setup.
        String url = shadowOf((WebView) caiman.findViewById(R.id.webview)).getLastLoadedUrl();
        // The URL doubles as the failure message, so a miss shows which parameter is absent.
        assertTrue(url, url.contains("timestamp=") && url.contains("key="));

        new ThemeReceiver();
        ThemeActivity themes = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        GridView grid = themes.findViewById(R.id.my_theme_gv);
        // Waits for more than one theme, so the grid is filled before its first item is tapped.
        Tap.until(() -> grid.getAdapter().getCount() > 1);
        Tap.item(grid, 0);
        // Searches every intent broadcast through the application, so the order of other
        // broadcasts does not matter.
        assertTrue(shadowOf(app).getBroadcastIntents().stream()
                .anyMatch(i -> "set_theme_action".equals(i.getAction())));
    }
}
