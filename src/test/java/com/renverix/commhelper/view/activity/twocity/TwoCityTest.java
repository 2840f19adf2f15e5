/*
 * Drives the two-city screen under Robolectric. Two tests reach it from the centre tab's function
 * grid, pick provinces and cities from dialog lists, and then check either the toast shown or what
 * the gateway server received. A third test calls the screen's plan-query callback directly. The
 * helpers search the view tree by type and predicate, find a list or grid item by its name, and
 * pick the first act-60 request out of the gateway's log after a given count.
 */
package com.renverix.commhelper.view.activity.twocity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import standin.SignIn;
import standin.Tap;
import standin.server.StandIns;

import com.renverix.commhelper.R;

import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.android.controller.ActivityController;

import android.app.Dialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.renverix.commhelper.bean.function.FunctionInfo;
import com.renverix.commhelper.view.activity.TabHostActivity;
import com.renverix.commhelper.view.activity.center.MyCenterActivity;

import com.alibaba.fastjson.JSONObject;

import java.util.function.Predicate;

/** Job 6: from the centre tab's two-city entry, choosing 北京 leaves the Fujian city list; ordering 上海 goes to the gateway (act 60) and, unpaid, is refused on screen. */
@RunWith(RobolectricTestRunner.class)
public class TwoCityTest {
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Before
    public void storage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void unpaidOrderIsRefused() throws Exception {
        // Sign-in happens before any activity is built.
        SignIn.as("13800138017");
        TabHostActivity host = Robolectric.buildActivity(TabHostActivity.class).setup().get();
        ActivityController<MyCenterActivity> tab = Robolectric.buildActivity(MyCenterActivity.class);
        // Setting the tab host as parent makes the centre run as the host's child, as it does
        // inside the tab host.
        shadowOf(tab.get()).setParent(host);
        MyCenterActivity centre = tab.setup().get();
        // The entry is on the function grid's second page; the panel redraws its pages as the signed-in user's data
        // arrives, so the user swipes to the page that shows.
        View pages = centre.findViewById(R.id.gridViewContainer);
        // Each pass searches again for the grid that holds the entry instead of keeping one found
        // earlier, then swipes to it. The loop ends once that grid is on screen.
        Tap.until(() -> {
            AdapterView<?> shown = find(centre.findViewById(R.id.myfunctionselect), AdapterView.class, v -> index(v, "两城一家") >= 0);
            Tap.swipeTo(pages, shown);
            return shown.isShown();
        });
        // Looks the grid up again after the wait, so the tap goes to the grid that is current now.
        AdapterView<?> grid = find(centre.findViewById(R.id.myfunctionselect), AdapterView.class, v -> index(v, "两城一家") >= 0);
        Tap.item(grid, index(grid, "两城一家"));
        // Under Robolectric the tap only records the started intent. The test checks its target
        // and then builds the screen from that same intent.
        Intent next = shadowOf(centre).getNextStartedActivity();
        assertEquals(TwoCityActivity.class.getName(), next.getComponent().getClassName());
        TwoCityActivity city = Robolectric.buildActivity(TwoCityActivity.class, next).setup().get();
        Tap.on(city.findViewById(R.id.tvProv));
        // The predicate accepts any ListView, so the first one found depth-first in the latest
        // dialog's decor view is used.
        ListView provinces = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class, v -> true);
        Tap.item(provinces, index(provinces, "北京"));
        assertEquals("北京", ((TextView) city.findViewById(R.id.tvProv)).getText().toString());
        assertEquals(View.GONE, city.findViewById(R.id.tvCity).getVisibility());
        Tap.on(city.findViewById(R.id.tvProv));
        // Reuses the ListView found earlier, so the reopened picker must show that same list
        // object.
        Tap.item(provinces, index(provinces, "上海"));
        Tap.on(city.findViewById(R.id.btnOrderProduct));
        // Polls every 20 ms for up to 250 passes, about five seconds, idling the main looper so
        // the gateway's answer to the order can reach the screen as a toast.
        for (int i = 0; i < 250 && !"订单未支付".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("订单未支付", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backToFujianOrdersTheCityShown() throws Exception {
        // Keeps a handle on the servers so the gateway's request log can be read below.
        StandIns servers = StandIns.start();
        SignIn.as("13800138017");
        TabHostActivity host = Robolectric.buildActivity(TabHostActivity.class).setup().get();
        ActivityController<MyCenterActivity> tab = Robolectric.buildActivity(MyCenterActivity.class);
        shadowOf(tab.get()).setParent(host);
        MyCenterActivity centre = tab.setup().get();
        View pages = centre.findViewById(R.id.gridViewContainer);
        Tap.until(() -> {
            AdapterView<?> shown = find(centre.findViewById(R.id.myfunctionselect), AdapterView.class, v -> index(v, "两城一家") >= 0);
            Tap.swipeTo(pages, shown);
            return shown.isShown();
        });
        AdapterView<?> grid = find(centre.findViewById(R.id.myfunctionselect), AdapterView.class, v -> index(v, "两城一家") >= 0);
        Tap.item(grid, index(grid, "两城一家"));
        TwoCityActivity city = Robolectric.buildActivity(TwoCityActivity.class, shadowOf(centre).getNextStartedActivity()).setup().get();
        // 厦门, then 北京, then back to 福建: the city picker shows 福州 again.
        Tap.on(city.findViewById(R.id.tvCity));
        ListView cities = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class, v -> true);
        Tap.item(cities, index(cities, "厦门"));
        Tap.on(city.findViewById(R.id.tvProv));
        ListView provinces = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class, v -> true);
        Tap.item(provinces, index(provinces, "北京"));
        Tap.on(city.findViewById(R.id.tvProv));
        Tap.item(provinces, index(provinces, "福建"));
        assertEquals("福州", ((TextView) city.findViewById(R.id.tvCity)).getText().toString());
        // Counts the requests already logged, so order() only considers what the order button
        // sends.
        int before = servers.gateway.received.size();
        Tap.on(city.findViewById(R.id.btnOrderProduct));
        // Waits until an act-60 request appears after that count.
        Tap.until(() -> order(servers, before) != null);
        // Re-reads the request through order() and checks the para_value inside its prmIn object.
        assertEquals(591, order(servers, before).getJSONObject("prmIn").getIntValue("para_value"));
    }

    /** The plan query answers an ordinary plan (type -1) before the opened cities are in: the screen asks for the
     *  opened cities again, and once both answers are in no loading dialog is left. */
    @Test
    public void ordinaryPlanQueriesTheOpenedCities() throws Exception {
        SignIn.as("13800138017");
        // Only create() runs, so the callback can be driven by hand without the later lifecycle
        // steps.
        TwoCityActivity city = Robolectric.buildActivity(TwoCityActivity.class).create().get();
        // Calls queryCallback directly with a code-0 answer that carries only brand_id, in place
        // of the plan query's network reply.
        city.queryCallback.onResult("{\"res\":{\"code\":\"0\",\"data\":{\"brand_id\":\"1003\"}}}");
        String listing = city.getString(R.string.proDialog_QueryTwoCityList);
        // Exactly two shown dialogs carry the opened-city loading text: the first request's dialog
        // and the one for the repeat request this answer triggers.
        assertEquals(2, ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.findViewById(R.id.tvMsg) instanceof TextView
                        && listing.equals(((TextView) d.findViewById(R.id.tvMsg)).getText().toString())).count());
        // Waits until no shown dialog is still showing, which requires both opened-city answers to
        // come back.
        Tap.until(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    /** The first two-city order (act 60) the gateway got after the given count of requests. */
    private static JSONObject order(StandIns servers, int before) {
        // Holds the gateway's monitor while streaming its received list, which the test reads
        // while requests may still be arriving.
        synchronized (servers.gateway) {
            // skip(before) drops the requests logged before the count was taken. The method
            // returns null while no act-60 request has followed, and Tap.until treats that as not
            // yet done.
            return servers.gateway.received.stream().skip(before).filter(r -> r.getIntValue("act") == 60).findFirst().orElse(null);
        }
    }

    /**
     * Returns the position of the first matching item, or -1 if there is none. FunctionInfo items
     * are compared by functionName; any other item is rendered through the adapter and compared by
     * the text of its tvDialogItem.
     */
    private static int index(AdapterView<?> list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            // Passing a null convertView builds a fresh row for each item, so the row layout must
            // contain tvDialogItem, or this line throws.
            if (name.equals(item instanceof FunctionInfo ? ((FunctionInfo) item).functionName
                    : ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tvDialogItem)).getText().toString())) return i;
        }
        return -1;
    }

    /**
     * Depth-first, pre-order search. It returns view itself if it is a T that matches, otherwise
     * the first match among its children in child order, or null.
     */
    private static <T extends View> T find(View view, Class<T> type, Predicate<T> match) {
        if (type.isInstance(view) && match.test(type.cast(view))) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, match);
                if (found != null) return found;
            }
        }
        return null;
    }
}
