package com.melvenia.control.logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import com.melvenia.control.bean.CRSInfo;
import com.melvenia.control.http.ServerConfig2;
import com.melvenia.control.util.client.ResultUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import standin.server.CallerDisplayServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CaiYinManagerTest {
    private CallerDisplayServer server;

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void displayReplyIsParsedAndStored() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        server = new CallerDisplayServer();
        server.setDisplay("13800000002", "c42", "http://img.example/a.jpg", "http://img.example/a_s.jpg", "你好");
        ServerConfig2.fallbackServer = server.host();
        ServerConfig2.wapServer = server.host();
        Context context = RuntimeEnvironment.getApplication();
        new CaiXiangSettingManager(context).setLoginSetting(1, "13800000001", "pw", "1", "id", "key");
        CaiYinManager manager = new CaiYinManager(context);

        ResultUtil<CRSInfo> result = manager.getCrsInfo("13800000002");

        assertTrue(result.isSuccessed());
        CRSInfo info = result.getAttachObj();
        assertEquals("c42", info.getContent().getCid());
        assertEquals("你好", info.getGreeting());
        assertFalse(manager.hasShowing("13800000002", "c42", "你好"));
        manager.saveCrsShowing(info, "13800000002");
        assertTrue(manager.hasShowing("13800000002", "c42", "你好"));
    }
}
