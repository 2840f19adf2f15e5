/*
 * Runs one contact sync at a time from a background thread: init makes the singleton, syncContacts
 * claims the running flag, checks the listener's session, then backs up or restores, and both
 * paths send JSON-RPC requests through call. call adds the session, device id, from and version to
 * each request, retries once when no reply comes and turns a server error into onExecuting and a
 * null result. The listener and auth of the latest sync stay in fields so onThrowException can
 * report errors from initAuth to them.
 */
package com.chinamobile.icloud.im.sync.platform;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.chinamobile.icloud.im.sync.model.Auth;
import com.chinamobile.icloud.im.sync.util.ConnObservable;
import com.chinamobile.icloud.im.sync.util.HttpUtils;
import com.chinamobile.icloud.im.sync.util.LogUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Entry of the contact-sync SDK. Backs up the phone's contacts to the sync server (action 4, or 23
 * to merge with the copy there) and restores them (5 replaces the local contacts, 24 adds the
 * missing ones), reporting each step to the caller's SyncListener.
 */
public class ContactManager {
    /**
     * Action ids are compared with listener.getAction(); any other value ends the sync with onSync
     * false and no request.
     */
    public static final int ACTION_BACKUP = 4;
    public static final int ACTION_RESTORE = 5;
    public static final int ACTION_BACKUP_MERGE = 23;
    public static final int ACTION_RESTORE_MERGE = 24;
    /**
     * Sent as "version" in every request and returned by both version getters.
     */
    private static final String SDK_VERSION = "v3.1.1";
    private static final String PREFS = "contact_sync_sdk";
    /**
     * Set once by init; getInstance returns null until init has run.
     */
    private static ContactManager instance;

    private final Context context;
    private final LogUtils log = new LogUtils();
    /**
     * Replaced by a non-empty listener.getFrom() and kept for all later syncs, even ones whose
     * listener gives no value.
     */
    private String from = "wwwmcontacts";
    /**
     * When true, call makes up to two attempts while no reply comes back; when false, one.
     */
    private boolean retry = true;
    /**
     * Checked and set under the instance lock so only one sync runs; cleared in the finally block
     * of syncContacts.
     */
    private boolean running;
    /**
     * Listener and auth of the most recent sync, read by onThrowException; before any sync both
     * are null and errors are not reported.
     */
    private SyncListener listener;
    private Auth auth;

    /**
     * All callbacks run on the thread that called syncContacts; getAction is also read again when
     * an error is reported.
     */
    public interface SyncListener {
        void onAuthSession(Auth auth, boolean isSuccess);

        void onPreAck(Auth auth);

        void onAck(Auth auth, String tag);

        void onExecuting(Auth auth, int errorCode);

        void onThrowException(Auth auth, int actionId, Exception exception);

        void isRuning(Auth auth);

        void onProgress(Auth auth, int currentStep, int totalSteps, int totalProgress);

        void onPreExecuteAuthSession(Auth auth);

        void onSync(Auth auth, int action, boolean success);

        void httpResponseText(String request, String response);

        int getAction();

        void setAction(int action);

        String getAuthToken();

        String getUser();

        String getFrom();

        Auth getAuth();
    }

    private ContactManager(Context context) {
        this.context = context;
    }

    /**
     * Keeps the application context so the singleton does not hold an Activity; calls after the
     * first are ignored.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new ContactManager(context.getApplicationContext());
        }
    }

    public static ContactManager getInstance() {
        return instance;
    }

    /** Account types left out of the local count, kept as a comma list. */
    public static String getContactFilter(Context context) {
        // Read from the private "contact_sync_sdk" preferences; "" when never set.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("contact_filter", "");
    }

    public static String getSdkVersion() {
        return SDK_VERSION;
    }

    public String getFrom() {
        return from;
    }

    public String getVersion() {
        return SDK_VERSION;
    }

    public void setRetry(boolean retry) {
        this.retry = retry;
    }

    /** The number of contacts the server holds for this session token, or -1. */
    public int getContactListcount(String token) {
        // A throwaway Auth carrying only the session token is enough for the count query.
        Auth a = new Auth();
        a.setSession(token);
        return HttpUtils.queryCloundContactCnt(context, a);
    }

    /** Fills auth from a login reply: JSON-RPC, or the older XML form when json is false. */
    public void initAuth(Auth auth, String data, boolean json) {
        if (!json) {
            // The XML form is marked signed in before parsing and transformXmlToDom fills the
            // remaining fields.
            auth.setAuth(true);
            HttpUtils.transformXmlToDom(data, auth);
            return;
        }
        try {
            // getJsonObj trims the text and drops a leading byte-order mark before parsing.
            JSONObject obj = VCardParser.getJsonObj(data);
            JSONObject result = obj.optJSONObject("result");
            if (result != null) {
                auth.setSession(result.optString("session"));
                auth.setUserId(result.optString("user_id"));
                auth.setUsername(result.optString("mobile"));
                auth.setToken(result.optString("token"));
                auth.setSessionkey(result.optString("session_key"));
                auth.setResult_code(result.optInt("result_code", 1));
                auth.setAuth(true);
            } else {
                JSONObject error = obj.optJSONObject("error");
                auth.setAuth(false);
                // Without an error object the whole reply text becomes the message.
                auth.setMessage(error == null ? data : error.optString("message"));
            }
        } catch (Exception e) {
            // Malformed reply text marks the auth failed and is reported to the latest listener
            // with its current action.
            auth.setAuth(false);
            onThrowException(e);
        }
    }

    public void onThrowException(Exception e) {
        SyncListener l = listener;
        if (l != null) {
            l.onThrowException(auth, l.getAction(), e);
        }
    }

    public void writeToLogJson(Object o, int type) {
        // Byte arrays are decoded with the platform's default charset; type does not change the
        // output.
        log.i(o instanceof byte[] ? new String((byte[]) o) : String.valueOf(o));
    }

    /** Runs the listener's action against the server; call it off the main thread. */
    public void syncContacts(SyncListener l) {
        Auth a = l.getAuth();
        // A second caller while a sync runs only gets isRuning and returns without touching
        // listener, auth or from.
        synchronized (this) {
            if (running) {
                l.isRuning(a);
                return;
            }
            running = true;
        }
        listener = l;
        auth = a;
        if (!TextUtils.isEmpty(l.getFrom())) {
            from = l.getFrom();
        }
        int action = l.getAction();
        try {
            l.onPreExecuteAuthSession(a);
            // No login is attempted here: an empty session ends the sync after
            // onAuthSession(false), without onSync, and the finally block still clears running.
            boolean authed = !TextUtils.isEmpty(a.getSession());
            a.setAuth(authed);
            l.onAuthSession(a, authed);
            if (!authed) {
                return;
            }
            // Progress runs 1 of 3 at 0, 2 of 3 at 50 (sent inside backup or restore) and 3 of 3
            // at 100.
            l.onProgress(a, 1, 3, 0);
            boolean ok;
            switch (action) {
            case ACTION_BACKUP:
            case ACTION_BACKUP_MERGE:
                ok = backup(l, a, action);
                break;
            case ACTION_RESTORE:
            case ACTION_RESTORE_MERGE:
                ok = restore(l, a, action);
                break;
            default:
                ok = false;
            }
            l.onProgress(a, 3, 3, 100);
            l.onSync(a, action, ok);
        } catch (Exception e) {
            // Any exception, including the IOException from call when no reply came, is reported
            // here and onSync is not called.
            l.onThrowException(a, action, e);
        } finally {
            // Reached on every exit, including the early return for an empty session, so a later
            // sync can start.
            running = false;
        }
    }

    private JSONObject call(SyncListener l, Auth a, int action, String method, JSONObject params)
            throws Exception {
        // Puts the common fields into the caller's params object itself, then wraps it in a
        // JSON-RPC 2.0 envelope whose id is the current time in milliseconds.
        params.put("session", a.getSession());
        params.put("mac", a.getDeviceId());
        params.put("from", from);
        params.put("version", SDK_VERSION);
        params.put("client_id", "4");
        JSONObject req = new JSONObject();
        req.put("jsonrpc", "2.0");
        req.put("method", method);
        req.put("params", params);
        req.put("id", String.valueOf(System.currentTimeMillis()));
        SyncContactJsonProducer producer = new SyncContactJsonProducer(a, 22, false, req)
                .setContactManager(this);
        String reply = null;
        // Stops at the first non-null reply: with retry on, a null first reply and a good second
        // one means the second is used.
        for (int i = 0; reply == null && i < (retry ? 2 : 1); i++) {
            reply = HttpUtils.syncContacts(context, HttpUtils.SYNC_URI, new ConnObservable(), producer);
        }
        // The listener sees the request and reply text before the null check, so a null reply is
        // reported too.
        l.httpResponseText(req.toString(), reply);
        if (reply == null) {
            throw new java.io.IOException("no reply from " + HttpUtils.SYNC_URI);
        }
        JSONObject obj = VCardParser.getJsonObj(reply);
        JSONObject error = obj.optJSONObject("error");
        // A JSON-RPC error stores its message on the auth, passes its code to onExecuting and
        // yields null, which callers treat as a failed step without throwing.
        if (error != null) {
            a.setMessage(error.optString("message"));
            l.onExecuting(a, error.optInt("code"));
            return null;
        }
        // Null also when the reply has neither error nor an object "result", which the callers
        // again treat as failure.
        return obj.optJSONObject("result");
    }

    private boolean backup(SyncListener l, Auth a, int action) throws Exception {
        JSONArray list = new JSONArray();
        // readLocal already groups rows by display name, so each entry becomes one {"name",
        // "phones"} object even when several local contacts share that name.
        for (Map.Entry<String, List<String>> c : readLocal(context.getContentResolver()).entrySet()) {
            JSONObject o = new JSONObject();
            o.put("name", c.getKey());
            o.put("phones", new JSONArray(c.getValue()));
            list.put(o);
        }
        JSONObject params = new JSONObject();
        // merge is true only for action 23.
        params.put("merge", action == ACTION_BACKUP_MERGE);
        params.put("contacts", list);
        l.onProgress(a, 2, 3, 50);
        l.onPreAck(a);
        JSONObject result = call(l, a, action, "contact/backup", params);
        if (result != null) {
            // onAck gets contact_count as text; optString gives "" when the key is absent.
            l.onAck(a, result.optString("contact_count"));
        }
        return result != null;
    }

    private boolean restore(SyncListener l, Auth a, int action) throws Exception {
        JSONObject result = call(l, a, action, "contact/list", new JSONObject());
        // A failed list request ends the restore with false before any local change.
        if (result == null) {
            return false;
        }
        l.onProgress(a, 2, 3, 50);
        ContentResolver resolver = context.getContentResolver();
        Map<String, List<String>> local = readLocal(resolver);
        ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
        Set<String> known = new HashSet<String>();
        if (action == ACTION_RESTORE) {
            // Action 5 queues a delete of every raw contact as the first operation, ahead of all
            // inserts in the same batch.
            ops.add(ContentProviderOperation.newDelete(ContactsContract.RawContacts.CONTENT_URI).build());
        } else {
            // For action 24 every local number is collected so a server contact sharing any one of
            // them is skipped.
            for (List<String> phones : local.values()) {
                known.addAll(phones);
            }
        }
        JSONArray list = result.optJSONArray("contacts");
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject o = list.getJSONObject(i);
            JSONArray phones = o.optJSONArray("phones");
            // Example for 24: with a local "Ann" at 123, a server "Bob" at 123 is skipped by
            // number and a server "Ann" at 456 by name; for 5 nothing is known and present stays
            // false, so every server contact is inserted.
            boolean present = action == ACTION_RESTORE_MERGE && local.containsKey(o.optString("name"));
            for (int j = 0; !present && phones != null && j < phones.length(); j++) {
                present = known.contains(phones.getString(j));
            }
            if (present) {
                continue;
            }
            // Index of the raw contact insert, so the data rows below take the new row's id
            // through their back references.
            int back = ops.size();
            // Null account type and name store the contact without an account.
            ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                    .withYieldAllowed(true)
                    .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                    .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null).build());
            ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, back)
                    .withValue(ContactsContract.Data.MIMETYPE,
                            ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                    .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, o.optString("name"))
                    .build());
            // Every number is stored as a mobile number, whatever its kind on the server.
            for (int j = 0; phones != null && j < phones.length(); j++) {
                ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, back)
                        .withValue(ContactsContract.Data.MIMETYPE,
                                ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phones.getString(j))
                        .withValue(ContactsContract.CommonDataKinds.Phone.TYPE,
                                ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                        .build());
            }
        }
        // An empty batch is skipped; the restore still returns true when nothing was inserted.
        if (!ops.isEmpty()) {
            resolver.applyBatch(ContactsContract.AUTHORITY, ops);
        }
        return true;
    }

    /** Local contacts by display name, each with its numbers. */
    private static Map<String, List<String>> readLocal(ContentResolver resolver) {
        // A LinkedHashMap keeps the query's row order; a null display name is keyed as "".
        Map<String, List<String>> map = new LinkedHashMap<String, List<String>>();
        Cursor c = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[] {
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER }, null, null, null);
        // A null cursor gives an empty map, so a backup then sends an empty contact list.
        if (c == null) {
            return map;
        }
        try {
            while (c.moveToNext()) {
                String name = c.getString(0) == null ? "" : c.getString(0);
                List<String> phones = map.get(name);
                if (phones == null) {
                    phones = new ArrayList<String>();
                    map.put(name, phones);
                }
                // Numbers are kept as the provider returns them and compared as exact strings in
                // the merge check.
                phones.add(c.getString(1));
            }
        } finally {
            // Closed in finally so the cursor is released even when reading a row throws.
            c.close();
        }
        return map;
    }
}
