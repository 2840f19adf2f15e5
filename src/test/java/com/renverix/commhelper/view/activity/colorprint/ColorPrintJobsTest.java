/*
 * Drives the colour-print screens against servers started once for the class, with a number signed
 * in before each test. Each screen is built with Robolectric from the intent recorded on the
 * starting activity's shadow, and Tap.until waits for asynchronous results. openService pays for
 * the service through the server's paid switch, so the favourites and custom-print tests run with
 * the service open. openingTheServiceAnswersUnpaid instead signs in another number and leaves the
 * order unpaid. Several tests wait for every dialog to close so late loads do not leak into the
 * next test.
 */
package com.renverix.commhelper.view.activity.colorprint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.melvenia.control.bean.CRSProfile;
import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.colorprint.HisCyInfoBean;
import com.renverix.commhelper.market.AwardDbHelper;

import java.time.Duration;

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
import org.robolectric.shadows.ShadowToast;

import standin.SignIn;
import standin.Tap;
import standin.server.StandIns;

/** Issue 16 jobs 1-4: colour-print main screen, custom print, opening the service, caller display (PhoneBroadReceiverTest); issue 22: favourites, a custom print's answer. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.renverix.commhelper.util.PhoneInfoUtils")
public class ColorPrintJobsTest {
    private Application app;

    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Before
    public void setUp() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Kept for resolveActivity in customPrintAnswersItsActionAndAsksForTheTarget.
        app = RuntimeEnvironment.getApplication();
        // Each test starts signed in as this number, and a test may sign in another one
        // afterwards.
        SignIn.as("13800000001");
    }

    /** The screen's frames run the pager's scroll to the page its tab chose. */
    private static void frames(View pager) {
        // 60 steps of 16 ms give about 960 ms of looper time. computeScroll is called by hand
        // after each step so the pager's scroller advances toward the chosen page.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pager.computeScroll();
        }
    }

    @Test
    public void mainScreenShowsTextCategoriesAndSwitchesTabs() throws Exception {
        BoxCyActivity box = Robolectric.buildActivity(BoxCyActivity.class).setup().get();
        ListView texts = box.findViewById(R.id.lv_cytext);
        // Waits until the text list has an adapter with at least one row before switching tabs.
        Tap.until(() -> texts.getAdapter() != null && texts.getAdapter().getCount() > 0);
        Tap.on(box.findViewById(R.id.rb_menu_imagecy));
        // Checked right after the tap with no frames run, so the tab must set the pager's current
        // item synchronously, before any scroll has moved.
        assertEquals(1, ((ViewPager) box.findViewById(R.id.vpInfo)).getCurrentItem());
        // Late loads would otherwise dismiss their loading dialog during the next test.
        Tap.until(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void imagePageListsImagesThatOpenTheEditorAndItsPreview() throws Exception {
        BoxCyActivity box = Robolectric.buildActivity(BoxCyActivity.class).setup().get();
        Tap.on(box.findViewById(R.id.rb_menu_imagecy));
        // Frames are run before the grid is read, so the pager has scrolled to the image page.
        frames(box.findViewById(R.id.vpInfo));
        GridView images = box.findViewById(R.id.gv_cyimage);
        Tap.until(() -> images.getAdapter().getCount() > 0);
        Tap.item(images, 0);
        Intent edit = shadowOf(box).getNextStartedActivity();
        assertEquals(ImageCyCustomActivity.class.getName(), edit.getComponent().getClassName());
        ImageCyCustomActivity custom = Robolectric.buildActivity(ImageCyCustomActivity.class, edit).setup().get();
        Tap.on(custom.findViewById(R.id.btn_auto_screen));
        Intent preview = shadowOf(custom).getNextStartedActivity();
        assertEquals(PreviewImageCyActivity.class.getName(), preview.getComponent().getClassName());
        // Both intents carry a cy_crsprofile extra, and the preview's must have the same content
        // id as the one the editor was opened with.
        assertEquals(((CRSProfile) edit.getSerializableExtra("cy_crsprofile")).getContentId(),
                ((CRSProfile) preview.getSerializableExtra("cy_crsprofile")).getContentId());
        Tap.until(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    @Test
    public void customPrintAnswersItsActionAndAsksForTheTarget() {
        // The intent names only an action and extras, with no component, so resolveActivity must
        // map that action to CyCustomActivity through the manifest.
        Intent intent = new Intent("action_CyCustomActivity").putExtra("EXTRAS_KEY", 3).putExtra("content", "您好");
        assertEquals(CyCustomActivity.class.getName(),
                app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        CyCustomActivity custom = Robolectric.buildActivity(CyCustomActivity.class, intent).setup().get();
        Tap.on(custom.findViewById(R.id.cy_custom_object));
        // Only checks that some dialog was shown after tapping the target field, not what the
        // dialog contains.
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    /** A text print chosen on the main screen, in its custom-print screen. */
    private static CyCustomActivity customPrint() throws Exception {
        BoxCyActivity box = Robolectric.buildActivity(BoxCyActivity.class).setup().get();
        ListView texts = box.findViewById(R.id.lv_cytext);
        Tap.until(() -> texts.getAdapter() != null && texts.getAdapter().getCount() > 0);
        // Taps the first text print, then builds the custom-print screen from the intent recorded
        // on the box screen's shadow.
        Tap.item(texts, 0);
        return Robolectric.buildActivity(CyCustomActivity.class, shadowOf(box).getNextStartedActivity()).setup().get();
    }

    @Test
    public void openingTheServiceAnswersUnpaid() throws Exception {
        // A number without the service sets a print: the service answers it is not open and the app asks to open it.
        SignIn.as("13800000002");
        CyCustomActivity custom = customPrint();
        Tap.on(custom.findViewById(R.id.cy_custom_btneffect));
        // peekNextStartedActivity leaves the intent queued, so the next line can still take it
        // with getNextStartedActivity.
        Tap.until(() -> shadowOf(custom).peekNextStartedActivity() != null);
        Intent next = shadowOf(custom).getNextStartedActivity();
        assertEquals(CyOpenBusinessActivity.class.getName(), next.getComponent().getClassName());
        CyOpenBusinessActivity open = Robolectric.buildActivity(CyOpenBusinessActivity.class, next).setup().get();
        Tap.on(open.findViewById(R.id.cbox_cyOpen));
        Tap.on(open.findViewById(R.id.btnNotPrintBusiness));
        Tap.on(ShadowDialog.getLatestDialog().findViewById(R.id.btn_DlogLeft));
        Tap.until(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast may be any text except the success message, and the open screen must stay up,
        // so a successful opening fails the test.
        assertNotEquals("您已开通彩印成功!", ShadowToast.getTextOfLatestToast());
        assertFalse(open.isFinishing());
        // The answer also sends a behaviour report; its result is stored when it ends.
        Tap.until(() -> DatabaseUtils.queryNumEntries(AwardDbHelper.getInstance().getReadableDatabase(), "buy_record") > 0);
    }

    /** Opens the service as a user does (the screen closes at once if it is open); this test's own call pays the order. */
    private static void openService() throws Exception {
        // setPaid(true) is undone in finally, so a failure inside still leaves the servers
        // answering unpaid for later tests.
        StandIns.setPaid(true);
        try {
            CyOpenBusinessActivity open = Robolectric.buildActivity(CyOpenBusinessActivity.class).setup().get();
            Tap.on(open.findViewById(R.id.cbox_cyOpen));
            Tap.on(open.findViewById(R.id.btnNotPrintBusiness));
            // If the service is already open, the screen finishes on the tap and no confirm dialog
            // is tapped. Otherwise the left button of the latest dialog confirms.
            if (!open.isFinishing()) {
                Tap.on(ShadowDialog.getLatestDialog().findViewById(R.id.btn_DlogLeft));
            }
            Tap.until(open::isFinishing);
        } finally {
            StandIns.setPaid(false);
        }
    }

    @Test
    public void favouritesListWhatTheServiceKeeps() throws Exception {
        openService();
        MyCyActivity mine = Robolectric.buildActivity(MyCyActivity.class).setup().get();
        Tap.on(mine.findViewById(R.id.cy_my_tvmy));
        CyMyCollectionActivity favourites = Robolectric.buildActivity(CyMyCollectionActivity.class,
                shadowOf(mine).getNextStartedActivity()).setup().get();
        ListView list = favourites.findViewById(R.id.lv_cymycollection);
        Tap.until(() -> list.getAdapter().getCount() > 0);
        // The first favourite is read from the activity's adapter field and cast to HisCyInfoBean.
        assertEquals("新年快乐，万事如意！", ((HisCyInfoBean) favourites.adapter.getItemAt(0)).getContent());
    }

    @Test
    public void customPrintShowsTheServiceAnswer() throws Exception {
        openService();
        CyCustomActivity custom = customPrint();
        Tap.on(custom.findViewById(R.id.cy_custom_btneffect));
        // The screen finishes once the answer is handled, and the latest toast then carries the
        // server's message.
        Tap.until(custom::isFinishing);
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void customPrintKeepsTheTextAsTyped() throws Exception {
        openService();
        CyCustomActivity custom = customPrint();
        ((EditText) custom.findViewById(R.id.cy_custom_ed)).setText("早安 & 晚安=1+1");
        Tap.on(custom.findViewById(R.id.cy_custom_btneffect));
        Tap.until(custom::isFinishing);
        CyHistoryActivity history = Robolectric.buildActivity(CyHistoryActivity.class).setup().get();
        // Waits for the history screen's response field to be set, then searches all of its items
        // for the exact typed text.
        Tap.until(() -> history.response != null);
        assertTrue(history.response.getItems().stream().anyMatch(h -> "早安 & 晚安=1+1".equals(h.getContent())));
    }
}
