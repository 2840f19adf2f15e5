import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;

import standin.provider.ContactsStandIns;
import standin.provider.TelephonyStandIns;
import standin.server.StandIns;
import standin.shadow.EmbeddedTabs;

/**
 * The start: stand-in servers and providers, then CommHelperApp (the manifest's Application),
 * Commhelper_login with its three-page guide, TabHostActivity and each of its tabs; a PNG of each
 * screen goes to target/screens/. Screens are named, not referenced, so this runs as far as the
 * classes in the build allow.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// PhoneInfoUtils is instrumented so its System.loadLibrary("jrt") (a native library not in the build) is skipped.
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = "com.renverix.commhelper.util.PhoneInfoUtils",
        shadows = { EmbeddedTabs.Host.class, EmbeddedTabs.Spec.class, EmbeddedTabs.Tabs.class,
        EmbeddedTabs.Group.class, EmbeddedTabs.Manager.class })
public class Launch {
    private static final String PKG = "com.renverix.commhelper.view.activity.";
    private static final String[] TABS = { "dial.DialActivity", "contacts.DirectoryActivity",
            "sms.SmsConversationActivity", "center.MyCenterActivity" };
    private static final String[] TAB_BUTTONS = { "tvDial", "tvContact", "tvSms", "tvSet" };
    private final File dir = new File("target/screens");

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Test
    public void launch() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TelephonyStandIns.register();
        ContactsStandIns.register();
        ContactsStandIns.seed(RuntimeEnvironment.getApplication().getContentResolver(), "/launch/seed.json");
        dir.mkdirs();
        System.out.println("Launch: application " + RuntimeEnvironment.getApplication().getClass().getName());

        Class<? extends Activity> login = screen("Commhelper_login");
        if (login == null) return;
        Intent start = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity guide = Robolectric.buildActivity(login, start).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(id("vp_GuideInfo"));
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page, false);
            idle();
            shot(guide, "1-guide-page" + (page + 1));
        }
        View startButton = pager.findViewById(id("btn_StartExp"));
        startButton.performClick();
        Intent toTabs = shadowOf(guide).getNextStartedActivity();
        System.out.println("Launch: guide -> " + toTabs.getComponent().getClassName());

        Class<? extends Activity> host = screen("TabHostActivity");
        if (host == null) return;
        for (String tab : TABS) {
            if (screen(tab) == null) {
                System.out.println("Launch: TabHostActivity needs all four tab classes; stopping here.");
                return;
            }
        }
        // The OS's task list, as screens that ask for the top activity see it.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = toTabs.getComponent();
        shadowOf((ActivityManager) guide.getSystemService(Activity.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        TabActivity tabs = (TabActivity) Robolectric.buildActivity(host, toTabs).setup().get();
        for (int i = 0; i < TABS.length; i++) {
            try {
                openTab(tabs, i);
            } catch (RuntimeException e) {
                System.out.println("Launch: tab " + i + " (" + TABS[i] + ") failed: " + e);
            }
        }
    }

    private void openTab(TabActivity tabs, int i) throws Exception {
        tabs.findViewById(id(TAB_BUTTONS[i])).performClick();
        idle();
        Activity shown = tabs.getCurrentActivity();
        if (shown == null || !shown.getClass().getName().equals(PKG + TABS[i])) {
            System.out.println("Launch: tab " + i + " (" + TABS[i] + ") did not open; its error is in the log above.");
            return;
        }
        System.out.println("Launch: tab " + i + " shows " + shown.getClass().getName());
        shot(tabs, "2-tab" + i + "-" + TABS[i].substring(TABS[i].indexOf('.') + 1));
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> screen(String name) {
        try {
            return (Class<? extends Activity>) Class.forName(PKG + name);
        } catch (ClassNotFoundException e) {
            System.out.println("Launch: " + name + " is not in the build; skipped.");
            return null;
        }
    }

    private static int id(String name) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id",
                RuntimeEnvironment.getApplication().getPackageName());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void shot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        DisplayMetrics m = activity.getResources().getDisplayMetrics();
        decor.measure(View.MeasureSpec.makeMeasureSpec(m.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(m.heightPixels, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, m.widthPixels, m.heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(m.widthPixels, m.heightPixels, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File(dir, name + ".png");
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("Launch: wrote " + file);
    }
}
