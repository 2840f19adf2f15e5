package cn.quaveza.android.mms.address;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.PhoneLookup;

/**
 * One address of a message and the contact name it belongs to, looked up when first asked for.
 */
public final class AddressParser {
    private static Context context;
    private final String number;
    private String name;

    AddressParser(String number) {
        this.number = number;
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public String getNumber() {
        return number;
    }

    /** The contact name, or the number when no contact has it. */
    public synchronized String getName() {
        if (name == null) {
            name = number;
            if (context != null) {
                Cursor c = context.getContentResolver().query(
                        Uri.withAppendedPath(PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number)),
                        new String[] { PhoneLookup.DISPLAY_NAME }, null, null, null);
                if (c != null) {
                    try {
                        if (c.moveToFirst()) name = c.getString(0);
                    } finally {
                        c.close();
                    }
                }
            }
        }
        return name;
    }

    /** Forgets the looked-up name. */
    public synchronized void release() {
        name = null;
    }
}
