package com.renverix.commhelper.view.activity.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import standin.server.StandIns;

import android.widget.GridView;

import com.renverix.commhelper.R;

/** Job 3: the enterprise manager's grid shows one cell per managed item, and a long press turns delete mode on. */
@RunWith(RobolectricTestRunner.class)
public class CenterManageTest {
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Before
    public void storage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void longPressEntersDeleteMode() {
        CenterManageActivity manage = Robolectric.buildActivity(CenterManageActivity.class).setup().get();
        GridView grid = (GridView) manage.findViewById(R.id.manage_gridview);
        int items = manage.getResources().getStringArray(R.array.manage_name).length;
        assertEquals(items, grid.getAdapter().getCount());
        grid.getOnItemLongClickListener().onItemLongClick(grid, grid.getAdapter().getView(0, null, grid), 0, 0);
        assertTrue(manage.enabled);
    }
}
