package cn.quaveza.android.mms.data;

import java.util.HashMap;

/**
 * The contact of a number, one instance a number.
 */
public final class CachedContact {
    private static final HashMap<String, CachedContact> cache = new HashMap<String, CachedContact>();
    private final String number;

    private CachedContact(String number) {
        this.number = number;
    }

    public static synchronized CachedContact get(String number, boolean canBlock) {
        CachedContact contact = cache.get(number);
        if (contact == null) {
            contact = new CachedContact(number);
            cache.put(number, contact);
        }
        return contact;
    }

    public String getNumber() {
        return number;
    }
}
