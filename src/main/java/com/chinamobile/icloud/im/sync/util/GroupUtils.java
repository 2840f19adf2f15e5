package com.chinamobile.icloud.im.sync.util;

import android.text.TextUtils;

public class GroupUtils {
    private static final String[] SYSTEM_GROUPS = { "My Contacts", "Starred in Android",
            "System Group: My Contacts", "Friends", "Family", "Coworkers" };

    /** A user's own group is shown and synced; the system's built-in groups are not. */
    public static boolean isDisplayGroup(String title) {
        if (TextUtils.isEmpty(title)) {
            return false;
        }
        for (String g : SYSTEM_GROUPS) {
            if (g.equals(title)) {
                return false;
            }
        }
        return true;
    }
}
