/*
 * Static helpers that ask Android system services for the current process name, network state,
 * foreground status, storage state, telephony ids, local IPv4 address and package info, plus
 * intent formatting and opening an SMS compose screen. The four isNetworkConnected checks share
 * getActiveNetwork. Most methods treat a missing service, a missing permission or an unknown
 * package as no result, returning null or false instead of throwing.
 */
package cn.com.prinofen.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.telephony.TelephonyManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.List;

/** Device, network and package queries used by the engine. */
public class AndroidUtil {

    /**
     * Appends each extra as key=value followed by ", ", so the list ends in ", }"; an intent with
     * extra a=1 gives "... extras={a=1, }". A null intent returns null.
     */
    public static String toString(Intent intent) {
        if (intent == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder(intent.toString());
        Bundle extras = intent.getExtras();
        if (extras != null) {
            builder.append(" extras={");
            for (String key : extras.keySet()) {
                builder.append(key).append('=').append(extras.get(key)).append(", ");
            }
            builder.append('}');
        }
        return builder.toString();
    }

    public static String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        // Scans the running processes for the entry whose pid matches this process. If the service
        // or list is missing or nothing matches, it falls back to the package name, which is the
        // default process name.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> infos = am == null ? null : am.getRunningAppProcesses();
        if (infos != null) {
            for (ActivityManager.RunningAppProcessInfo info : infos) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        return context.getPackageName();
    }

    /**
     * Null when there is no ConnectivityManager or no active network; callers then report not
     * connected.
     */
    private static NetworkInfo getActiveNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnectedByWifi(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        // True only when the active network is connected and of Wi-Fi type; a connected mobile
        // network gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isNetworkConnectedBy2G(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        if (info == null || !info.isConnected() || info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return false;
        }
        // Only these subtypes count as 2G; any other mobile subtype, including unknown ones, falls
        // to default and returns false.
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return true;
            default:
                return false;
        }
    }

    public static boolean isNetworkConnectedBy3G(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        // Any connected mobile network that is not one of the 2G subtypes counts; an LTE subtype
        // is not in the 2G list, so isNetworkConnectedBy2G is false and this returns true.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE
                && !isNetworkConnectedBy2G(context);
    }

    public static boolean isAppOnForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> infos = am == null ? null : am.getRunningAppProcesses();
        if (infos != null) {
            for (ActivityManager.RunningAppProcessInfo info : infos) {
                // Only the process named exactly after the package is checked, so another process
                // of the app in the foreground does not count.
                if (info.processName.equals(context.getPackageName())
                        && info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isSdcardReady() {
        // Only the exact MEDIA_MOUNTED state counts; a read-only mount returns false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    @SuppressWarnings("deprecation")
    public static String getDeviceId(Context context) {
        // A SecurityException, which the platform throws when the phone-state permission is
        // missing, becomes null, as in getImsi.
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm == null ? null : tm.getDeviceId();
        } catch (SecurityException e) {
            return null;
        }
    }

    public static String getImsi(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return tm == null ? null : tm.getSubscriberId();
        } catch (SecurityException e) {
            return null;
        }
    }

    public static String getLocalIpAddress(Context context) {
        try {
            // Returns the first non-loopback address whose raw form is 4 bytes, i.e. the first
            // IPv4 address in interface order, skipping IPv6. If none is found it returns null;
            // the Wi-Fi fallback runs only when enumeration throws.
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wm != null && wm.getConnectionInfo() != null) {
                // getIpAddress packs the first octet into the lowest byte, so the shifts read
                // bytes from low to high: 0x0100A8C0 becomes 192.168.0.1. The & 0xff also drops
                // the sign bits that >> copies in when the last octet is 128 or more.
                int ip = wm.getConnectionInfo().getIpAddress();
                return (ip & 0xff) + "." + ((ip >> 8) & 0xff) + "." + ((ip >> 16) & 0xff) + "." + ((ip >> 24) & 0xff);
            }
        }
        return null;
    }

    public static String getVersionName(Context context) {
        try {
            // Null when the package lookup fails.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        // A null name returns false before the PackageManager is touched.
        if (packageName == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void startActivitySmsTo(Context context, String number) {
        // A null number gives a bare "smsto:" uri. NEW_TASK is added because a non-Activity
        // context, such as a service, cannot start an activity without it.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + (number == null ? "" : number)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
