/*
 * With no sign-in, builds WaitingMsgListActivity and taps a login match inside its login prompt.
 * The test checks the confirmation dialog's message against the string resource and taps its left
 * button. It then checks that the next started activity is TabHostActivity with TAB_INDEX 3.
 */
package com.renverix.commhelper.view.activity.orderedbusiness;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.renverix.commhelper.R;
import com.renverix.commhelper.view.activity.TabHostActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.Tap;

/** Job 6, signed out: the to-do screen shows its login prompt; 登录 asks to sign in and goes to the centre tab. */
@RunWith(RobolectricTestRunner.class)
public class WaitingMsgLoginTest {
    @Test
    public void loginPromptLeadsToCentreTab() {
        WaitingMsgListActivity todo = Robolectric.buildActivity(WaitingMsgListActivity.class).setup().get();
        View prompt = todo.findViewById(R.id.layoutWaitingMsgLoginPrompt);
        ArrayList<View> login = new ArrayList<View>();
        prompt.findViewsWithText(login, "登录", View.FIND_VIEWS_WITH_TEXT);
        // findViewsWithText matches every view whose text contains the string, so the prompt's
        // message may match too; the last match is the one tapped.
        Tap.on(login.get(login.size() - 1));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals(todo.getString(R.string.waitingmsg_login_alert),
                ((android.widget.TextView) ask.findViewById(R.id.tv_DlogMsg)).getText().toString());
        // In this flow, the left button is the one that leads on to the tab activity.
        Tap.on(ask.findViewById(R.id.btn_DlogLeft));
        Intent next = shadowOf(todo).getNextStartedActivity();
        assertEquals(TabHostActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 means a missing extra fails the check rather than passing as 0.
        assertEquals(3, next.getIntExtra("TAB_INDEX", -1));
    }
}
