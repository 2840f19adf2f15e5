package standin.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.InputStream;
import java.util.Scanner;

/** Registers the contacts and call-log stand-ins, and seeds them (and the SMS stand-in) from a data file. */
public final class ContactsStandIns {
    public static void register() {
        // Each provider gets a ProviderInfo of its own. Reusing the first one would mean changing
        // an object already handed to the contacts provider's create.
        ProviderInfo info = new ProviderInfo();
        info.authority = ContactsStandIn.AUTHORITY;
        // After this call, resolver requests for URIs under this authority go to this one provider
        // instance.
        ShadowContentResolver.registerProviderInternal(ContactsStandIn.AUTHORITY,
                Robolectric.buildContentProvider(ContactsStandIn.class).create(info).get());
        info = new ProviderInfo();
        info.authority = CallLogStandIn.AUTHORITY;
        ShadowContentResolver.registerProviderInternal(CallLogStandIn.AUTHORITY,
                Robolectric.buildContentProvider(CallLogStandIn.class).create(info).get());
    }

    /** Seeds from a classpath JSON file: contacts {name, phones[]}, calls {number, type, duration, minutesAgo},
     * sms {address, body, type, minutesAgo, read}. */
    public static void seed(ContentResolver resolver, String resource) throws Exception {
        // The name is resolved relative to this class's package unless it starts with a slash. A
        // missing resource gives null, and the Scanner below then throws NullPointerException.
        InputStream in = ContactsStandIns.class.getResourceAsStream(resource);
        // The \A delimiter matches only at the start of the input, so next() returns the whole
        // file as one token. An empty file throws NoSuchElementException.
        JSONObject data = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
        in.close();
        // Read once, so every minutesAgo is measured from the same instant. For example,
        // minutesAgo 90 stores now minus 5,400,000 ms.
        long now = System.currentTimeMillis();
        // getJSONArray throws JSONException when a key is absent. All three keys, contacts, calls
        // and sms, must therefore exist, though their arrays may be empty.
        JSONArray contacts = data.getJSONArray("contacts");
        for (int i = 0; i < contacts.length(); i++) {
            JSONObject c = contacts.getJSONObject(i);
            // An empty raw contact comes first. Its id is the last path segment of the returned
            // Uri, for example 3 from …/raw_contacts/3, and every data row of this contact points
            // to it.
            Uri raw = resolver.insert(ContactsContract.RawContacts.CONTENT_URI, new ContentValues());
            long rawId = Long.parseLong(raw.getLastPathSegment());
            ContentValues v = new ContentValues();
            v.put(ContactsContract.Data.RAW_CONTACT_ID, rawId);
            v.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE);
            v.put(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, c.getString("name"));
            resolver.insert(ContactsContract.Data.CONTENT_URI, v);
            // Each phone becomes its own Data row of mobile type. A contact with two phones
            // therefore gets three data rows in all, counting the name row.
            JSONArray phones = c.getJSONArray("phones");
            for (int j = 0; j < phones.length(); j++) {
                v = new ContentValues();
                v.put(ContactsContract.Data.RAW_CONTACT_ID, rawId);
                v.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
                v.put(ContactsContract.CommonDataKinds.Phone.NUMBER, phones.getString(j));
                v.put(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
                resolver.insert(ContactsContract.Data.CONTENT_URI, v);
            }
        }
        JSONArray calls = data.getJSONArray("calls");
        for (int i = 0; i < calls.length(); i++) {
            JSONObject c = calls.getJSONObject(i);
            ContentValues v = new ContentValues();
            v.put(CallLog.Calls.NUMBER, c.getString("number"));
            // The type is stored exactly as given, using CallLog.Calls codes: 1 incoming, 2
            // outgoing, 3 missed.
            v.put(CallLog.Calls.TYPE, c.getInt("type"));
            v.put(CallLog.Calls.DURATION, c.getInt("duration"));
            v.put(CallLog.Calls.DATE, now - c.getLong("minutesAgo") * 60000L);
            resolver.insert(CallLog.Calls.CONTENT_URI, v);
        }
        JSONArray sms = data.getJSONArray("sms");
        for (int i = 0; i < sms.length(); i++) {
            JSONObject m = sms.getJSONObject(i);
            ContentValues v = new ContentValues();
            // These are the SMS table's plain column names. Type uses the telephony codes, for
            // example 1 for inbox and 2 for sent, and read is 0 or 1.
            v.put("address", m.getString("address"));
            v.put("body", m.getString("body"));
            v.put("type", m.getInt("type"));
            v.put("read", m.getInt("read"));
            v.put("date", now - m.getLong("minutesAgo") * 60000L);
            // This needs a provider registered for the sms authority. SignIn registers
            // TelephonyStandIns when none is there.
            resolver.insert(Uri.parse("content://sms"), v);
        }
    }
}
