/*
 * Checks that the use-period screen of the company caiyin saves a day's on/off state. Each test
 * signs in, opens the company and reaches the period screen from the first row of the settings
 * list. It then flips the first day, commits and waits for the success toast. Finally it rebuilds
 * the screen from the same intent to read the stored state back. The first test flips once and
 * expects the opposite state. The second flips and commits twice and expects the starting state.
 */
package com.renverix.commhelper.view.activity.companycaiyin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.widget.ListView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.view.activity.TabHostActivity;


import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.Company;
import standin.SignIn;
import standin.Tap;
import standin.server.StandIns;

/** The company caiyin's use period: a day switched on and 提交 saves it. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.renverix.commhelper.util.PhoneInfoUtils")
public class UsePeriodCommitTest {
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Test
    public void commitSavesTheUsePeriod() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SignIn.as("13800000001");
        Company.open(Robolectric.buildActivity(TabHostActivity.class).setup().get());
        CaiyinSettingUpActivity setting = Robolectric.buildActivity(CaiyinSettingUpActivity.class).setup().get();
        // Tapping the first settings row starts the period screen. The test builds that screen
        // itself from the captured intent.
        Tap.item((ListView) setting.findViewById(R.id.settingUpList), 0);
        Intent next = shadowOf(setting).getNextStartedActivity();
        CaiyinUsePeroidActivity period = Robolectric.buildActivity(CaiyinUsePeroidActivity.class, next).setup().get();
        ListView days = period.findViewById(R.id.currentPlayPeriodManageView);
        // Day rows appear only after the periods load, so the test waits for at least one child
        // before touching row 0.
        Tap.until(() -> days.getChildCount() > 0);
        // Records the first day's state before the tap, so the test holds whichever value the
        // saved data starts with.
        boolean monday = period.usePeroids.get(0).getPlay();
        // The image in the first row is the day's switch, and one tap inverts it.
        Tap.on(days.getChildAt(0).findViewById(R.id.setting_up_image));
        Tap.on(period.findViewById(R.id.commit_peroid_setting));
        // This success toast is the only sign the commit has finished, so the re-read below waits
        // for it.
        Tap.until(() -> "启用时段设置成功".equals(ShadowToast.getTextOfLatestToast()));

        // A second screen built from the same intent reloads the periods. It shows what was saved,
        // not the first screen's local state. For example, false before the tap must read true
        // here.
        CaiyinUsePeroidActivity again = Robolectric.buildActivity(CaiyinUsePeroidActivity.class, next).setup().get();
        assertEquals(!monday, again.usePeroids.get(0).getPlay());
    }

    @Test
    public void daySwitchedBackAndCommittedAgainIsSavedToo() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SignIn.as("13800000001");
        Company.open(Robolectric.buildActivity(TabHostActivity.class).setup().get());
        CaiyinSettingUpActivity setting = Robolectric.buildActivity(CaiyinSettingUpActivity.class).setup().get();
        Tap.item((ListView) setting.findViewById(R.id.settingUpList), 0);
        Intent next = shadowOf(setting).getNextStartedActivity();
        CaiyinUsePeroidActivity period = Robolectric.buildActivity(CaiyinUsePeroidActivity.class, next).setup().get();
        ListView days = period.findViewById(R.id.currentPlayPeriodManageView);
        Tap.until(() -> days.getChildCount() > 0);
        boolean monday = period.usePeroids.get(0).getPlay();
        // Two rounds flip the day twice. Starting from true, the first commit saves false and the
        // second saves true.
        for (int i = 0; i < 2; i++) {
            // Clears the toast from the earlier round, so the wait in round two cannot be met by
            // an old success message.
            ShadowToast.reset();
            Tap.on(days.getChildAt(0).findViewById(R.id.setting_up_image));
            Tap.on(period.findViewById(R.id.commit_peroid_setting));
            Tap.until(() -> "启用时段设置成功".equals(ShadowToast.getTextOfLatestToast()));
        }

        CaiyinUsePeroidActivity again = Robolectric.buildActivity(CaiyinUsePeroidActivity.class, next).setup().get();
        // After an even number of flips, the saved state equals the starting state.
        assertEquals(monday, again.usePeroids.get(0).getPlay());
    }
}
