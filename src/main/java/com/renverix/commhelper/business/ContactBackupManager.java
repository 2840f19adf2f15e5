/*
 * Drives backup and restore of the phone's contacts through the sync library's ContactManager and
 * keeps the screen told of local and server contact counts. A user action runs showConfirmDialog,
 * then ConfirmClickListener, then startSync; when no session token is held, startSync calls
 * requestToken, and onSuccess calls startSync again with the same action once a token arrives.
 * ContactSyncTask then either runs the library sync or, for action -1, reads the server count.
 * Library callbacks are posted as small Runnable tasks to ResultHandler, which belongs to the
 * constructing thread's looper and shows results and refreshes counts; the ContentObserver calls
 * scheduleSync, which recounts local contacts whenever the contacts table changes.
 */
package com.renverix.commhelper.business;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.os.Message;
import android.provider.ContactsContract;

import com.chinamobile.icloud.im.aoe.util.AOEHelperUtils;
import com.chinamobile.icloud.im.sync.model.Auth;
import com.chinamobile.icloud.im.sync.platform.ContactManager;
import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.contact.ReqMultiNumBackups_Bean;
import com.renverix.commhelper.bean.contact.ResMultiNumBackups_Bean;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.ContactDES;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.ScheduledService;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.view.custom.CommonDialog;
import com.renverix.commhelper.view.custom.LoadingDialog;
import com.renverix.commhelper.view.custom.ToastUtil2;

public class ContactBackupManager implements ContactManager.SyncListener, BusinessHttp.ResultCallback, Runnable {

    protected static final String TAG = ContactBackupManager.class.getSimpleName();
    Context context;

    private BusinessHttp http;

    private Auth auth;

    /**
     * Empty until a token request succeeds; startSync treats null or empty as no token and fetches
     * one first.
     */
    private String authToken = "";


    LoadingDialog loadingDialog;

    /**
     * Progress dialog, created on demand by showProgressDialog and reused; finishAction and
     * SyncErrorTask close it.
     */
    CommonDialog confirmDialog;

    /**
     * Cleared when the user sends the progress dialog to the background, which silences
     * showProgressDialog; set back to true when a sync ends or throws.
     */
    boolean dialogAllowed = true;

    private String loginPhone;

    /**
     * Action of the current run, read by ContactSyncTask and used as the message code in onSync:
     * 4, 5, 23 or 24 from the confirm dialog, or -1 for a run that only reads the server count.
     */
    private int action;


    private ContactSyncTask syncTask;

    private ContentObserver contactObserver = new RawContactObserver(this, new Handler());


    /**
     * All UI work from library callbacks is posted here; Handler() binds to the looper of the
     * thread that constructs the manager.
     */
    private Handler handler = new ResultHandler(this);

    ProgressCallback progressListener;

    /**
     * Both counts are written by the count runs, run() for local and ContactSyncTask for server,
     * and read by ResultHandler when a -1 message arrives.
     */
    int localContactCount;
    int serviceContactCount;

    private ScheduledService scheduler;


    public interface ProgressCallback {
        /** 通知本地与服务端联系人数量 */
        void onProgress2(int contactListCount, int contactSelectCount);
    }

    /**
     * Order matters: the loading dialog exists before any callback can use it, the library is
     * initialised before a sync can be requested, a first local count is scheduled at once, and
     * the observer is registered last for release() to remove.
     */
    public ContactBackupManager(Context context, ProgressCallback progressListener) {
        this.context = context;
        this.progressListener = progressListener;
        http = new BusinessHttp(context);

        scheduler = new ScheduledService();
        syncTask = new ContactSyncTask();
        loadingDialog = new LoadingDialog(this.context);
        loadingDialog.setCancelable(false);

        // Registration runs only while the AOEHelperUtils check reports it has not yet succeeded;
        // later constructions skip it.
        if (!AOEHelperUtils.is_reg_success(this.context)) {
            AOEHelperUtils.doRegister(this.context, "appversions",
                    "YOUR_CHANNEL_ID");
        }

        ContactManager.init(this.context.getApplicationContext());
        // Read once here; requestToken encrypts this number for the token request.
        loginPhone = PhoneInfoUtils.getLoginPhoneNum();
        scheduleSync();
        context.getContentResolver().registerContentObserver(
                ContactsContract.RawContacts.CONTENT_URI, false, contactObserver);
    }

    /** 显示同步进度对话框，可切换到后台继续 */
    void showProgressDialog(int action, String message) {
        // While the user has chosen background mode, progress updates are dropped, not queued.
        if (dialogAllowed) {
            if (confirmDialog == null) {
                confirmDialog = new CommonDialog(context);
            }
            // Title and button are set only when the dialog is not already on screen, so repeated
            // progress calls just replace the message.
            if (!confirmDialog.isShowing()) {
                confirmDialog.setTitle(getTitleResId(action));
                confirmDialog.setLeftButtonText("切换到后台更新");
                confirmDialog.setLeftButtonListener(new CancelClickListener(this));
            }
            confirmDialog.setMessage(message);
            confirmDialog.show();
        }
    }


    /** 关闭等待框 */
    final void refreshState() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** 同步结束，关闭进度框 */
    final void finishAction() {
        if (confirmDialog != null && confirmDialog.isShowing()) {
            confirmDialog.dismiss();
        }
    }

    public final void scheduleSync() {
        scheduler.postRunnable(this);
    }

    /** Stops watching the phone's contacts; the owning screen calls it when it is destroyed. */
    public final void release() {
        context.getContentResolver().unregisterContentObserver(contactObserver);
    }

    /**
     * Builds a new dialog on every call; an action outside 4, 5, 23 and 24 gets title and message
     * resource 0.
     */
    public final void showConfirmDialog(int action) {
        CommonDialog dialog = new CommonDialog(context);
        dialog.setTitleResId(getTitleResId(action));
        int messageResId;
        switch (action) {
            case 4:
                messageResId = R.string.backups_note;
                break;
            case 5:
                messageResId = R.string.restore_note;
                break;
            case 23:
                messageResId = R.string.backups_merge_note;
                break;
            case 24:
                messageResId = R.string.restore_merge_note;
                break;
            default:
                messageResId = 0;
                break;
        }
        dialog.setMessageRes(messageResId);
        dialog.setLeftButtonResValue(R.string.yes)
                .setLeftButtonListener(new ConfirmClickListener(this, action));
        dialog.setRightButtonRes(R.string.no);
        dialog.show();
    }


    /**
     * Maps an action code to its title string; any other code, such as -1, yields 0.
     */
    static int getTitleResId(int action) {
        int resId = 0;
        switch (action) {
            case 4:
                resId = R.string.backups_contact;
                break;
            case 5:
                resId = R.string.restore_contact;
                break;
            case 23:
                resId = R.string.backups_contact_merge;
                break;
            case 24:
                resId = R.string.restore_contact_merge;
                break;
        }
        return resId;
    }

    public final void startSync(int action) {

        // With no network the call ends after a toast, and the action is not remembered for later.
        if (!CommonUtil.isNetworkAvailable(context)) {
            ToastUtil2.showShort(R.string.no_net);
            return;
        }

        // No token yet: the action travels on the token request as reqTypeInt, and onSuccess calls
        // back here once a token is stored.
        if (getAuthToken() == null || getAuthToken().length() == 0) {
            requestToken(action);
        } else {
            // Stored before posting so that ContactSyncTask reads this action when it runs.
            this.action = action;
            scheduler.postRunnable(syncTask);
        }
    }


    public final void requestToken(final int reqTypeInt) {

        // The request and its encrypted mobile are built only once; later calls change just
        // reqTypeInt, so the first login number is the one always sent.
        if (contactRequest == null) {
            contactRequest = new BusinessRequest();
            ReqMultiNumBackups_Bean p = new ReqMultiNumBackups_Bean();
            p.prmIn.mobile = ContactDES.byte2hex(ContactDES
                    .desENC(loginPhone.getBytes()));

            contactRequest.paramsObject = p;

            contactRequest.classResult = ResMultiNumBackups_Bean.class;
            // Set only at first build; this manager's http object is private, so no other callback
            // replaces it.
            http.setResultCallback(this);
        }
        contactRequest.reqTypeInt = reqTypeInt;
        http.startRequest(contactRequest);

    }

    private BusinessRequest contactRequest;

    /**
     * Action -1 makes ContactSyncTask read the server contact count instead of syncing;
     * ResultHandler calls this after each backup result.
     */
    public final void startAutoSync() {
        startSync(-1);
    }


    /**
     * Asks the library for the server-side count using the current token; ContactSyncTask clamps a
     * negative result to 0.
     */
    public final int getContactCount() {
        return ContactManager.getInstance().getContactListcount(getAuthToken());
    }

    private void notifyCounts() {
        // -1 is the count-update code that ResultHandler forwards to the progress callback; it
        // stays apart from the positive action codes.
        handler.sendEmptyMessage(-1);
    }

    @Override
    public void onAuthSession(Auth auth, boolean isSuccess) {
        // The success flag is not passed on; NetworkErrorTask decides by the Auth's result code
        // alone.
        handler.post(new NetworkErrorTask(this, auth));
    }

    @Override
    public void onPreAck(Auth auth) {
    }

    @Override
    public void onAck(Auth auth, String tag) {
    }

    @Override
    public void onExecuting(Auth auth, int errorCode) {
    }


    @Override
    public void onThrowException(Auth auth, int actionId, Exception exception) {
        // Reset so a later sync can show its progress dialog again, even if the user had sent this
        // one to the background.
        dialogAllowed = true;
        handler.post(new SyncErrorTask(this, exception));
    }

    @Override
    public void isRuning(Auth auth) {
        handler.post(new AlreadyRunningTask(this));
    }

    @Override
    public void onProgress(Auth auth, int currentStep, int totalSteps,
                           int totalProgress) {
        handler.post(new ActionProgressTask(this, currentStep, totalSteps,
                totalProgress));
    }

    @Override
    public void onPreExecuteAuthSession(Auth auth) {
        handler.post(new ShowLoadingTask(this));
    }

    @Override
    public void onSync(Auth auth, int action, boolean success) {
        dialogAllowed = true;
        handler.post(new ActionRefreshTask(this));
        // The message code comes from getAction(), the stored action, not from the library's
        // action argument; obj carries the success flag that ResultHandler casts back to Boolean.
        Message msg = new Message();
        msg.what = getAction();
        msg.obj = success;
        handler.sendMessage(msg);
    }

    @Override
    public void httpResponseText(String request, String response) {
    }

    @Override
    public int getAction() {
        return action;
    }

    @Override
    public String getAuthToken() {
        return this.authToken;
    }

    @Override
    public String getUser() {
        return null;
    }

    @Override
    public String getFrom() {
        return "YOUR_CHANNEL_ID";
    }

    @Override
    public void setAction(int action) {
    }

    @Override
    public Auth getAuth() {
        // Rebuilt whenever no Auth exists or its result code is not 1; setting the code to 1 makes
        // later calls reuse it, so the session stays the token held when it was built.
        if (this.auth == null || auth.getResult_code() != 1) {
            this.auth = new Auth();
            this.auth.setResult_code(1);
            this.auth.setThirdPart(true);
            this.auth.setApkVersion("v4.2.0");
            this.auth.setDeviceId(AOEHelperUtils.getDevice_idFromSD(context));
            this.auth.setChannelId(getFrom());
            this.auth.setSession(getAuthToken());
        }

        return this.auth;
    }


    @Override
    public void run() {
        // Counts the rows of the contacts table; on a null cursor or an exception the previous
        // localContactCount is kept, and the count message is sent in every case.
        Cursor cursor = null;
        try {

            cursor = context.getContentResolver().query(
                    ContactsContract.Contacts.CONTENT_URI, null, null, null,
                    null);
            if (cursor != null) {
                localContactCount = cursor.getCount();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        notifyCounts();
    }


    @Override
    public void onSuccess(BusinessRequest request, Object obj) {
        try {
            ResMultiNumBackups_Bean res = (ResMultiNumBackups_Bean) obj;
            // Codes 0, 1114 and 1115 all carry a token; 1002 is ignored without a toast; any other
            // code, or an exception such as a missing data block, toasts a token error.
            switch (res.prmOut.error_code) {
                case 0:
                case 1114:
                case 1115:
                    authToken = res.prmOut.data.st;
                    if (authToken != null && !authToken.equals("")) {
                        // Re-enters startSync with the action kept in reqTypeInt; the token is now
                        // set, so this time the sync is posted. For example, confirming action 4
                        // with no token runs requestToken(4), a reply with code 0 and a non-empty
                        // st, then startSync(4), which posts ContactSyncTask.
                        startSync(request.reqTypeInt);
                    } else {
                        ToastUtil2.showShort(R.string.token_request_error);
                    }
                    break;
                case 1002:
                    break;
                default:
                    ToastUtil2.showShort(R.string.token_request_error);
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil2.showShort(R.string.token_request_error);
        }
    }

    @Override
    public void onError(BusinessRequest request, Object obj) {
        ToastUtil2.showShort(R.string.token_request_error);
    }

    @Override
    public void onPreExecute(BusinessRequest request) {
    }

    private final class ContactSyncTask implements Runnable {

        /**
         * Runs through the scheduler; the stored action picks a full library sync, whose result
         * returns through onSync, or a count-only run for -1.
         */
        @Override
        public final void run() {

            if (ContactBackupManager.this.getAction() != -1) {
                ContactManager.getInstance()
                        .syncContacts(ContactBackupManager.this);
            } else {
                serviceContactCount = getContactCount();
                if (serviceContactCount < 0) {
                    serviceContactCount = 0;
                }
                System.out
                        .println("----------->mServiceContactCount = " + serviceContactCount);
                notifyCounts();
            }
        }
    }

}
