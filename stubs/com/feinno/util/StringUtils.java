// Stand-in for the IM vendor's com.feinno.util.StringUtils (not served).
package com.feinno.util;

public class StringUtils {
    public static boolean isNullOrEmpty(String s) {
        return s == null || s.length() == 0;
    }
}
