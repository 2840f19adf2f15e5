// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud, not served). Reads the contact names from the
// contacts provider on a worker thread and hands them, one a line, to the listener.
package com.iflytek.cloud.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

public class ContactManager {
    public interface ContactListener {
        void onContactQueryFinish(String contactInfos, boolean changeFlag);
    }

    private final Context context;
    private final ContactListener listener;

    private ContactManager(Context context, ContactListener listener) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.listener = listener;
    }

    public static ContactManager createManager(Context context, ContactListener listener) {
        return new ContactManager(context, listener);
    }

    public void asyncQueryAllContactsName() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                StringBuilder names = new StringBuilder();
                boolean ok = false;
                Cursor c = null;
                try {
                    c = context.getContentResolver().query(ContactsContract.Contacts.CONTENT_URI,
                            new String[] {ContactsContract.Contacts.DISPLAY_NAME}, null, null, null);
                    if (c != null) {
                        while (c.moveToNext()) {
                            String name = c.getString(0);
                            if (name != null && name.length() > 0) {
                                names.append(name).append('\n');
                            }
                        }
                        ok = true;
                    }
                } catch (RuntimeException e) {
                    ok = false;
                } finally {
                    if (c != null) {
                        c.close();
                    }
                }
                // In this stub changeFlag only says whether the query ran; in the SDK it tells
                // whether the contacts changed since the last query.
                listener.onContactQueryFinish(names.toString(), ok);
            }
        }, "iflytek-contacts").start();
    }
}
