package cn.com.prinofen.util;

import java.util.regex.Pattern;

/** Character-class and regular-expression tests on text. */
public class MatcherUtil {

    public static boolean isCJK(char c) {
        return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN;
    }

    public static boolean isCJK(String text) {
        if (text == null || text.length() == 0) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!isCJK(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isIncludeCJK(String text) {
        if (text != null) {
            for (int i = 0; i < text.length(); i++) {
                if (isCJK(text.charAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isDigit(String text) {
        return isMatches("^\\d+$", text);
    }

    public static boolean isLetter(char c) {
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
    }

    public static boolean isMatches(String regex, String text) {
        return text != null && Pattern.compile(regex).matcher(text).matches();
    }
}
