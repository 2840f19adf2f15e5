/*
 * Runs the download service end to end against a local HTTP server, with a plain Application. One
 * test serves a patch built in the test and compares the merged result with the expected bytes.
 * The other serves a 30,000,000-byte file and checks the percentages broadcast along the way. In
 * both tests a MyUtil helper records the service start, the test builds DownService from that
 * intent, and a polling loop idles the main looper while the download proceeds.
 */
package com.renverix.increment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.CRC32;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownServiceTest {

    @Test
    public void downloadedPatchIsAppliedToInstalledApk() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        byte[] oldApk = "old-apk-body-0123456789".getBytes("UTF-8");
        byte[] newApk = "old-apk-body-new-part".getBytes("UTF-8");
        File installed = File.createTempFile("installed", ".apk");
        try (FileOutputStream out = new FileOutputStream(installed)) {
            out.write(oldApk);
        }
        // Registers a package whose publicSourceDir points at the temp file, so the installed file
        // can be found by package name.
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = "com.example.old";
        pkg.applicationInfo = new ApplicationInfo();
        pkg.applicationInfo.packageName = pkg.packageName;
        pkg.applicationInfo.publicSourceDir = installed.getPath();
        shadowOf(app.getPackageManager()).installPackage(pkg);

        // stand-in patch format: copy "old-apk-body-" from the old file, append "new-part"
        ByteArrayOutputStream patch = new ByteArrayOutputStream();
        DataOutputStream p = new DataOutputStream(patch);
        CRC32 crc = new CRC32();
        crc.update(newApk);
        // Layout as written: an 8-byte tag, then the target length and its CRC32 as longs, then
        // commands. 'C' takes a long offset and an int length and copies bytes from the old file;
        // 'A' takes an int length and appends that many literal bytes. Copying 13 bytes from
        // offset 0 gives "old-apk-body-", and appending the 8 bytes "new-part" gives the 21 bytes
        // of newApk.
        p.writeBytes("HJPATCH1");
        p.writeLong(newApk.length);
        p.writeLong(crc.getValue());
        p.write('C');
        p.writeLong(0);
        p.writeInt(13);
        p.write('A');
        p.writeInt(8);
        p.writeBytes("new-part");
        byte[] patchBytes = patch.toByteArray();
        // Port 0 lets the system pick a free port, which is read back through getAddress to build
        // the URL.
        HttpServer files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        files.createContext("/", ex -> {
            // Declares a fixed Content-Length equal to the patch size, writes the body and closes
            // the exchange.
            ex.sendResponseHeaders(200, patchBytes.length);
            ex.getResponseBody().write(patchBytes);
            ex.close();
        });
        files.start();
        try {
            MyUtil.startDownServiceOther(app, "http://127.0.0.1:" + files.getAddress().getPort() + "/app.patch",
                    "com.example.old", "app.patch");
            // startCommand(0, 1) passes flags 0 and start id 1 to onStartCommand.
            Robolectric.buildService(DownService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
            // The merged file is expected under MyContant.PRX, named from the package name plus an
            // _hc.apk suffix.
            File merged = new File(MyContant.PRX + "com.example.old_hc.apk");
            // Polls up to 100 times at 50 ms, about five seconds, and stops once the file reaches
            // the 21-byte target length; the array assert then checks the content.
            for (int i = 0; i < 100 && merged.length() != newApk.length; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertArrayEquals(newApk, Files.readAllBytes(merged.toPath()));
        } finally {
            // Stopping with a delay of 0 frees the port even when the assert fails.
            files.stop(0);
        }
    }

    @Test
    public void progressOfLargeApkKeepsRisingToTheEnd() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        final List<String> progress = new ArrayList<String>();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Each progress broadcast carries a percentage string such as "42%", which the
                // check below parses after removing the '%'.
                progress.add(intent.getStringExtra("DOWN_PROCESS"));
            }
        }, new IntentFilter("FUNO_INCREMENT_DOWN_PROCESS_ACTION"));
        // 30,000,000 bytes, so the byte count times 100 passes Integer.MAX_VALUE (2,147,483,647)
        // after about 21,474,836 bytes; the progress check covers sizes beyond that point.
        byte[] apk = new byte[30 * 1000 * 1000];
        HttpServer files = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        files.createContext("/", ex -> {
            ex.sendResponseHeaders(200, apk.length);
            ex.getResponseBody().write(apk);
            ex.close();
        });
        files.start();
        try {
            MyUtil.startDownService(app, "http://127.0.0.1:" + files.getAddress().getPort() + "/big.apk", "big.apk");
            Robolectric.buildService(DownService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
            // Polls up to 400 times at 50 ms, about twenty seconds, until a "100%" broadcast has
            // arrived.
            for (int i = 0; i < 400 && !progress.contains("100%"); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertTrue(progress.toString(), progress.contains("100%"));
            // Takes the highest percentage reported before completion, leaving out 100 itself;
            // steady progress should reach at least 90.
            int last = 0;
            for (String p : progress) {
                int percent = Integer.parseInt(p.replace("%", ""));
                if (percent < 100) {
                    last = Math.max(last, percent);
                }
            }
            // past 21.4 MB the old int sum overflowed, so the bar stopped near 70% until the end
            assertTrue(progress.toString(), last >= 90);
        } finally {
            files.stop(0);
        }
    }
}
