package standin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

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

    /** Swipes a paged panel left, as a user does, until the target shows whole; the screen's frames run the
     *  panel's scroll. */
    public static void swipeTo(View pages, View target) {
        Rect seen = new Rect();
        for (int n = 0; n < 5 && !(target.getGlobalVisibleRect(seen) && seen.width() == target.getWidth()); n++) {
            long t = SystemClock.uptimeMillis();
            float y = pages.getHeight() / 2f;
            float x = pages.getWidth() * 0.8f;
            pages.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            for (int i = 1; i <= 6; i++) {
                pages.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * pages.getWidth() / 10f, y, 0));
            }
            pages.dispatchTouchEvent(MotionEvent.obtain(t, t + 70, MotionEvent.ACTION_UP, x - 0.6f * pages.getWidth(), y, 0));
            for (int frame = 0; frame < 60; frame++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                pages.computeScroll();
            }
        }
    }

    /** Lets the app run, as a user waits, until done holds; fails after 15 s. */
    public static void until(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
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
