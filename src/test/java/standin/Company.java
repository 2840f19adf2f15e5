package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.EnterpriseUserData;
import com.renverix.commhelper.view.activity.TabHostActivity;
import com.renverix.commhelper.view.activity.center.MyCenterActivity;
import com.renverix.commhelper.view.custom.LoadingDialog;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Opens a signed-in user's company as a user does: the centre tab (a child of the tab host) asks to open the
 * company and the user answers open. Returns the centre once the company is loaded and its loading dialog closed.
 */
public final class Company {
    public static MyCenterActivity open(TabHostActivity host) throws Exception {
        ActivityController<MyCenterActivity> tab = Robolectric.buildActivity(MyCenterActivity.class);
        shadowOf(tab.get()).setParent(host);
        MyCenterActivity centre = tab.setup().get();
        String ask = centre.getString(R.string.pro_open_groupcentertitle);
        for (int i = 0; i < 1000 && asking(ask) == null; i++) {
            pump();
        }
        Tap.on(asking(ask).findViewById(R.id.btn_DlogLeft));
        for (int i = 0; i < 1000 && (EnterpriseUserData.getInstance().getOneCallGroupRes() == null
                || ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof LoadingDialog && d.isShowing())); i++) {
            pump();
        }
        return centre;
    }

    private static Dialog asking(String text) {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing() && d.findViewById(R.id.tv_DlogMsg) != null
                && text.equals(((TextView) d.findViewById(R.id.tv_DlogMsg)).getText().toString())).findFirst().orElse(null);
    }

    private static void pump() throws InterruptedException {
        Thread.sleep(20);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
