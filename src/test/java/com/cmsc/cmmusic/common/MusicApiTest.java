/*
 * Calls MusicApi.getMusicListByChart against a local MusicServer and checks the parsed
 * MusicListRsp. The server is set as CmMusicConfig.serverBase before each test and stopped after
 * it. The call runs on the test thread and returns its result directly, so no looper idling or
 * polling is needed.
 */
package com.cmsc.cmmusic.common;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.cmsc.cmmusic.common.model.MusicListRsp;
import com.cmsc.cmmusic.state.CmMusicConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.server.MusicServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MusicApiTest {
    private MusicServer server;

    @Before
    public void startServer() throws Exception {
        server = new MusicServer();
        CmMusicConfig.serverBase = server.url();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void chartPageIsParsedIntoMusicList() {
        MusicListRsp rsp = MusicApi.getMusicListByChart(RuntimeEnvironment.getApplication(), "C2", 1, 2);

        assertEquals("000000", rsp.getResCode());
        // The list keeps the server's order: the first entry is checked by its music id, and the
        // second by its song and singer names.
        assertEquals(2, rsp.getMusics().size());
        assertEquals("600003", rsp.getMusics().get(0).getMusicId());
        assertEquals("晨曲", rsp.getMusics().get(1).getSongName());
        assertEquals("周二", rsp.getMusics().get(1).getSingerName());
    }
}
