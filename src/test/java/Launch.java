/*
 * Drives the app under Robolectric through its screens and writes a PNG of each screen to
 * target/screens. launch() registers the provider doubles and seeds contacts, then pages through
 * the login guide and taps its start button. It builds the tab host from the Intent that tap
 * started, opens each tab, signs in to the IM list, answers the company prompt, and finally has
 * others() walk the remaining manifest activities. The field tabs holds the host for the later
 * helpers, and done records what has been shot so others() skips it. The failed and shots fields
 * feed the closing summary line.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import standin.SignIn;
import standin.Tap;
import standin.provider.ContactsStandIns;
import standin.provider.TelephonyStandIns;
import standin.server.StandIns;
import standin.shadow.EmbeddedTabs;

import cn.com.prinofen.service.PrinofenSdkService;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.bean.EnterpriseUserData;
import com.renverix.commhelper.bean.ConversationInfo;
import com.renverix.commhelper.bean.function.FunctionInfo;
import com.renverix.commhelper.bean.ringtone.ToneBoxInfo;
import com.renverix.commhelper.business.ContactManager2;
import com.renverix.commhelper.constant.ServerConfig2;
import com.renverix.commhelper.view.activity.prinofen.PrinofenConversationActivity;
import com.renverix.commhelper.view.custom.LoadingDialog;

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
    // Number handed to SignIn.through when imLogin() answers the sign-in screen.
    private static final String LOGIN = "13800000001";
    // Prefix that screen() joins to names such as "dial.DialActivity" and that openTab compares
    // class names against.
    private static final String PKG = "com.renverix.commhelper.view.activity.";
    // Index i here matches TAB_BUTTONS[i] and the TabHost tab index. imLogin and openCompany fetch
    // index 3, the centre tab, by local activity id "3".
    private static final String[] TABS = { "dial.DialActivity", "contacts.DirectoryActivity",
            "sms.SmsConversationActivity", "center.MyCenterActivity" };
    // Button ids parallel to TABS: tapping TAB_BUTTONS[i] should show TABS[i].
    private static final String[] TAB_BUTTONS = { "tvDial", "tvContact", "tvSms", "tvSet" };
    // Relative path, so the files land under the working directory of the run.
    private final File dir = new File("target/screens");
    // Filled by shot() with the activity's simple class name and the part of the shot name after
    // its last '-'. For example, shot(tabs, "2-tab0-DialActivity") adds "TabHostActivity" and
    // "DialActivity", so others() skips both.
    private final Set<String> done = new HashSet<>();
    private int shots;
    private final List<String> failed = new ArrayList<>();
    // Set in launch() once the host is built. tab(), openTab, imLogin and the CenterFreshActivity
    // parent all depend on it.
    private TabActivity tabs;
    /** Activities shown as pages of a parent's ViewPager (vPager): page name -> parent, in page order. */
    private static final Map<String, String> PAGES = new java.util.LinkedHashMap<>();
    static {
        // Insertion order matters: page() counts earlier keys with the same parent to find the
        // pager index, so GPRSActivity is page 1 of NetBossActivity.
        for (String p : new String[] { "UserSumInfoActivity", "GPRSActivity", "WLANActivity" }) PAGES.put(p, "netmonitor.NetBossActivity");
        for (String p : new String[] { "NetFlowHomeActivity", "NetFlowAppListActivity" }) PAGES.put(p, "netmonitor.NetFlowMainActivity");
    }

    // Runs once before the test so the servers are up before CommHelperApp starts.
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Test
    public void launch() throws Exception {
        // Reports external storage as mounted, for screens that check it before they read or write
        // files.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TelephonyStandIns.register();
        ContactsStandIns.register();
        // The same seed.json is read again by starters() for its "beans" objects.
        ContactsStandIns.seed(RuntimeEnvironment.getApplication().getContentResolver(), "/launch/seed.json");
        dir.mkdirs();
        System.out.println("Launch: application " + RuntimeEnvironment.getApplication().getClass().getName());

        // A null from screen() means the class is missing from the build, and the test ends
        // quietly with nothing shot.
        Class<? extends Activity> login = screen("Commhelper_login");
        if (login == null) return;
        // Launcher-style Intent, matching how the home screen starts the app.
        Intent start = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity guide = Robolectric.buildActivity(login, start).setup().get();
        ViewPager pager = (ViewPager) guide.findViewById(id("vp_GuideInfo"));
        // setCurrentItem(page, false) jumps without animation, and idle() lets the new page lay
        // out before it is drawn.
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page, false);
            idle();
            shot(guide, "1-guide-page" + (page + 1));
        }
        // Searched through the pager because the button lives inside a guide page, not in the
        // activity's own layout.
        View startButton = pager.findViewById(id("btn_StartExp"));
        Tap.on(startButton);
        Intent toTabs = shadowOf(guide).getNextStartedActivity();
        System.out.println("Launch: guide -> " + toTabs.getComponent().getClassName());

        Class<? extends Activity> host = screen("TabHostActivity");
        if (host == null) return;
        // Any missing tab class ends the run here, before the host is built.
        for (String tab : TABS) {
            if (screen(tab) == null) {
                System.out.println("Launch: TabHostActivity needs all four tab classes; stopping here.");
                return;
            }
        }
        // The OS's task list, as screens that ask for the top activity see it.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        // The component the guide started, which is the tab host about to be built.
        task.topActivity = toTabs.getComponent();
        shadowOf((ActivityManager) guide.getSystemService(Activity.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
        tabs = (TabActivity) Robolectric.buildActivity(host, toTabs).setup().get();
        // Each tab is wrapped in a try so one throwing tab still lets the remaining tabs open and
        // be shot.
        for (int i = 0; i < TABS.length; i++) {
            try {
                openTab(tabs, i);
            } catch (RuntimeException e) {
                System.out.println("Launch: tab " + i + " (" + TABS[i] + ") failed: " + e);
            }
        }
        // A failure here is recorded in failed and the run goes on, as with openCompany below.
        try {
            imLogin();
        } catch (Exception e) {
            failed.add("PrinofenConversationActivity: " + e);
            System.out.println("Launch: PrinofenConversationActivity failed: " + e);
        }
        try {
            openCompany();
        } catch (Exception e) {
            failed.add("MyCenterActivity (company): " + e);
            System.out.println("Launch: MyCenterActivity (company) failed: " + e);
        }
        // Runs after the sign-in and the company prompt, so starters see the logged-in state.
        others();
        System.out.println("Launch: " + shots + " screens shot; " + failed.size() + " failed: " + failed);
    }

    /** Issue 12: the IM conversation list, logged in on the stand-in IM server as the app does (as the stand-in company's manager, signed in from the centre's drawer). */
    private void imLogin() throws Exception {
        // top_more on the centre tab opens the drawer that holds btnLogin.
        Tap.on(tabs.getLocalActivityManager().getActivity("3").findViewById(id("top_more")));
        Intent login = click(tabs, "btnLogin");
        // Hands the sign-in screen's result back to the host as RESULT_OK, as if that screen had
        // finished itself.
        shadowOf((Activity) tabs).receiveResult(login, Activity.RESULT_OK, shadowOf(SignIn.through(login, LOGIN)).getResultIntent());
        Tap.on(tabs.findViewById(id("close_drawerview")));
        // Built fresh rather than reached through the tabs. Its btnLogin triggers the IM login
        // that pump() waits on.
        PrinofenConversationActivity list = Robolectric.buildActivity(PrinofenConversationActivity.class).setup().get();
        Tap.on(list.findViewById(id("btnLogin")));
        // pump() also starts the IM service for any start Intent the login issues; it throws after
        // 20 s if initialized stays false.
        pump(() -> CommHelperApp.initialized, 20000);
        shot(list, "3-im-PrinofenConversationActivity");
    }

    /** The login loads the centre tab's company list; its open-company prompt is answered "open" as a user would. */
    private void openCompany() throws Exception {
        Activity centre = tabs.getLocalActivityManager().getActivity("3");
        // Resolves the prompt text from the string resource by name, so the match in prompt() is
        // exact whatever the locale.
        String ask = centre.getString(centre.getResources().getIdentifier("pro_open_groupcentertitle", "string", centre.getPackageName()));
        pump(() -> prompt(ask) != null, 20000);
        // btn_DlogLeft is taken as the "open" answer; the dialog is looked up again because pump()
        // only tests it.
        Tap.on(prompt(ask).findViewById(id("btn_DlogLeft")));
        // Waits until the group result is loaded and no LoadingDialog is still showing, so the
        // shot shows the finished list.
        pump(() -> EnterpriseUserData.getInstance().getOneCallGroupRes() != null && ShadowDialog.getShownDialogs().stream()
                .noneMatch(d -> d instanceof LoadingDialog && d.isShowing()), 20000);
        shot(tabs, "2-tab3-company");
    }

    // Returns the first showing dialog whose tv_DlogMsg text equals text exactly, or null if none
    // matches.
    private static android.app.Dialog prompt(String text) {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(id("tv_DlogMsg")) != null
                && text.equals(((android.widget.TextView) d.findViewById(id("tv_DlogMsg"))).getText().toString())).findFirst().orElse(null);
    }

    /** How each screen's starter starts it: by a click where practical, else its starter's Intent with seed.json data. */
    private Map<String, Callable<Intent>> starters() throws Exception {
        // The "beans" object of seed.json supplies the functionInfo, crsProfile, waitingMsg,
        // bestProduct and toneBox objects used below.
        JSONObject beans = JSON.parseObject(new String(Launch.class.getResourceAsStream("/launch/seed.json").readAllBytes(),
                "UTF-8")).getJSONObject("beans");
        // Looks up a seeded contact now. The list is wrapped so it can be passed both as a single
        // Serializable and as the whole list.
        ArrayList<Object> member = new ArrayList<>(Collections.singletonList(ContactManager2.getInstance().findContact("13800138001")));
        Bundle company = new Bundle();
        company.putString("key.forward.bundle", "sms");
        company.putString("key.sms.bundle", "13800138001,");
        company.putString("key.sms.name", "张伟,");
        Bundle function = new Bundle();
        function.putSerializable("functionInfo", beans.getObject("functionInfo", FunctionInfo.class));
        Bundle profile = new Bundle();
        profile.putInt("key_cy_from", 1002);
        profile.putSerializable("cy_crsprofile", beans.getObject("crsProfile", com.melvenia.control.bean.CRSProfile.class));
        JSONObject msg = beans.getJSONObject("waitingMsg");
        // The values are lambdas, run only when others() reaches that activity, so tab state and
        // queued starts are those of that moment. They take three forms: click or item capture the
        // Intent a real tap started; to() builds an explicit Intent; "action_" strings are
        // implicit Intents with no component.
        Map<String, Callable<Intent>> m = new HashMap<>();
        m.put("EditContactActivity", () -> click(tab(1), "sms_create"));
        m.put("ContactCompanyActivity", () -> to("contacts.ContactCompanyActivity").putExtra("ecname", "示范科技有限公司").putExtra("eccode", "EC0001"));
        m.put("ContactDetailsActivity", () -> to("contacts.ContactDetailsActivity").putExtra("linkMan", (java.io.Serializable) member.get(0)));
        m.put("SmsSelectContactCompanyActivity", () -> to("contacts.SmsSelectContactCompanyActivity").putExtras(company)
                .putExtra("ecname", "示范科技有限公司").putExtra("eccode", "EC0001"));
        m.put("AppDetailActivity", () -> to("group.AppDetailActivity").putExtras(function));
        m.put("LabelEditActivity", () -> to("smartlabel.LabelEditActivity").putExtra("selected_member", member));
        m.put("MemberListActivity", () -> item(start("smartlabel.ContactTimeLabelListActivity"), "region_label_list", 0));
        m.put("BestProductDetailActivity", () -> to("netmonitor.BestProductDetailActivity").putExtra("is_show_order", true)
                .putExtra("is_have_product", false).putExtra("bestProduct", beans.getObject("bestProduct", com.renverix.commhelper.bean.netmonitor.req.BestProduct.class)));
        m.put("ActivitySmsActivity", () -> to("integralhall.ActivitySmsActivity").putExtra("activityTitleName", "春节短信专题"));
        m.put("ActivityrulesActivity", () -> to("integralhall.ActivityrulesActivity").putExtra("activityTitleName", "活动规则")
                .putExtra("webUrl", ServerConfig2.address("http://203.0.113.10/IVBSYS/hot/activity_rule.html")));
        m.put("AppAboutActivity", () -> to("market.AppAboutActivity").putExtra("titlename", "企业邮箱").putExtra("packagename", "com.leadtone.ioffice"));
        m.put("PreviewImageCyActivity", () -> click(Robolectric.buildActivity(screen("colorprint.ImageCyCustomActivity"),
                to("colorprint.ImageCyCustomActivity").putExtras(profile)).setup().get(), "btn_pull_screen"));
        m.put("CaiyinCustomActivity", () -> click(start("companycaiyin.CaiyinContentManageActivity"), "iBtnTitleRight"));
        // Chain: row 1 of the setting-up list starts content management, which is built and left
        // to load. Its title button starts the custom screen, whose cy_custom_object tap gives the
        // wanted Intent.
        m.put("CaiyinUserSettingActivity", () -> {
            Activity content = Robolectric.buildActivity(screen("companycaiyin.CaiyinContentManageActivity"),
                    item(start("companycaiyin.CaiyinSettingUpActivity"), "settingUpList", 1)).setup().get();
            pump(() -> ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof LoadingDialog && d.isShowing()), 20000);
            Activity custom = Robolectric.buildActivity(screen("companycaiyin.CaiyinCustomActivity"), click(content, "iBtnTitleRight")).setup().get();
            return click(custom, "cy_custom_object");
        });
        m.put("CyCustomActivity", () -> new Intent("action_CyCustomActivity").putExtra("EXTRAS_KEY", 10).putExtra("content", "晚上一起吃饭吗？"));
        m.put("CyBoxCustomActivity", () -> new Intent("action_CyBoxCustomActivity").putExtra("EXTRAS_BOX_KEY", 1).putExtra("id", "9001").putExtra("content", "新年快乐，万事如意！"));
        // The order screen is filled in like a user would: pick the send option, tap send, then
        // confirm with order_yes.
        m.put("NationPrsentRingActivity", () -> {
            Activity order = Robolectric.buildActivity(screen("ringtone.RingtoneOrderActivity"), to("ringtone.RingtoneOrderActivity")
                    .putExtra("musicId", "810001").putExtra("songName", "晴天").putExtra("singerName", "林一").putExtra("price", "200")
                    .putExtra("ringValidity", "2027-12-31").putExtra("songListenDir", "http://" + System.getProperty("commhelper.server") + "/files/810001.wav")).setup().get();
            Tap.on(order.findViewById(id("rt_send_rb")));
            Tap.on(order.findViewById(id("rt_order_send")));
            return click(order, "order_yes");
        });
        m.put("Ring_OrderBoxActivity", () -> new Intent("action_Ring_OrderBoxActivity").putExtra("toneBoxInfo", beans.getObject("toneBox", ToneBoxInfo.class)));
        m.put("SmsChatActivity", () -> item(tab(2), "mainList", 0));
        // Opens the first conversation, then fires its batch-delete menu item; next() returns the
        // delete screen's Intent.
        m.put("SmsChatDeleteActivity", () -> {
            Activity chat = Robolectric.buildActivity(screen("sms.SmsChatActivity"), item(tab(2), "mainList", 0)).setup().get();
            shadowOf(chat).clickMenuItem(id("menu_batch_delete"));
            return next();
        });
        // The row object of the first conversation, skipping list headers, is passed on as the
        // conversation extra.
        m.put("SmsChatAiDeleteActivity", () -> to("sms.SmsChatAiDeleteActivity").putExtra("CONVERSATIONINFO",
                (ConversationInfo) row(tab(2), "mainList", 0))
                .putExtra("CONVER_HAS_SELECTALL", (java.io.Serializable) null).putExtra("CONVER_HAS_SELECT_DATA", (java.io.Serializable) null));
        m.put("SmsContentActivity", () -> to("sms.SmsContentActivity").putExtra("title", "节日祝福").putExtra("code", "1"));
        m.put("Purchaseonline", () -> to("manager.Purchaseonline").putExtra("bizcode", "3519"));
        // next() first discards older starts. The grid page holding function "10010" is found, the
        // loop finds its index, the container is swiped to that page, and the tile is tapped.
        m.put("FunctionManageActivity", () -> {
            next();
            AdapterView<?> grid = grid(tab(3).findViewById(id("myfunctionselect")), "10010");
            int i = 0;
            while (!"10010".equals(((FunctionInfo) grid.getAdapter().getItem(i)).functionId)) i++;
            Tap.swipeTo(tab(3).findViewById(id("gridViewContainer")), grid);
            Tap.item(grid, i);
            return next();
        });
        m.put("WaitingMsgDetailActivity", () -> to("orderedbusiness.WaitingMsgDetailActivity").putExtra("title", msg.getString("title"))
                .putExtra("msg", msg.getString("msg")).putExtra("createtime", msg.getString("createtime")));
        return m;
    }

    // Explicit Intent for PKG + name in the application context.
    private static Intent to(String name) {
        return new Intent(RuntimeEnvironment.getApplication(), screen(name));
    }

    // Builds the screen from its own Intent and idles once so its first posted work runs before it
    // is used.
    private static Activity start(String name) {
        Activity a = Robolectric.buildActivity(screen(name), to(name)).setup().get();
        idle();
        return a;
    }

    // Unlike openTab, this taps the button even when the tab is already current, then returns the
    // tab's activity.
    private Activity tab(int i) {
        Tap.on(tabs.findViewById(id(TAB_BUTTONS[i])));
        idle();
        return tabs.getCurrentActivity();
    }

    // The first next() discards earlier starts, so the Intent returned belongs to this tap; it is
    // null if the tap started nothing.
    private static Intent click(Activity starter, String view) {
        next();
        Tap.on(starter.findViewById(id(view)));
        return next();
    }

    // Adds the header count, so position 0 with one header view reads adapter item 1.
    private static Object row(Activity starter, String list, int position) {
        android.widget.ListView v = (android.widget.ListView) starter.findViewById(id(list));
        return v.getAdapter().getItem(position + v.getHeaderViewsCount());
    }

    // Headers are added only for a ListView; other AdapterViews such as grids get the position
    // unchanged.
    private static Intent item(Activity starter, String list, int position) {
        next();
        AdapterView<?> v = (AdapterView<?>) starter.findViewById(id(list));
        if (v instanceof android.widget.ListView) position += ((android.widget.ListView) v).getHeaderViewsCount();
        Tap.item(v, position);
        return next();
    }

    /** The centre's function-panel page grid that holds the entry. */
    private static AdapterView<?> grid(View v, String functionId) {
        if (v instanceof AdapterView) {
            AdapterView<?> a = (AdapterView<?>) v;
            for (int i = 0; i < a.getAdapter().getCount(); i++) if (functionId.equals(((FunctionInfo) a.getAdapter().getItem(i)).functionId)) return a;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            AdapterView<?> a = grid(((android.view.ViewGroup) v).getChildAt(i), functionId);
            if (a != null) return a;
        }
        return null;
    }

    /** The last activity started so far (clearing the queue). */
    private static Intent next() {
        idle();
        Intent last = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) last = i;
        return last;
    }

    /** A page is an activity shown inside its parent's ViewPager: it is shot through the parent. */
    private Activity page(String page) {
        String parent = PAGES.get(page);
        Activity a = start(parent);
        // Counts earlier keys with the same parent: WLANActivity follows UserSumInfoActivity and
        // GPRSActivity, giving index 2.
        int i = (int) PAGES.keySet().stream().takeWhile(p -> !p.equals(page)).filter(p -> PAGES.get(p).equals(parent)).count();
        ((ViewPager) a.findViewById(id("vPager"))).setCurrentItem(i, false);
        idle();
        return a;
    }

    /** Issues 13-18: every other activity the manifest declares, started the way its starter starts it. */
    private void others() throws Exception {
        // Built once, after login, so lookups such as findContact run against the seeded and
        // logged-in state.
        Map<String, Callable<Intent>> starters = starters();
        // A 6-minute budget for the whole walk. Activities reached after it are listed in failed
        // as skipped.
        long end = System.currentTimeMillis() + 360000;
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        List<ActivityInfo> all = new ArrayList<>(java.util.Arrays.asList(RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(pkg, PackageManager.GET_ACTIVITIES).activities));
        // Nothing starts InfomationCenterMenuActivity; its SMS pages, with no tab host, stay listening for SMS changes, so it goes last.
        all.sort(java.util.Comparator.comparing(info -> info.name.endsWith(".InfomationCenterMenuActivity")));
        for (ActivityInfo info : all) {
            // The simple name, e.g. "DialActivity", which is what done and PAGES are keyed by.
            String name = info.name.substring(info.name.lastIndexOf('.') + 1);
            if (done.contains(name)) continue;
            if (System.currentTimeMillis() > end) {
                failed.add(name + ": skipped (time)");
                continue;
            }
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(info.name);
                // The shot is named after the parent's class part: "netmonitor.NetBossActivity"
                // and GPRSActivity give "4-NetBossActivity-GPRSActivity".
                if (PAGES.containsKey(name)) {
                    shot(page(name), "4-" + PAGES.get(name).substring(PAGES.get(name).indexOf('.') + 1) + "-" + name);
                    continue;
                }
                // Activities without a starter get a bare explicit Intent with no extras.
                Intent intent = starters.containsKey(name) ? starters.get(name).call() : new Intent(RuntimeEnvironment.getApplication(), cls);
                // Implicit Intents (null component) are accepted. An explicit one must name this
                // very activity, so a tap that opened some other screen counts as a failure.
                if (intent == null || intent.getComponent() != null && !intent.getComponent().getClassName().equals(info.name))
                    throw new IllegalStateException("its starter started " + (intent == null ? "nothing" : intent.getComponent()));
                // The controller is built without setup so CenterFreshActivity's parent can be set
                // before onCreate runs.
                org.robolectric.android.controller.ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent);
                // The centre builds its drawer on getParent(): hosted, as the centre tab is, in TabHostActivity.
                if (name.equals("CenterFreshActivity")) shadowOf(c.get()).setParent(tabs);
                Activity a = c.setup().get();
                // Screens that load from a server show a loading dialog until the answer is in.
                long loaded = System.currentTimeMillis() + 3000;
                do {
                    idle();
                    Thread.sleep(50);
                } while (System.currentTimeMillis() < loaded && ShadowDialog.getShownDialogs().stream()
                        .anyMatch(d -> d.isShowing() && d.getClass().getSimpleName().contains("Loading")));
                shot(a, "4-" + name);
            } catch (Throwable e) {
                failed.add(name + ": " + e);
                System.out.println("Launch: " + name + " failed: " + e + top(e));
            }
            // Runs after every activity, whether it was shot or failed.
            settle(name);
        }
    }

    /** Lets late work of a screen fail under its own name, not the next screen's. */
    private void settle(String name) throws InterruptedException {
        String late = null;
        // At most 25 rounds of 40 ms, about 1 s. It stops earlier after 5 idles in a row that
        // throw nothing, and a throw resets that count.
        for (int i = 0, clean = 0; i < 25 && clean < 5; i++) {
            Thread.sleep(40);
            try {
                idle();
                clean++;
            } catch (Throwable e) {
                // Only the first late error goes into failed; later ones are printed but not added
                // again.
                if (late == null) failed.add(name + " (late): " + e);
                late = "Launch: " + name + " failed late: " + e + top(e);
                System.out.println(late);
                clean = 0;
            }
        }
    }

    /** The app frame nearest the throw. */
    private static String top(Throwable e) {
        // The first frame whose class is under a "com." package; the empty string when none is.
        for (StackTraceElement el : e.getStackTrace()) if (el.getClassName().startsWith("com.")) return " at " + el;
        return "";
    }

    // Polls until the condition holds or throws after millis. Each round drains started-service
    // Intents, builds the service for the first matching one, and delivers every matching start
    // through onStartCommand. Intents for other services are drained and ignored.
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
        // The tab already shown is not tapped again: tapping 拨号 again folds its keypad away.
        if (tabs.getTabHost().getCurrentTab() != i) Tap.on(tabs.findViewById(id(TAB_BUTTONS[i])));
        idle();
        Activity shown = tabs.getCurrentActivity();
        // Null or a different class means the tab failed to open. Nothing is shot for it, so
        // others() may try it again later.
        if (shown == null || !shown.getClass().getName().equals(PKG + TABS[i])) {
            System.out.println("Launch: tab " + i + " (" + TABS[i] + ") did not open; its error is in the log above.");
            return;
        }
        System.out.println("Launch: tab " + i + " shows " + shown.getClass().getName());
        // Named e.g. "2-tab0-DialActivity", which also marks DialActivity as done.
        shot(tabs, "2-tab" + i + "-" + TABS[i].substring(TABS[i].indexOf('.') + 1));
    }

    // Returns the class under PKG, or prints a notice and returns null when it is absent from the
    // build.
    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> screen(String name) {
        try {
            return (Class<? extends Activity>) Class.forName(PKG + name);
        } catch (ClassNotFoundException e) {
            System.out.println("Launch: " + name + " is not in the build; skipped.");
            return null;
        }
    }

    // getIdentifier returns 0 when no id by that name exists in the app package.
    private static int id(String name) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id",
                RuntimeEnvironment.getApplication().getPackageName());
    }

    // Runs every task queued on the main looper; exceptions thrown by those tasks surface here.
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Draws the decor view into a bitmap at full display size. With the w360dp-h640dp-xhdpi
    // qualifiers (density 2) that is 720 x 1280 pixels.
    private void shot(Activity activity, String name) throws Exception {
        View decor = activity.getWindow().getDecorView();
        DisplayMetrics m = activity.getResources().getDisplayMetrics();
        // An explicit measure and layout make the view tree fill the display even if the window
        // was never laid out.
        decor.measure(View.MeasureSpec.makeMeasureSpec(m.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(m.heightPixels, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, m.widthPixels, m.heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(m.widthPixels, m.heightPixels, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File file = new File(dir, name + ".png");
        FileOutputStream out = new FileOutputStream(file);
        // PNG is lossless, so the quality value 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        shots++;
        done.add(activity.getClass().getSimpleName());
        // The part after the last '-' of the shot name also goes into done, which is how tab and
        // page shots mark their activities.
        done.add(name.substring(name.lastIndexOf('-') + 1));
        System.out.println("Launch: wrote " + file);
    }
}
