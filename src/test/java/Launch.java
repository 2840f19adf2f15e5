import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import standin.provider.ContactsStandIns;
import standin.provider.TelephonyStandIns;
import standin.server.StandIns;
import standin.shadow.EmbeddedTabs;

import cn.com.prinofen.service.PrinofenSdkService;
import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.components.PreferenceHelper;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.view.activity.prinofen.PrinofenConversationActivity;

/**
 * The start: stand-in servers and providers, then CommHelperApp (the manifest's Application),
 * Commhelper_login with its three-page guide, TabHostActivity and each of its tabs; a PNG of each
 * screen goes to target/screens/; then the IM list after login and every other manifest activity. Screens are named, not referenced, so this runs as far as the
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
    private final Set<String> done = new HashSet<>();
    private int shots;
    private final List<String> failed = new ArrayList<>();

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
        try {
            imLogin();
        } catch (Exception e) {
            failed.add("PrinofenConversationActivity: " + e);
            System.out.println("Launch: PrinofenConversationActivity failed: " + e);
        }
        others();
        System.out.println("Launch: " + shots + " screens shot; " + failed.size() + " failed: " + failed);
    }

    /** Issue 12: the IM conversation list, logged in on the stand-in IM server as the app does. */
    private void imLogin() throws Exception {
        PhoneInfoUtils.saveLoginPhoneNum("13800138000");
        PreferenceHelper.putInt("tel_log_state", 10);
        PrinofenConversationActivity list = Robolectric.buildActivity(PrinofenConversationActivity.class).setup().get();
        list.onClickLoginPrinofen(null);
        pump(() -> CommHelperApp.initialized, 20000);
        shot(list, "3-im-PrinofenConversationActivity");
    }

    /** Issues 13-18: every other activity the manifest declares, started with a plain Intent. */
    private void others() throws Exception {
        long end = System.currentTimeMillis() + 180000;
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        for (ActivityInfo info : RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(pkg, PackageManager.GET_ACTIVITIES).activities) {
            String name = info.name.substring(info.name.lastIndexOf('.') + 1);
            if (done.contains(name)) continue;
            if (System.currentTimeMillis() > end) {
                failed.add(name + ": skipped (time)");
                continue;
            }
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(info.name);
                Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
                Activity a = Robolectric.buildActivity(cls, intent).setup().get();
                idle();
                shot(a, "4-" + name);
            } catch (Throwable e) {
                failed.add(name + ": " + e);
                System.out.println("Launch: " + name + " failed: " + e);
            }
        }
    }

    private void pump(BooleanSupplier until, long millis) throws Exception {
        long end = System.currentTimeMillis() + millis;
        org.robolectric.android.controller.ServiceController<PrinofenSdkService> service = null;
        while (!until.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new IllegalStateException("timed out");
            idle();
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
                if (next.getComponent() == null || !PrinofenSdkService.class.getName().equals(next.getComponent().getClassName())) continue;
                if (service == null) service = Robolectric.buildService(PrinofenSdkService.class, next).create();
                service.get().onStartCommand(next, 0, 1);
            }
            Thread.sleep(20);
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
        shots++;
        done.add(activity.getClass().getSimpleName());
        done.add(name.substring(name.lastIndexOf('-') + 1));
        System.out.println("Launch: wrote " + file);
    }
}
