package cn.quaveza.mms;

import java.util.regex.Pattern;

/**
 * Finds the links of a message text for its rich display; init() builds the pattern once.
 */
public final class RichTextSupport {
    private static Pattern links;

    public static synchronized void init() {
        if (links == null) {
            links = Pattern.compile("(https?://[\\w./?=&%#-]+)|(\\+?\\d{5,})");
        }
    }
}
