package standin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import java.time.Duration;

/**
 * Taps a view as a user does: only a view that shows on its screen, with a size, and lies inside its window
 * (scrolled into view first, as a user scrolls); otherwise the test fails, naming the view.
 */
public final class Tap {
    public static void on(View view) {
        shown(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the row of a list or grid at a position: the row must show as a tapped view must. */
    public static void item(AdapterView<?> list, int position) {
        shown(list);
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        assertTrue(name(list) + ": row " + position + " is not on the screen", row != null);
        shown(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void shown(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        assertTrue(name(view) + " is not shown", view.isShown());
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        assertTrue(name(view) + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        Rect seen = new Rect();
        View root = view.getRootView();
        assertTrue(name(view) + " lies outside its screen", view.getGlobalVisibleRect(seen)
                && seen.intersect(0, 0, root.getWidth(), root.getHeight()) && !seen.isEmpty());
    }

    private static String name(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException noId) {
            return view.getClass().getSimpleName();
        }
    }
}
