package com.renverix.commhelper.view.activity.scene;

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

import android.content.Intent;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.business.SceneModeDao;
import com.renverix.commhelper.bean.SceneMode;

/** Job 4: the scene screen shows the current scene, and switching it goes through ModelChangeReceiver and comes back. */
@RunWith(RobolectricTestRunner.class)
public class SceneTest {
    @BeforeClass
    public static void servers() throws Exception {
        StandIns.start();
    }

    @Before
    public void storage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void switchingSceneUpdatesTheScreen() throws Exception {
        CurSceneActivity scene = Robolectric.buildActivity(CurSceneActivity.class).setup().get();
        TextView name = (TextView) scene.findViewById(R.id.tv_sencemodel);
        SceneMode current = new SceneModeDao().getCurrentScene();
        assertNotNull(current);
        assertEquals(current.getName(), name.getText().toString());
        SceneMode other = new SceneModeDao().getAllScenes().get(1);
        CurSceneActivity.changeScene(scene, other.getId());
        for (int i = 0; i < 100 && !other.getName().equals(name.getText().toString()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(other.getName(), name.getText().toString());
    }
}
