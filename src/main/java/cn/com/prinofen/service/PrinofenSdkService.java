/*
 * Runs in the background as a foreground Android service that owns every business logic module,
 * the network manager and the dispatch tables that connect them. Each intent passed to
 * startService is queued onto a private HandlerThread and handed to the listeners registered for
 * its action in mResolver. Broadcasts sent through this service also go to the listeners in
 * mAcountNotify, on the sending thread. CommonAction, one of those listeners, opens, pauses,
 * resumes or closes the socket as login, registration and keep-alive results arrive. Connectivity
 * changes reach both the network manager and AccountLogic, and a crash callback saves the stack
 * trace before the process is killed.
 */
package cn.com.prinofen.service;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import cn.com.prinofen.Account;
import cn.com.prinofen.ActionListener;
import cn.com.prinofen.LogF;
import cn.com.prinofen.config.NavConfig;
import cn.com.prinofen.config.ServerConfig;
import cn.com.prinofen.logic.AMSLogic;
import cn.com.prinofen.logic.AccountLogic;
import cn.com.prinofen.logic.BaseLogic;
import cn.com.prinofen.logic.BulkSMSLogic;
import cn.com.prinofen.logic.FeedBackLogic;
import cn.com.prinofen.logic.GroupLogic;
import cn.com.prinofen.logic.HomeLogic;
import cn.com.prinofen.logic.MessageLogic;
import cn.com.prinofen.logic.MultimediaLogic;
import cn.com.prinofen.logic.OpenApiAppLogic;
import cn.com.prinofen.logic.PGroupLogic;
import cn.com.prinofen.logic.PublicPlatformLogic;
import cn.com.prinofen.logic.ReceiverLogic;
import cn.com.prinofen.logic.RecommendContactLogic;
import cn.com.prinofen.logic.RegisterLogic;
import cn.com.prinofen.logic.SmsBibleLogic;
import cn.com.prinofen.logic.SmsPasswordLogic;
import cn.com.prinofen.logic.UserLogic;
import cn.com.prinofen.network.HttpRequest;
import cn.com.prinofen.network.HttpResponse;
import cn.com.prinofen.network.NetworkManager;
import cn.com.prinofen.network.SocketRequest;
import cn.com.prinofen.protobuf.receiver.BNRegistrationReqArgs;
import cn.com.prinofen.store.Config;
import cn.com.prinofen.store.PrinofenContract;
import cn.com.prinofen.util.AndroidUtil;
import cn.com.prinofen.util.CrashHandler;
import cn.com.prinofen.util.FileUtil;
import cn.com.prinofen.util.MultiValueMap;
import cn.com.prinofen.util.WakeLockUtil;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 飞信Service
 */
public class PrinofenSdkService extends Service {
	/**
	 * Broadcast by the crash callback before the service tears itself down.
	 */
	public static final String ACTION_SERVICE_CRASH = "cn.com.prinofen.service.PrinofenService.ACTION_SERVICE_CRASH";
	public static final String EXTRA_ACTION_HASHCODE = "cn.com.prinofen.service.PrinofenService.EXTRA_ACTION_HASHCODE";
	private final String tag = "PrinofenService";
	/**
	 * Shared by CommonAction, the NetworkManager login proxy and the connectivity receiver, all of
	 * which use it to start a new login attempt.
	 */
	AccountLogic mAccountLogic; 
	private GroupLogic mGroupLogic;
	private PGroupLogic mPGroupLogic;
	private MessageLogic mMessageLogic;
	private MultimediaLogic mMultimediaLogic;
	private UserLogic mUserLogic;
	private ReceiverLogic mReceiverLogic;
	private HomeLogic mHomeLogic;
	private AMSLogic mAMSLogic;
	private RecommendContactLogic mRecommendLogic;
	private OpenApiAppLogic mOpenApiAppLogic;
	private RegisterLogic mRegisterLogic;
	private FeedBackLogic mFeedBackLogic;
	private SmsBibleLogic mSmsBibleLogic;
	private PublicPlatformLogic mPublicPlatformLogic;
	private SmsPasswordLogic mSmsPasswordLogic;
	private BulkSMSLogic mBulkSMSLogic;
	/**
	 * Every logic module, keyed by its hashCode except ReceiverLogic, which is stored under the
	 * fixed key 9; the same map is passed to NetworkManager.
	 */
	private Map<Integer, BaseLogic> mLogics;
	/**
	 * Maps an action to the listeners that onHandleAction calls for intents that arrive through
	 * onStartCommand.
	 */
	private MultiValueMap<String, ActionListener> mResolver;// action = ActionListener
	/**
	 * Maps an action to the listeners that accountNotify calls whenever this service broadcasts an
	 * account-related action.
	 */
	private MultiValueMap<String, ActionListener> mAcountNotify;
	private NetworkManager mNetworkManager; 
	private WakeLockUtil mWakeLockUtil;
	private Looper mLooper;
	/**
	 * Bound to mLooper, so onStartCommand returns at once and every command runs on the worker
	 * thread, one at a time and in arrival order.
	 */
	private Handler mHandler;
	private ConnectivityReceiver mConnectivityReceiver;
	/**
	 * Reacts to account broadcasts by changing the socket state; it is reached through
	 * accountNotify, not through mResolver.
	 */
	private class CommonAction implements ActionListener{
		@Override
		public void onHandleAction(Intent intent) {
			LogF.d(tag, "CommonAction.onHandleAction.intent = " + AndroidUtil.toString(intent));
			if(intent != null){
				String action = intent.getAction();
				// Cancelling login or logging out stops the service, which leads to onDestroy and
				// a full teardown.
				if("cn.com.prinofen.logic.AccountLogic.ACTION_CANCEL_LOGIN".equals(action)
						|| "cn.com.prinofen.logic.AccountLogic.ACTION_LOGOUT".equals(action)){
					stopSelf();
				} else if("cn.com.prinofen.logic.AccountLogic.ACTION_REGISTRATION".equals(action)){
					// Any registration event takes the account offline and always ends with the
					// socket closed; only the unsubscribed and password-changed events also clear
					// the stored config for the current login name.
					Account.setOnline(false);
					String eventType = intent.getStringExtra("cn.com.prinofen.logic.AccountLogic.EXTRA_REGISTRATION_EVENT_TYPE");
					if(BNRegistrationReqArgs.isKicked(eventType)) {
						Account.setKicked(true);
					} else if("unsubscribed".equals(eventType) || "password-changed".equals(eventType)){
						Config.Client.clearCurrentUserConfig(Account.getLoginName());
					}
					mNetworkManager.closeSocket();
				} else if("cn.com.prinofen.logic.AccountLogic.ACTION_LOGIN".equals(action) || "cn.com.prinofen.logic.AccountLogic.ACTION_LOGIN_FOR_CACHE".equals(action)){
					// A missing status extra reads as -1, so only an explicit 200 resumes the
					// paused socket queues; any other result closes the socket and does not retry.
					if(200 == intent.getIntExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE", -1)){
						mNetworkManager.resumeSocketRequest();
						mNetworkManager.resumeSocketResponse();
					} else {// 此类登录失败,比如密码错误,不尝试重新登录
						mNetworkManager.closeSocket();
					}
				} else if("cn.com.prinofen.ACTION_KEEP_ALIVE_RESPONSE".equals(action)){
					int stateCode = intent.getIntExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE", -1); 
					// A failed keep-alive pauses the request queue, closes the socket and then
					// asks AccountLogic to log in again.
					if(200 != stateCode) {
						Account.setOnline(false);
						mNetworkManager.pauseSocketRequest();
						mNetworkManager.closeSocket();
						mAccountLogic.tryLogin();
					}
				}
			}
		}
	}
	
	@Override
	public void onCreate() {
		// Installed before anything else so that a failure later in onCreate still reaches
		// ServiceOnCrash.
		new CrashHandler(tag).init(2000L, new ServiceOnCrash());
		LogF.d(tag, "onCreate.processName = " + AndroidUtil.getProcessName(this) + ", processId = " + android.os.Process.myPid() + ", isTest = " + isTest());
		mWakeLockUtil = new WakeLockUtil(this, tag);
		mResolver = new MultiValueMap<String, ActionListener>(8);
		mAcountNotify = new MultiValueMap<String, ActionListener>(8);
		// Concurrent because the map is shared with NetworkManager and may be read from threads
		// other than the main one.
		mLogics = new ConcurrentHashMap<Integer, BaseLogic>();// 支持并发访问

		mAccountLogic = new AccountLogic(this);
		mLogics.put(mAccountLogic.hashCode(), mAccountLogic);
		
		mGroupLogic = new GroupLogic(this);
		mLogics.put(mGroupLogic.hashCode(), mGroupLogic);
		
		mPGroupLogic = new PGroupLogic(this);
		mLogics.put(mPGroupLogic.hashCode(), mPGroupLogic);
		
		mMessageLogic = new MessageLogic(this);
		mLogics.put(mMessageLogic.hashCode(), mMessageLogic);
		
		mMultimediaLogic = new MultimediaLogic(this);
		mLogics.put(mMultimediaLogic.hashCode(), mMultimediaLogic);

		mUserLogic = new UserLogic(this);
		mLogics.put(mUserLogic.hashCode(), mUserLogic);

		mReceiverLogic = new ReceiverLogic(this);
		// ReceiverLogic is stored under the fixed key 9 instead of its hashCode.
		mLogics.put(9, mReceiverLogic);
		
		mHomeLogic = new HomeLogic(this);
		mLogics.put(mHomeLogic.hashCode(), mHomeLogic);
		
		mAMSLogic = new AMSLogic(this);
		mLogics.put(mAMSLogic.hashCode(), mAMSLogic);
		
		mRecommendLogic = new RecommendContactLogic(this);
		mLogics.put(mRecommendLogic.hashCode(), mRecommendLogic);
		
		mOpenApiAppLogic = new OpenApiAppLogic(this);
		mLogics.put(mOpenApiAppLogic.hashCode(), mOpenApiAppLogic);
		
		mRegisterLogic = new RegisterLogic(this);
		mLogics.put(mRegisterLogic.hashCode(), mRegisterLogic);
		
		mFeedBackLogic = new FeedBackLogic(this);
		mLogics.put(mFeedBackLogic.hashCode(), mFeedBackLogic);
		
		mSmsBibleLogic = new SmsBibleLogic(this);
		mLogics.put(mSmsBibleLogic.hashCode(), mSmsBibleLogic);
		
		mPublicPlatformLogic = new PublicPlatformLogic(this);
		mLogics.put(mPublicPlatformLogic.hashCode(), mPublicPlatformLogic);
		
		mSmsPasswordLogic = new SmsPasswordLogic(this);
		mLogics.put(mSmsPasswordLogic.hashCode(), mSmsPasswordLogic);
		
		mBulkSMSLogic = new BulkSMSLogic(this);
		mLogics.put(mBulkSMSLogic.hashCode(), mBulkSMSLogic);
		
		mConnectivityReceiver = new ConnectivityReceiver();
		// Unregistered in onDestroy; until then every connectivity change reaches
		// ConnectivityReceiver.
		registerReceiver(mConnectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		
		CommonAction action = new CommonAction();
		List<String> actions = new ArrayList<String>();
		actions.add("cn.com.prinofen.logic.AccountLogic.ACTION_GET_NAV_INFO");
		actions.add("cn.com.prinofen.logic.AccountLogic.ACTION_CANCEL_LOGIN");
		actions.add("cn.com.prinofen.logic.AccountLogic.ACTION_LOGOUT");
		actions.add("cn.com.prinofen.logic.AccountLogic.ACTION_REGISTRATION");
		actions.add("cn.com.prinofen.logic.AccountLogic.ACTION_LOGIN");
		actions.add("cn.com.prinofen.logic.AccountLogic.ACTION_LOGIN_FOR_CACHE");
		actions.add("cn.com.prinofen.logic.AccountLogic.ACTION_CANCEL_LOGIN");
		actions.add("cn.com.prinofen.ACTION_KEEP_ALIVE_RESPONSE");
		// These actions go into mAcountNotify, so CommonAction runs only when this service
		// broadcasts one of them through sendBroadcast.
		registerAccountNotify(action, actions);
		
		// NetworkManager calls the login proxy when it needs a new session; the proxy marks the
		// account offline first, then asks AccountLogic to log in.
		mNetworkManager = new NetworkManager(mLogics, ServerConfig.getVersionName(this), new NetworkManager.TryLoginProxy(){
			@Override
			public void tryLogin() {
				LogF.d(tag, "TryLoginProxy.tryLogin");
				Account.setOnline(false);
				mAccountLogic.tryLogin();
			}}, new NetworkManager.WakeLockProxy(){
			@Override
			public void acquireWakeLock() {
			}
			@Override
			public void releaseWakeLock() {
			}
		});
		// 初始化网络模块socket
		setNetworkManagerUserIdAndSocketAddress(getUserId(-1), NavConfig.getValue(this, Account.getLoginName(), "smartphone-adapter-v5", null));
		// Seeds the manager with the current network state, because ConnectivityReceiver only
		// reports later changes.
		mNetworkManager.onNetworkChanged(AndroidUtil.isNetworkConnected(this), ServerConfig.getApnType(this));
		
		HandlerThread thread = new HandlerThread(tag, 3);
		thread.start();
		mLooper = thread.getLooper();
		// Unwraps the intent that onStartCommand put in msg.obj; the intent can be null, which
		// onHandleAction ignores.
		mHandler = new Handler(mLooper){// 此Handler运行在上面的线程中
			@Override
			public void handleMessage(Message msg) {
				Intent intent = (Intent) msg.obj;
				onHandleAction(intent);
			}
		};
		// Keeps the service in the foreground, using its own hashCode as the notification id.
		startForeground(hashCode(), new Notification());
		
	}
	/**
	 * 释放资源
	 */
	private void destroyService(){
		LogF.d(tag, "destroy");
		// Quitting the looper first drops any queued commands, so none of them runs against logic
		// modules that are about to be destroyed.
		mLooper.quit();
		this.stopForeground(true);
		// Every module's destroy is called before the map is cleared, so the map no longer holds
		// them after teardown.
		if( ! mLogics.isEmpty()){
			for(Map.Entry<Integer, BaseLogic> item : mLogics.entrySet()){
				item.getValue().destroy();
			}
			mLogics.clear();
		}
		mResolver.clear();
		mAcountNotify.clear();
		mNetworkManager.destroy();
		LogF.destroy();
		mWakeLockUtil.releaseWakeLock();
	}
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// Only queues the intent; the actual handling happens later on the worker thread.
		Message msg = mHandler.obtainMessage();
		msg.obj = intent;
		mHandler.sendMessage(msg);
		return super.onStartCommand(intent, flags, startId);
	}
	/**
	 * 发送广播
	 */
	@Override
	public void sendBroadcast(Intent intent) {
		LogF.d(tag, "sendBroadcast.intent = " + AndroidUtil.toString(intent));
		// The system broadcast goes out first; after that, account listeners run synchronously on
		// the calling thread before this method returns.
		super.sendBroadcast(intent);
		if(isAccountNotify(intent.getAction())){
			accountNotify(intent);
		}
	}
	/**
	 * 判断是否是账号相关Action
	 * @param action 等于null将返回false
	 */
	private boolean isAccountNotify(String action){
		// Compared against a fixed list, so a null action matches nothing and returns false.
		return "cn.com.prinofen.logic.AccountLogic.ACTION_GET_NAV_INFO".equals(action)
				|| "cn.com.prinofen.logic.AccountLogic.ACTION_LOGIN".equals(action)
				|| "cn.com.prinofen.logic.AccountLogic.ACTION_LOGIN_FOR_CACHE".equals(action)
				|| "cn.com.prinofen.logic.AccountLogic.ACTION_CANCEL_LOGIN".equals(action)
				|| "cn.com.prinofen.ACTION_KEEP_ALIVE_RESPONSE".equals(action)
				|| "cn.com.prinofen.logic.AccountLogic.ACTION_LOGOUT".equals(action)
				|| "cn.com.prinofen.logic.AccountLogic.ACTION_EXIT".equals(action)
				|| "cn.com.prinofen.logic.AccountLogic.ACTION_REGISTRATION".equals(action);
	}
	/**
	 * 处理命令
	 * @param intent 广播意图
	 */
	public void onHandleAction(Intent intent){
		LogF.d(tag, "onHandleAction.intent = " + AndroidUtil.toString(intent));
		if(intent != null){
			// Clears the component that addressed this intent to the service before any listener
			// sees it.
			intent.setComponent(null);
			String action = intent.getAction();
			// Listeners run in list order while the map is locked, so a slow listener delays all
			// other dispatches through this method.
			synchronized (mResolver) {
				// An empty action, or one with no listener registered, is logged as an error and
				// dropped.
				if(TextUtils.isEmpty(action) || ! mResolver.containsKey(action)) {
					LogF.e(tag, "resolveAction.action = " + action + " is unregister !");
					return;
				}
				List<ActionListener> set = mResolver.get(action);
				if(set != null){
					for(int i = 0; i < set.size(); i++){
						LogF.d(tag, "onHandleAction.listener = " + set.get(i).getClass().getName() + ", action = " + action);
						set.get(i).onHandleAction(intent);
					}
				}
			}
		}
	}
	/**
	 * 注册监听类
	 * @param listener
	 * @param actions 要监听的动作集合,允许重复调用此方法注册监听类以监听不同的动作
	 */
	public void registerAction(ActionListener listener, List<String> actions) {
		LogF.d(tag, "registerAction.listener = " + ((listener == null)? null : listener.getClass().getName()) + ", actions.size() = " + ((actions == null)? 0 : actions.size()));
		// A null listener or a null list registers nothing, and null entries inside the list are
		// skipped, so one listener can be added for many actions across calls.
		if(listener == null || actions == null) return;
		for(String action : actions){
			if(action != null){
				mResolver.put(action, listener);
			}
		}
	}
	/**
	 * 注册账号广播监听类
	 * @param listener
	 * @param actions 要监听的动作集合,允许重复调用此方法注册监听类以监听不同的动作
	 */
	public void registerAccountNotify(ActionListener listener, List<String> actions) {
		LogF.d(tag, "registerAccountNotify.listener = " + ((listener == null)? null : listener.getClass().getName()) + ", actions.size() = " + ((actions == null)? 0 : actions.size()));
		if(listener == null || actions == null) return;
		for(String action : actions){
			if(action != null){
				mAcountNotify.put(action, listener);
			}
		}
	}
	/**
	 * 账号状态通知
	 * @param intent 广播意图
	 */
	public void accountNotify(Intent intent){
		LogF.d(tag, "accountNotify.intent = " + AndroidUtil.toString(intent));
		if(intent != null){
			String action = intent.getAction();
			synchronized (mAcountNotify) {
				// As in onHandleAction, an empty or unregistered action is logged and dropped
				// while the map is locked.
				if(TextUtils.isEmpty(action) || ! mAcountNotify.containsKey(action)) {
					LogF.e(tag, "accountNotify.action = " + action + " is unregister !");
					return;
				}
				List<ActionListener> set = mAcountNotify.get(action);
				for(int i = 0; i < set.size(); i++){
					LogF.d(tag, "accountNotify.listener = " + set.get(i).getClass().getName() + ", action = " + action);
					set.get(i).onHandleAction(intent);
				}
			}
		}
	}
	/**
	 * 发送与通信请求
	 * @param socketRequest
	 */
	public void sendSocketRequest(SocketRequest<?, ?> socketRequest) {
		// Asynchronous; the request is only handed to NetworkManager here.
		mNetworkManager.sendSocketRequest(socketRequest);
	}
	/**
	 * 发送Http请求
	 * @param httpRequest
	 */
	public void sendHttpRequest(HttpRequest httpRequest) {
		mNetworkManager.sendHttpRequest(httpRequest);
	}
	/**
	 * 同步Http请求
	 * @param httpRequest
	 */
	public HttpResponse getHttpResult(HttpRequest httpRequest) {
		LogF.d(tag, "getHttpResult.httpRequest = " + httpRequest);
		HttpResponse httpResponse;
		try {
			// Blocks the caller until NetworkManager returns a response, so this should not be
			// called from the main thread.
			httpResponse = mNetworkManager.getHttpResult(httpRequest);
		} catch (IOException e) {
			e.printStackTrace();
			// An IOException becomes a response with status -102 and null fields instead of being
			// thrown; other exceptions still reach the caller.
			httpResponse = new HttpResponse(null, -102, null);
		}
		return httpResponse;
	}
	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported, so clients can talk to the service only through startService
		// intents and broadcasts.
		return null;
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// The receiver is unregistered before teardown so that no connectivity change reaches a
		// NetworkManager that has already been destroyed.
		if(mConnectivityReceiver != null){
			unregisterReceiver(mConnectivityReceiver);
		}
		destroyService();
	}
	/**
	 * 设置网络用的userId和modifyPcAddress
	 * @param userId
	 * @param modifyPcAddress
	 */
	public void setNetworkManagerUserIdAndSocketAddress(int userId, String modifyPcAddress){
		// Sets the socket's user id and then its address.
		mNetworkManager.setUserId(userId);
		mNetworkManager.setSocketAddress(modifyPcAddress);
	}
	public String getSidByUserId(int userId){
		String sid = null;
		Cursor cursor = null;
		try{
			// Looks up the contact row whose user_id matches and reads only its sid column.
			cursor = PrinofenSdkService.this.getContentResolver().query(
					PrinofenContract.CONTACT_URI, 
					new String[]{"sid"}, 
					"user_id = ?", 
					new String[]{String.valueOf(userId)}, 
					null);
			// Takes the first matching row, and returns null when the cursor is null or empty; the
			// finally block closes the cursor on every path.
			if(cursor != null && cursor.moveToFirst()){
				sid = cursor.getString(0);
			}
		}finally{
			if(cursor != null){
				cursor.close();
			}
		}// 联系人database
		return sid;
	}
	/**
	 * @param userId
	 * @return 如果 userId 为空返回null
	 */
	public String getSidByUserId(String userId){
		// A null or empty id returns null, but any other non-numeric id makes Integer.parseInt
		// throw NumberFormatException.
		return TextUtils.isEmpty(userId)? null : getSidByUserId(Integer.parseInt(userId));
	}
	public int getUserId(int defValue){
		return Account.getUserId();
	}
	/**
	 * 网络变化广播接收者
	 */
	private class ConnectivityReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			LogF.d(tag, "ConnectivityReceiver.onReceive.intent = " + AndroidUtil.toString(intent));
			if(ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())){
				// A missing NetworkInfo counts as disconnected.
				NetworkInfo netInfo = (NetworkInfo) intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
				boolean connected = netInfo != null && netInfo.isConnected();
				int apnType = ServerConfig.getApnType(netInfo);
				// The network manager is told about the change before AccountLogic, so the socket
				// layer has the new state before any login decision is made.
				mNetworkManager.onNetworkChanged(connected, apnType);
				mAccountLogic.onNetworkChanged(connected, apnType);
			}
		}
	}
	/**
	 * 服务崩溃回调
	 */
	private class ServiceOnCrash implements CrashHandler.OnCrash {

		@Override
		public void onPreTerminate(Thread t, Throwable ex) {
			// Goes through the overridden sendBroadcast; this action is not in the account list,
			// so it produces only the system broadcast.
			sendBroadcast(new Intent(ACTION_SERVICE_CRASH));
			if(AndroidUtil.isSdcardReady()){
				// The file name carries a timestamp down to milliseconds, so two crashes in the
				// same second still get separate files.
				File file = new File(Config.getPublicDir(Config.DIR_CRASH), "crash-service-" + new SimpleDateFormat("yyyyMMdd-HHmmss-SSS").format(new Date()) + Config.FILE_NAME_EXTENSION_LOG);
				StringWriter sw = new StringWriter();
				ex.printStackTrace(new PrintWriter(sw));
				String log = sw.toString();
				// The log is uploaded only when the network is up and a positive user id shows
				// that a user is logged in; it is then written to a file either way.
				if(AndroidUtil.isNetworkConnected(getApplicationContext()) && Account.getUserId() > 0){
					new ServerConfig.ErrorLogEntity().sendToServer(getApplicationContext(), log, Account.getUserId(), NavConfig.getValue(PrinofenSdkService.this, Account.getLoginName(), "mobile-error-url", null));
				}
				FileUtil.writeStringToFile(file, log, false);
			}
			// Runs teardown even when no SD card is ready and nothing was saved.
			destroyService();
		}

		@Override
		public void onTerminate(Thread t, Throwable ex) {
			final int myPid = android.os.Process.myPid();
			LogF.d(tag, "onTerminate.myPid = " + myPid);
			// Killing its own process ends the service after the crash has been handled.
			android.os.Process.killProcess(myPid);
		}
	}
	/**
	 * 判断是否使用测试服务器地址
	 */
	public boolean isTest(){
		return Config.isTest();
	}
}
