/*
 * Reads and writes the push client's state in the multi-process "aoidata" preferences:
 * registration and bind status, token, and a generated device id that is also mirrored to a file.
 * It also makes random lowercase strings and forwards registration to the AoiManager singleton.
 */
package com.chinamobile.icloud.im.aoe.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Random;
import java.util.UUID;

/** The AOE state kept in the AOIDATA preferences: registration, binding, token and device id. */
public class AOEHelperUtils {
    /**
     * Name of the device id file, kept in the app's external files dir or, when that is
     * unavailable, its internal files dir.
     */
    private static final String DEVICE_ID_FILE = "aoe_device_id";

    public static SharedPreferences getSharedPreferences(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }

    /**
     * MODE_MULTI_PROCESS asks for the file to be re-read on lookup, so values written by another
     * process of the app are seen.
     */
    private static SharedPreferences prefs(Context context) {
        return getSharedPreferences(context, AOEConfig.AOIDATA, Context.MODE_MULTI_PROCESS);
    }

    /**
     * True only when the stored status is exactly "status_success"; a missing key reads as "" and
     * gives false.
     */
    public static boolean is_reg_success(Context context) {
        return "status_success".equals(prefs(context).getString("query_reg_status", ""));
    }

    public static boolean is_bind_success(Context context) {
        return "status_success".equals(prefs(context).getString("query_bind_status", ""));
    }

    /**
     * Returns "" when no token has been stored.
     */
    public static String getAoiToken(Context context) {
        return prefs(context).getString("aoi_token", "");
    }

    /** The device id, made once and kept in preferences. */
    public static synchronized String getUUID(Context context) {
        String id = prefs(context).getString("device_id", "");
        // An empty stored value means no id yet, so one is made and saved.
        if (id.length() == 0) {
            // A random UUID with its four dashes removed, which leaves 32 hex characters.
            id = UUID.randomUUID().toString().replace("-", "");
            // commit writes synchronously, so a later call in this process reads the saved id
            // instead of making a new one.
            prefs(context).edit().putString("device_id", id).commit();
        }
        return id;
    }

    /** The device id kept in a file on storage, so it outlives the app's preferences; written from getUUID the first time. */
    public static String getDevice_idFromSD(Context context) {
        // getExternalFilesDir returns null when external storage is not available, in which case
        // the internal files dir is used.
        File dir = context.getExternalFilesDir(null);
        File f = new File(dir != null ? dir : context.getFilesDir(), DEVICE_ID_FILE);
        try {
            if (f.exists()) {
                FileInputStream in = new FileInputStream(f);
                byte[] b = new byte[(int) f.length()];
                // The whole file is read in one call; an empty file gives n of 0 and falls through
                // to rewrite it from the preferences id.
                int n = in.read(b);
                in.close();
                if (n > 0) {
                    return new String(b, 0, n, "UTF-8");
                }
            }
            // With no usable file, the preferences id is written to it so both places hold the
            // same value from then on.
            String id = getUUID(context);
            FileOutputStream out = new FileOutputStream(f);
            out.write(id.getBytes("UTF-8"));
            out.close();
            return id;
        } catch (Exception e) {
            e.printStackTrace();
            // Any I/O failure falls back on the preferences id, which getUUID creates if needed.
            return getUUID(context);
        }
    }

    /**
     * Each of the length characters is drawn uniformly from 36 digits and lowercase letters, e.g.
     * length 4 might give "a3z0"; length 0 gives "".
     */
    public static String generateString(int length) {
        String chars = "0123456789abcdefghijklmnopqrstuvwxyz";
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    public static void doRegister(Context context, String appVersion, String channel) {
        // Passing the application context keeps the AoiManager singleton from holding on to an
        // Activity.
        AoiManager.getInstance(context.getApplicationContext()).doRegister(appVersion, channel);
    }
}
