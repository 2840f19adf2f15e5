/*
 * Builds AppAboutActivity with titlename and packagename extras, taps downBtn and checks that the
 * started intent is ACTION_VIEW with data ending in ".apk".
 */
package com.renverix.commhelper.view.activity.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import com.renverix.commhelper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.Tap;

/** Job 6: a recommended company app's page offers its download; the button opens the package's address. */
@RunWith(RobolectricTestRunner.class)
public class AppAboutTest {
    @Test
    public void downloadOpensThePackage() {
        // An explicit intent to AppAboutActivity carries the page title and the package name the
        // page is for.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), AppAboutActivity.class)
                .putExtra("titlename", "企业邮箱").putExtra("packagename", "com.leadtone.ioffice");
        AppAboutActivity about = Robolectric.buildActivity(AppAboutActivity.class, start).setup().get();
        Button download = (Button) about.findViewById(R.id.downBtn);
        Tap.on(download);
        Intent next = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        // The data string doubles as the failure message, so a failure shows the address that was
        // opened.
        assertTrue(next.getDataString(), next.getDataString().endsWith(".apk"));
    }
}
