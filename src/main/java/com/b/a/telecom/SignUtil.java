/*
 * Reads the first signing certificate of a named package and turns certificate bytes into a
 * lowercase hex MD5 string; the output of sign is meant as the input of encode.
 */
package com.b.a.telecom;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.security.MessageDigest;

/** The package's signing certificate, sent as the request's public key. */
final class SignUtil {
    /**
     * Returns signatures[0] as bytes, or an empty array when the package is not installed, has no
     * signatures or the lookup throws.
     */
    static byte[] sign(Context context, String pkg) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(pkg, PackageManager.GET_SIGNATURES);
            if (info.signatures != null && info.signatures.length > 0) {
                return info.signatures[0].toByteArray();
            }
        } catch (Exception e) {
        }
        return new byte[0];
    }

    static String encode(byte[] sign) {
        StringBuilder sb = new StringBuilder();
        try {
            // MD5 gives 16 bytes, so a normal result is 32 characters; if the digest cannot be
            // made the builder stays empty and "" is returned.
            for (byte b : MessageDigest.getInstance("MD5").digest(sign)) {
                // Masking with 0xff turns a negative byte such as -1 into 255, so it prints as
                // "ff" and always fills two digits.
                sb.append(String.format("%02x", b & 0xff));
            }
        } catch (Exception e) {
        }
        return sb.toString();
    }
}
