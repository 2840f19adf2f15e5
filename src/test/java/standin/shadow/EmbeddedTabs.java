/*
 * Four of these shadows have empty bodies, so their real framework methods run. Manager replaces
 * LocalActivityManager's tab bookkeeping with a map from tab id to ActivityController and the id
 * of the tab now in front. startActivity creates a tab's activity the first time its id is used,
 * pauses the tab leaving the front, and resumes a tab met again. The getters read only that map
 * and id, so they know only tabs started through startActivity.
 */
package standin.shadow;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.view.Window;
import android.widget.TabHost;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

/**
 * Real tabs under Robolectric: its own TabHost/TabActivity/ActivityGroup shadows only record tabs, so these
 * shadows let the framework classes run, and LocalActivityManager starts each tab's activity through an
 * ActivityController with the group as its parent. Use: @Config(shadows = {EmbeddedTabs.Host.class,
 * EmbeddedTabs.Spec.class, EmbeddedTabs.Tabs.class, EmbeddedTabs.Group.class, EmbeddedTabs.Manager.class}).
 */
public final class EmbeddedTabs {
    @Implements(TabHost.class)
    public static class Host extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }

    @Implements(TabActivity.class)
    public static class Tabs extends ShadowActivity {
    }

    @Implements(ActivityGroup.class)
    public static class Group extends ShadowActivity {
    }

    @Implements(LocalActivityManager.class)
    public static class Manager {
        @RealObject
        private LocalActivityManager real;
        /**
         * Controllers are keyed by tab id and are never removed, so a tab's activity is created
         * once and then reused.
         */
        private final Map<String, ActivityController<? extends Activity>> started = new HashMap<>();
        /**
         * This stays null until the first startActivity call.
         */
        private String current;

        @Implementation
        @SuppressWarnings("unchecked")
        protected Window startActivity(String id, Intent intent) throws ClassNotFoundException {
            ActivityController<? extends Activity> c = started.get(id);
            // The outgoing tab is paused before the new one starts or resumes. Starting the tab
            // already in front pauses and resumes nothing.
            if (current != null && !current.equals(id)) started.get(current).pause();
            if (c == null) {
                // The class comes from the intent's component, so the intent must name one
                // explicitly; otherwise getComponent() returns null and this line throws.
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                c = Robolectric.buildActivity(cls, intent);
                // The parent is set before create, so the tab activity already sees the group as
                // its parent during onCreate. The parent is read from LocalActivityManager's own
                // field.
                shadowOf(c.get()).setParent((Activity) ReflectionHelpers.getField(real, "mParent"));
                started.put(id, c);
                // A new tab is taken through the whole lifecycle up to resumed.
                c.create().start().postCreate(null).resume();
            } else if (!id.equals(current)) {
                c.resume();
            }
            current = id;
            // The caller takes the tab's content from this Window.
            return c.get().getWindow();
        }

        @Implementation
        protected Activity getCurrentActivity() {
            // Returns null before any tab has been started.
            return current == null ? null : started.get(current).get();
        }

        @Implementation
        protected String getCurrentId() {
            return current;
        }

        @Implementation
        protected Activity getActivity(String id) {
            ActivityController<? extends Activity> c = started.get(id);
            return c == null ? null : c.get();
        }
    }
}
