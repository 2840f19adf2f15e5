/*
 * Runs the account lifecycle of the SDK service: it fetches navigation config over HTTP, logs in
 * with a registration request over the socket, keeps the session alive with an alarm-driven
 * heartbeat, and unregisters on cancel, logout or exit. The service routes the registered actions
 * into onHandleAction, and results go back out as broadcasts, with the sticky ACTION_LOGIN_STATUS
 * always holding the latest login state. Shared static state in Account (online, kicked,
 * credential, stored password) decides whether automatic logins run, mIsLoginCanceled makes late
 * callbacks drop or undo their result, and mReLoginNumber sets the retry back-off. BehaviorTally
 * counters are posted on heartbeats and snapshotted so a failed upload can restore them. On logout
 * or exit they are written to a file, which is sent after the next successful login.
 */
package cn.com.prinofen.logic;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Build;
import android.text.TextUtils;

import cn.com.prinofen.Account;
import cn.com.prinofen.LogF;
import cn.com.prinofen.config.BehaviorTally;
import cn.com.prinofen.config.NavConfig;
import cn.com.prinofen.config.ServerConfig;
import cn.com.prinofen.config.VersionConfig;
import cn.com.prinofen.network.HttpRequest;
import cn.com.prinofen.network.HttpResponse;
import cn.com.prinofen.network.NetworkManager;
import cn.com.prinofen.network.SocketRequest;
import cn.com.prinofen.protobuf.account.ExchangeRandomKeyV5ReqArgs;
import cn.com.prinofen.protobuf.account.ExchangeRandomKeyV5RspArgs;
import cn.com.prinofen.protobuf.account.KeepAliveReqArgs;
import cn.com.prinofen.protobuf.account.KeepAliveRspArgs;
import cn.com.prinofen.protobuf.account.Reg2V5ReqArgs;
import cn.com.prinofen.protobuf.account.Reg2V5RspArgs;
import cn.com.prinofen.protobuf.account.Reg2V5RspScore;
import cn.com.prinofen.protobuf.account.UnRegRspArgs;
import cn.com.prinofen.protobuf.receiver.Personal;
import cn.com.prinofen.protocol.http.CheckVersionUpdateInfo;
import cn.com.prinofen.protocol.http.GetNavInfo;
import cn.com.prinofen.protocol.socket.RSAHelper;
import cn.com.prinofen.service.PrinofenSdkService;
import cn.com.prinofen.store.Config;
import cn.com.prinofen.store.PrinofenContract;
import cn.com.prinofen.util.AndroidUtil;
import cn.com.prinofen.util.FileUtil;
import cn.com.prinofen.util.TimerTaskManager;

import com.feinno.util.Guid;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The constructor registers this logic with the service for a fixed set of actions, and the
 * service hands each matching intent to onHandleAction.
 */
public class AccountLogic extends BaseLogic {
	
	/**
	 * These actions are both received and broadcast. A result is sent on the incoming intent
	 * itself for first logins, and on a freshly built intent otherwise.
	 */
	public static final String ACTION_LOGIN = "cn.com.prinofen.logic.AccountLogic.ACTION_LOGIN"; //登录Action
	public static final String ACTION_LOGIN_STATUS = "cn.com.prinofen.logic.AccountLogic.ACTION_LOGIN_STATUS"; //登录状态Action
	public static final String ACTION_CANCEL_LOGIN = "cn.com.prinofen.logic.AccountLogic.ACTION_CANCEL_LOGIN"; //取消登录
	public static final String ACTION_LOGOUT = "cn.com.prinofen.logic.AccountLogic.ACTION_LOGOUT"; //注销
	public static final String ACTION_EXIT = "cn.com.prinofen.logic.AccountLogic.ACTION_EXIT"; //退出
	public static final String ACTION_REGISTRATION = "cn.com.prinofen.logic.AccountLogic.ACTION_REGISTRATION"; //注册
	public static final String ACTION_LOGIN_FOR_CACHE = "cn.com.prinofen.logic.AccountLogic.ACTION_LOGIN_FOR_CACHE";
	public static final String ACTION_UPDATE = "cn.com.prinofen.logic.AccountLogic.ACTION_UPDATE"; //版本更新
	public static final String ACTION_CHECK_VERSION_UPDATE = "cn.com.prinofen.logic.AccountLogic.ACTION_CHECK_VERSION_UPDATE";
	public static final String ACTION_APP_RESUME = "cn.com.prinofen.logic.AccountLogic.ACTION_APP_RESUME";
	public static final String ACTION_GET_NAV_INFO = "cn.com.prinofen.logic.AccountLogic.ACTION_GET_NAV_INFO"; //获得导航信息
	
	/**
	 * The alarm fires ACTION_KEEP_ALIVE, which KeepAliveReceiver catches to send a heartbeat; when
	 * it reaches onHandleAction instead, only the trace counters are uploaded.
	 * ACTION_KEEP_ALIVE_RESPONSE reports each heartbeat's outcome.
	 */
	public static final String ACTION_KEEP_ALIVE = "cn.com.prinofen.ACTION_KEEP_ALIVE";
	public static final String ACTION_KEEP_ALIVE_RESPONSE = "cn.com.prinofen.ACTION_KEEP_ALIVE_RESPONSE";
	/**
	 * Lives in the public log directory. It is written on logout or exit, sent after the next
	 * successful login, and deleted only when that upload gets HTTP 200.
	 */
	private static final String TRACE_LOG_NAME = "traceLog.txt";
 
	public static final String EXTRA_USERID = "cn.com.prinofen.logic.AccountLogic.EXTRA_USERID";
 	public static final String EXTRA_USER_NAME = "cn.com.prinofen.logic.AccountLogic.EXTRA_USER_NAME";
 	public static final String EXTRA_USER_PASSWORD = "cn.com.prinofen.logic.AccountLogic.EXTRA_USER_PASSWORD";
	public static final String EXTRA_USER_LOGIN_TYPE = "cn.com.prinofen.logic.AccountLogic.EXTRA_USER_LOGIN_TYPE"; //用户登录类型
	public static final String EXTRA_CREDENTIAL = "cn.com.prinofen.logic.AccountLogic.EXTRA_CREDENTIAL";
	public static final String EXTRA_TRACE_LOG = "cn.com.prinofen.logic.AccountLogic.EXTRA_TRACE_LOG";
	public static final String EXTRA_REGISTRATION_EVENT_TYPE = "cn.com.prinofen.logic.AccountLogic.EXTRA_REGISTRATION_EVENT_TYPE";
	public static final String EXTRA_MOBILE_NUMBER = "cn.com.prinofen.logic.AccountLogic.EXTRA_MOBILE_NUMBER";
	public static final String EXTRA_VERSION_INFO = "cn.com.prinofen.logic.AccountLogic.EXTRA_VERSION_INFO";
	/**
	 * Unlike the other extra keys, this one has no package prefix, so receivers must use this
	 * exact string.
	 */
	public static final String EXTRA_IS_NOT_CMCC = "EXTRA_IS_NOT_CMCC";
	public static final String EXTRA_LOGIN_STATUS = "cn.com.prinofen.logic.AccountLogic.EXTRA_LOGIN_STATUS";
	public static final String EXTRA_IS_ONLINE = "cn.com.prinofen.logic.AccountLogic.EXTRA_IS_ONLINE";
	
	/**
	 * The type of a successful login is stored under USER_ENCRYPTED_LOGIN_TYPE and reused by
	 * automatic logins. LOGIN_TYPE_SMS_DOWN on a first login also starts a random key exchange.
	 */
	public static final int LOGIN_TYPE_NORMAL = 0; //普通登录
	public static final int LOGIN_TYPE_SMS_DOWN = 1; //短信登录，下行
	public static final int LOGIN_TYPE_SMS_UP = 2; //短信登录，上行
	
	/**
	 * Values of EXTRA_LOGIN_STATUS in the sticky ACTION_LOGIN_STATUS broadcast.
	 */
	public static final int LOGIN_STATUS_LOGING = 1; //登录中
	public static final int LOGIN_STATUS_LOGIN_SUCCEED = 2; //登录成功
	public static final int LOGIN_STATUS_LOGIN_FAILED = 3; //登录失败或者未登录
	
	public static final int MAX_PASSWORK_LENGTH = 16;
	/**
	 * A login id must be five or more digits.
	 */
	public static final String REGEX_PRINOFEN_ID = "^\\d{5,}$";
	/**
	 * A password must be 6 to MAX_PASSWORK_LENGTH (16) characters, none of them whitespace.
	 */
	public static final String REGEX_PRINOFEN_PASSWORD = "^[\\S+]{6,"+ MAX_PASSWORK_LENGTH +"}$";
	/**
	 * Socket timeouts in milliseconds: 30 s for the registration request and 3 s for unregister.
	 */
	public static final long TIMEOUT_LOGIN = 30 * 1000;
	public static final long TIMEOUT_LOGOUT = 3 * 1000;
	
	private final String fTag = "AccountLogic";
	/**
	 * Connect timeout of the version check request, in milliseconds.
	 */
	private final int fTimeoutGetNavInof = 30 * 1000;
	/**
	 * Used both as the default and as the upper bound of the heartbeat period; the server value is
	 * clamped to it in keepAliveAlarm.
	 */
	private final long fTimeDefaultKeepAliveExpiresTime = 240; //默认心跳秒数, 单位秒
	/**
	 * The heartbeat alarm fires this many milliseconds before the period expires, so the request
	 * can arrive in time.
	 */
	private final long fTimeAheadSendKeepAlive = 10000; //提前发送心跳, 单位毫秒
	private final long fTimeoutKeepAlive = 60 * 1000; //心跳回复超时，单位毫秒
	private final long fTimeoutReg3 = 10 * 1000;
	@SuppressWarnings("unused")
	private final long fTimeoutCanReg3 = 110 * 1000;
 
	final PrinofenSdkService mService;
	/**
	 * Snapshots of the UI and service counters taken just before an in-memory upload. On a non-200
	 * reply they are pushed back into BehaviorTally so the counts are not lost.
	 */
	final HashMap<Long, Integer> currentUITraceLogMap = new HashMap<Long, Integer>();
	final HashMap<Long, Integer> currentServiceTraceLogMap = new HashMap<Long, Integer>();
	final TimerTaskManager mTimerTaskManager; 
	
	/**
	 * Set by ACTION_CANCEL_LOGIN and cleared by ACTION_LOGIN and ACTION_LOGIN_FOR_CACHE. The nav
	 * and login callbacks check it before acting on a response.
	 */
	boolean mIsLoginCanceled;
	boolean mIsCanReg3;
	
	/**
	 * Counts retries scheduled since the last successful login or network loss; loopLogin derives
	 * its delay from it.
	 */
	private int mReLoginNumber;
	/**
	 * These three are created lazily by the first keepAliveAlarm call and reused.
	 * cancleKeepAliveAlarm cancels the alarm and drops the receiver so the next call registers it
	 * again.
	 */
	private AlarmManager mAlarmManagerKeepAlive; //定时器
	private PendingIntent mPendingIntentKeepAlive;
	private KeepAliveReceiver mKeepAliveReceiver;
	
	/**
	 * Boot and screen-on are registered here next to the app's own actions, so system events can
	 * trigger automatic logins.
	 */
	public AccountLogic(PrinofenSdkService service){
		super(service);
		this.mService = service;
		List<String> actions = new ArrayList<String>();
		actions.add(ACTION_LOGIN); // 登陆
		actions.add(AccountLogic.ACTION_GET_NAV_INFO); // 获得导航信息
		actions.add(AccountLogic.ACTION_LOGIN_FOR_CACHE); // 自动登陆
		actions.add(ACTION_CANCEL_LOGIN); // 取消登陆
		actions.add(AccountLogic.ACTION_LOGOUT); // 注销
		actions.add(AccountLogic.ACTION_EXIT); // 退出
		actions.add(Intent.ACTION_BOOT_COMPLETED); // 开机自启动
		actions.add(Intent.ACTION_SCREEN_ON); // 屏幕点亮
		actions.add(AccountLogic.ACTION_APP_RESUME); // 前台运行
		actions.add(AccountLogic.ACTION_KEEP_ALIVE); // 心跳
		actions.add(AccountLogic.ACTION_CHECK_VERSION_UPDATE); // 检查版本更新
		mService.registerAction(this, actions);
 		// Schedules mRunnableRelogin; the same instance is cancelled when a login response arrives
 		// and in destroy.
 		mTimerTaskManager = new TimerTaskManager(fTag);
	}
	
	@Override
	public void onHandleAction(Intent intent) {
		final String ACTION = intent.getAction();
		if (ACTION_GET_NAV_INFO.equals(ACTION)) {
			String userName = intent.getStringExtra(EXTRA_USER_NAME);
			// This user's stored client config is cleared before the nav fetch.
			Config.Client.clearCurrentUserConfig(userName);
			doGetNavInfo(intent, userName);
 		} else if (ACTION_LOGIN.equals(ACTION)) { //用户登录
			mIsLoginCanceled = false;
			int userId = intent.getIntExtra(EXTRA_USERID, -1);
			String encryptedLoginName = intent.getStringExtra(EXTRA_USER_NAME);
			String encryptedPassword = intent.getStringExtra(EXTRA_USER_PASSWORD);
			// The password is removed because this same intent is broadcast back as the login
			// result when it is a first login; keeping it would hand the password to every
			// receiver.
			intent.removeExtra(EXTRA_USER_PASSWORD);
			int loginType = intent.getIntExtra(EXTRA_USER_LOGIN_TYPE, LOGIN_TYPE_NORMAL);
			String encryptedSid = intent.getStringExtra("cn.com.prinofen.logic.SmsPasswordLogic.EXTRA_SMS_LOGIN_KA");
			// isFirstLogin is true here: failures are reported on this intent rather than retried
			// in the background, and no nav refresh follows the response.
			doReg2(intent, userId, encryptedPassword, ServerConfig.getApnType(mService), true, null, loginType, encryptedLoginName, encryptedSid);
		} else if (ACTION_LOGIN_FOR_CACHE.equals(ACTION)) { //自动登录
			mIsLoginCanceled = false;
			// ACTION_LOGIN_FOR_CACHE resets the cancel flag first. The boot branch below does not,
			// so an earlier cancel still suppresses that login's result.
			tryLogin();
		} else if (Intent.ACTION_BOOT_COMPLETED.equals(ACTION)) { //开机起来登录
			tryLogin();
		} else if (ACTION_CANCEL_LOGIN.equals(ACTION)) { //取消登陆
			// The flag is set before anything else. A registration response still in flight that
			// succeeds is then undone by an unregister, instead of being reported.
			mIsLoginCanceled = true;
			Account.setOnline(false);
			mService.sendBroadcast(intent);
			// The sticky status becomes LOGIN_FAILED at once, without waiting for the unregister
			// reply.
			mService.sendStickyBroadcast(new Intent(ACTION_LOGIN_STATUS).putExtra(EXTRA_LOGIN_STATUS, LOGIN_STATUS_LOGIN_FAILED));
			doUnReg(ACTION);
		} else if (ACTION_LOGOUT.equals(ACTION) || ACTION_EXIT.equals(ACTION)) {
			Account.setOnline(false);
			writeTraceLog(intent);
			doUnReg(ACTION);
		} else if (Intent.ACTION_SCREEN_ON.equals(ACTION)) { //屏幕点亮
			// A kicked account is not logged in again just because the screen turns on.
			if (!Account.isKicked()) {
				tryLogin();
			}
		} else if (ACTION_APP_RESUME.equals(ACTION)) { //应用程序恢复可见状态
			tryLogin();
		} else if (ACTION_KEEP_ALIVE.equals(ACTION)) { //心跳计时
			// This path uploads counters only and never sends a heartbeat. UI counters from the
			// intent are merged into the service map for the upload, and both sets are snapshotted
			// separately for restore on failure.
			if (AndroidUtil.isNetworkConnected(mService)) {
				HashMap<Long, Integer> serviceTraceLog = BehaviorTally.getTraceLog();
				currentServiceTraceLogMap.clear();
				currentServiceTraceLogMap.putAll(serviceTraceLog);
				// Returns null when the extra is absent, which is why the null checks follow.
				HashMap<Long, Integer> uiTraceLog = (HashMap<Long, Integer>) intent.getSerializableExtra(EXTRA_TRACE_LOG);
				currentUITraceLogMap.clear();
				if (uiTraceLog != null) {
					currentUITraceLogMap.putAll(uiTraceLog);
				}
				if (uiTraceLog != null && !uiTraceLog.isEmpty()) {
					serviceTraceLog.putAll(uiTraceLog);
				}
				doTraceLog(serviceTraceLog);
			}
		} else if (ACTION_CHECK_VERSION_UPDATE.equals(ACTION)) {
			checkVersionUpdate(intent);
		}
	}
	
	/**
	 * 判断是否能够登陆
	 */
	private boolean isCanLogin(Boolean isNetworkConnected) {
		// All four conditions must hold: a network, not already online, cached login allowed, and
		// either the app in the foreground or the account not kicked. For example, a kicked
		// account in the background gets false, while the same account in the foreground gets
		// true.
		boolean isCanLoginForCache = Config.Client.isCanLoginForCache();
		boolean isAppOnForeground = AndroidUtil.isAppOnForeground(mService);
		// A null argument means the caller does not know the network state, so it is queried here.
		// onNetworkChanged passes the value it already has.
		if (isNetworkConnected == null) {
			isNetworkConnected = AndroidUtil.isNetworkConnected(mService);
		}
		LogF.d(fTag, "isCanLogin.isNetworkConnected = " + isNetworkConnected + ", isOnline = " + Account.isOnline() + ", isCanLoginForCache = " + isCanLoginForCache + ", isAppOnForeground = " + isAppOnForeground + ", isKicked = " + Account.isKicked());
		return isNetworkConnected && !Account.isOnline() && isCanLoginForCache && (isAppOnForeground || !isAppOnForeground
				&& !Account.isKicked());
	}
	
	/**
	 * 登陆
	 */
	public void tryLogin() {
		if (isCanLogin(null)) { 
			LogF.d(fTag, "tryLogin");
			// Uses the stored credentials: the decoded password, the saved login type and
			// Account's login name. With isFirstLogin false, results go out as
			// ACTION_LOGIN_FOR_CACHE and failures may enter loopLogin.
			doReg2(null, mService.getUserId(-1), RSAHelper.decode(Account.getEncryptedPassword()), ServerConfig.getApnType(mService), false, 
					null, Config.User.getInt("USER_ENCRYPTED_LOGIN_TYPE", LOGIN_TYPE_NORMAL), Account.getLoginName(), null);
		}
	}
	
	/**
	 * 网络变化时尝试登陆
	 * @param isNetworkConnected
	 * @param apnType
	 */
	public void onNetworkChanged(boolean isNetworkConnected, int apnType) {
		LogF.d(fTag, "doNetworkChanged.isNetworkConnected = " + isNetworkConnected + ", mIsCanReg3 = " + mIsCanReg3);
		if (isNetworkConnected) {
			// Unlike tryLogin, this takes the login type from Account.getsLoginType and the APN
			// type from the caller.
			if (isCanLogin(isNetworkConnected)) {
				doReg2(null, mService.getUserId(-1), RSAHelper.decode(Account.getEncryptedPassword()), apnType, false, null, 
						Account.getsLoginType(), Account.getLoginName(), null); 
			} 
		} else {
			// Losing the network marks the account offline and resets the back-off, so the first
			// retry after reconnecting has no delay.
			Account.setOnline(false);
			mReLoginNumber = 0;
		}
	} 
	
	/**
	 * 将行为统计写入本地日志文件
	 * @param intent
	 */
	public void writeTraceLog(Intent intent) {
		LogF.d(fTag, "writeTraceLog.intent = " + AndroidUtil.toString(intent));
		if (AndroidUtil.isSdcardReady()) {
			File file = new File(Config.getPublicDir(Config.DIR_LOG), TRACE_LOG_NAME);
			// UI counters overwrite service counters with the same key when merged. The merged map
			// is written only when it is non-empty.
			HashMap<Long, Integer> serviceTraceLog = BehaviorTally.getTraceLog();
			HashMap<Long, Integer> uiTraceLog = (HashMap<Long, Integer>) intent.getSerializableExtra(EXTRA_TRACE_LOG);
			if (uiTraceLog != null && !uiTraceLog.isEmpty()) {
				serviceTraceLog.putAll(uiTraceLog);
			}
			if (serviceTraceLog != null && !serviceTraceLog.isEmpty()) {
				String fileContent = new ServerConfig.TraceLogEntity().buildContent(mService, serviceTraceLog, Account.getUserId());
				FileUtil.writeStringToFile(file, fileContent);
			}
		}
	}
	
	/**
	 * 从内存存数据的传送服务方
	 * @param traceLog
	 */
	private void doTraceLog(HashMap<Long, Integer> traceLog) {
		// The request body is built from the counters together with the current user id. An empty
		// or null map sends nothing.
		if (traceLog != null && !traceLog.isEmpty()) {
			String requestContent = new ServerConfig.TraceLogEntity().buildContent(mService, traceLog, Account.getUserId());
			doTraceLog(requestContent);
		} 
	}
	
	/**
	 * 从文件读取数据的传送服务方
	 * @param requestContent
	 */
	private void doTraceLog(String requestContent) {
		doTraceLog(requestContent, null);
	}
	
	private void doTraceLog(String requestContent, final File file) {
		if (!TextUtils.isEmpty(requestContent)) {
			// The upload address is the "mobile-behavior-url" value from this user's nav config.
			String url = NavConfig.getValue(mService, Account.getLoginName(), 
					"mobile-behavior-url" , null);
			HttpRequest request = new HttpRequest(url, HttpRequest.POST, new NetworkManager.OnHttpResponse() {
				@Override
				public void onHttpResponse(HttpResponse httpResponse) {
					LogF.d(fTag, "doTraceLog.responseCode " + httpResponse.getResponseCode());
					// For an in-memory upload (file null), a non-200 reply restores the snapshots
					// into BehaviorTally. For a file upload, the file is kept and retried after
					// the next login, and deleted only on 200.
					if (200 != httpResponse.getResponseCode()) {
						if (file == null) {
							BehaviorTally.setTraceMap(currentServiceTraceLogMap);
							BehaviorTally.setTraceMap(currentUITraceLogMap);
						}
					} else if (file != null) {
						file.delete();
					}
				}
			});
			request.setBody(requestContent.getBytes());
			request.addHeader("Credence", "01.16");
			// Connect timeout of 3 s.
			request.setConnectTimeout(3000);
			mService.sendHttpRequest(request);
		}
	}
	
	/**
	 * 从文件读取真实的数据
	 */
	final void doTraceLogFile() {
		// Called after each successful login, and sends the file written at the last logout or
		// exit.
		if (AndroidUtil.isSdcardReady()) {
			File file = new File(Config.getPublicDir(Config.DIR_LOG), TRACE_LOG_NAME);
			if (file.exists()) {
				doTraceLog(FileUtil.readFileToString(file), file);
			}
		}
	}
	
	/**
	 * 获得导航信息
	 * @param intent
	 * @param userName
	 */
	final void doGetNavInfo(final Intent intent, final String userName) {
		// With no caller intent, for example after an automatic login, the result goes out as a
		// new ACTION_GET_NAV_INFO intent.
		final Intent sendIntent = intent == null ? new Intent(ACTION_GET_NAV_INFO) : intent;
 		String navUrl = mService.isTest() ? "http://203.0.113.1/mnav/" : ServerConfig.navUrl;
		// The request carries the local versions of the four nav nodes, each "0" when none is
		// stored.
		final String localServerVersion = VersionConfig.getNavNodeVersion(mService, userName, "servers", "0");
		final String localServiceNoVersion = VersionConfig.getNavNodeVersion(mService, userName, "service-no", "0");
		final String localParametersVersion = VersionConfig.getNavNodeVersion(mService, userName, "parameters", "0");
		final String localMobileNoVersion = VersionConfig.getNavNodeVersion(mService, userName, "mobile-no", "0");
		HttpRequest httpRequest = GetNavInfo.wrapper(navUrl + "getnetsystemconfig.aspx", userName, ServerConfig.getVersionName(mService), 
				localServerVersion, localServiceNoVersion, localParametersVersion, localMobileNoVersion);
		httpRequest.setOnHttpResponse(new NetworkManager.OnHttpResponse() {
			@Override
			public void onHttpResponse (HttpResponse httpResponse) {
				// Once login is cancelled, the response is ignored and no result broadcast is
				// sent.
				if(!mIsLoginCanceled) {
					// On response code -102 or -100 outside test mode, the request is sent once
					// more, synchronously through getHttpResult, with a longer 11.25 s connect and
					// 15 s read timeout. The retry's response replaces the first one.
					if (!mService.isTest() && (-102 == httpResponse.getResponseCode() || -100 == httpResponse.getResponseCode())) { //请求失败时改用IP地址重试
						HttpRequest httpRequest = GetNavInfo.wrapper(ServerConfig.navUrl + "getnetsystemconfig.aspx",
								userName, ServerConfig.getVersionName(mService), localServerVersion, localServiceNoVersion,
								localParametersVersion, localMobileNoVersion);
						httpRequest.setConnectTimeout(11250);
						httpRequest.setReadTimeout(15000);
						httpResponse = mService.getHttpResult(httpRequest);
						LogF.d(fTag, "doGetNavInfo.ForIP.response.getResponseCode() = " + httpResponse.getResponseCode());
					}
					int userId = -1;
					byte[] bytes = null;
					if (httpResponse != null) {
						bytes = httpResponse.getBytes(); 
						if (bytes != null) {
							GetNavInfo.Result navResult = GetNavInfo.parse(bytes);
							
							userId = navResult.getUsreId();
							Map<String, String> nodeAndVersions = navResult.getNodeAndVersions();
							Map<String, Map<String, String>> nodeAndValues = navResult.getNodeAndValues();
							
							GetNavInfo.UpdateVersion updateVersionInfo = navResult.getUpdateVersionInfo();
							/*
							 * 保存servers,service-no,parameters,mobile-no这4个节点的节点值与版本号
							 */
							NavConfig.saveOrUpdateNav(mService, userName, nodeAndVersions, nodeAndValues);  
							
							// The update info is saved in client config and also broadcast as
							// ACTION_UPDATE.
							if (updateVersionInfo != null) {
								Config.Client.putString("UPDATE_VERSION_HIGHEST", updateVersionInfo.highest);
								Config.Client.putString("UPDATE_VERSION_COMPATIBLE", updateVersionInfo.compatible);
								Config.Client.putString("UPDATE_VERSION_INSTALL_URL", updateVersionInfo.installUri);
								Config.Client.putString("UPDATE_VERSION_DESC", updateVersionInfo.desc);
								Intent intentVersion = new Intent(ACTION_UPDATE);
								intentVersion.putExtra("cn.com.prinofen.Account.EXTRA_VERSION_HIGHEST", updateVersionInfo.highest);
								intentVersion.putExtra("cn.com.prinofen.Account.EXTRA_VERSION_COMPATIBLE", updateVersionInfo.compatible);
								intentVersion.putExtra("cn.com.prinofen.Account.EXTRA_VERSION_INSTALL_URL", updateVersionInfo.installUri);
								intentVersion.putExtra("cn.com.prinofen.Account.EXTRA_VERSION_DESCRIPTION", updateVersionInfo.desc);
								mService.sendBroadcast(intentVersion);
							}
							// Only a positive user id makes the user current: it is saved in
							// Account and in client and user config. The network manager gets the
							// id and this user's "smartphone-adapter-v5" value as its socket
							// address.
							if (userId > 0) {
								Account.setUserId(userId);
								Config.Client.putInt("CURRENT_USER_ID", userId);
								Config.User.putInt("USER_ID", userId);
								Config.User.putString("USER_LONIN_NAME", userName);
								Account.setLoginName(userName);
								String smartphoneAdapterV5 = NavConfig.getValue(mService, userName, "smartphone-adapter-v5", null);
								mService.setNetworkManagerUserIdAndSocketAddress(userId, smartphoneAdapterV5);
								LogF.d(fTag, "doGetNavInfo.userId = " + userId + ", smartphoneAdapterV5 = " + smartphoneAdapterV5);
								navResult.clear();
								sendIntent.putExtra("cn.com.prinofen.Account.EXTRA_USER_ID", userId);
								sendIntent.putExtra(EXTRA_USERID, userId);
							}
						}
					}
					// A parsed body without a positive user id reports 404; otherwise the HTTP
					// code is reported, or 0 with no response. For example, a body holding user id
					// 0 yields 404, while a failed connection with no body yields the failure
					// code, such as -100.
					int statueCode = userId <= 0 && bytes != null ? 404 : httpResponse != null ? 
							httpResponse.getResponseCode() : 0;
					sendIntent.putExtra("cn.com.prinofen.Account.EXTRA_LOGIN_NAME", userName);
					mService.sendBroadcast(sendIntent.putExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE", statueCode));
				}
 			}
		}); 
		httpRequest.setConnectTimeout(15000);
		httpRequest.setReadTimeout(15000);
		mService.sendHttpRequest(httpRequest);
	}   
	
	/**
	 * 登陆
	 */
	final void doReg2(final Intent intent, final int userId, final String password, 
			final int apnType, final boolean isFirstLogin, final String time, 
			final int loginType, final String encryptedLoginName, final String encryptedSid) {
		
		// Records the network type of this attempt as a behavior counter.
		if (AndroidUtil.isNetworkConnectedBy2G(mService)) {
			BehaviorTally.setTraceLog(302010002L);
		} else if (AndroidUtil.isNetworkConnectedBy3G(mService)) {
			BehaviorTally.setTraceLog(302010003L);
		} else if (AndroidUtil.isNetworkConnectedByWifi(mService)) {
			BehaviorTally.setTraceLog(302010001L);
		}
		final long startReg2TimeMillis = System.currentTimeMillis();
		// Only a first login with a caller intent answers on that intent; every other attempt
		// answers on a new ACTION_LOGIN_FOR_CACHE intent.
		final Intent sendIntent = intent != null && isFirstLogin ? intent  
				: new Intent(ACTION_LOGIN_FOR_CACHE); //首次登陆时沿用传入的intent
		final Reg2V5ReqArgs regArgs = new Reg2V5ReqArgs();
 		regArgs.setPlatform(ServerConfig.CLIENT_PLATFORM); 
		regArgs.setVersion(ServerConfig.getVersionName(mService));
		regArgs.setOem("oem.client.1018.and.001");
		regArgs.setRegType(3);
		regArgs.setResponse(Account.generteCredential(encryptedLoginName, userId) + ",domain.example");
		int capsInt = 725647799;
		// Caps and isolate-online depend on IS_ONLINE_WITH_COMPUTER, which defaults to true. The
		// chosen caps value is sent as a hex string.
		if (Config.User.getBoolean("IS_ONLINE_WITH_COMPUTER", true)) {
			capsInt = 725648823;
			regArgs.setIsolateOnline("0");
		} else {
			regArgs.setIsolateOnline("1");
		}
		regArgs.setCaps(Integer.toHexString(capsInt));
		regArgs.setEvents(Integer.toHexString(79));
		// userVersion is -1 when no user version is stored. The success branch uses that to treat
		// this as the account's first login on the device.
		final int userVersion = VersionConfig.getUserVersion(mService, mService.getUserId(-1), -1);
		regArgs.setUserVer(String.valueOf(userVersion));
		regArgs.setUserParam(Reg2V5ReqArgs.formatParam("v4default"));
		regArgs.setStatus(400);
		regArgs.setMachineCode(AndroidUtil.getDeviceId(mService));
		regArgs.setClientIpAddr(AndroidUtil.getLocalIpAddress(mService)); //IP address.
		regArgs.setCredentialDomains("127.0.0.1");
		regArgs.setApn(apnType); 
		regArgs.setCapsex(Integer.toHexString(3702784));
		regArgs.setStatistics(ServerConfig.getStatistics(mService));
		regArgs.setContactListVersion(VersionConfig.getContactVersion(mService, userId, "0"));
        SocketRequest socketRequest = new SocketRequest<>(regArgs, new NetworkManager.OnSocketResponse<Reg2V5RspArgs>() {
			@Override
			public void onSocketResponse(boolean isSucceed, Reg2V5RspArgs response, int erroCode) {
				// Any response cancels a pending scheduled retry first, so a queued retry cannot
				// race this result.
				mTimerTaskManager.cancelTask(mRunnableRelogin);
				if (mIsLoginCanceled) {
					// While cancelled, only a successful login is acted on, by unregistering it;
					// other outcomes are dropped silently.
					if (isSucceed && 200 == response.getStatusCode()) {
						doUnReg(ACTION_CANCEL_LOGIN);
					}
				} else {
					// time is null on the first attempt and carries the server time on the retry,
					// so a second 402 or 403 falls through to the failure branch instead of
					// looping.
					if (isSucceed && (402 == response.getStatusCode() || 403 == response.getStatusCode())
							&& !TextUtils.isEmpty(response.getServerTime()) && time == null) { //402: one retry, with the server time
						doReg2(sendIntent, userId, password, apnType, isFirstLogin, response.getServerTime(), loginType,
								encryptedLoginName, encryptedSid);
					} else if ((!isFirstLogin) && (-100 == erroCode ||
							-102 == erroCode || 
							(isSucceed && (500 == response.getStatusCode()
							|| 515 == response.getStatusCode()
							|| 530 == response.getStatusCode())))) { 
						loopLogin();
					} else if (isSucceed && 200 == response.getStatusCode()) {
						
						// A first login with no stored user version, whose carrier is not "CMCC",
						// is reported with EXTRA_IS_NOT_CMCC and then undone by an unregister.
						if (isFirstLogin && -1 == userVersion && null != response.getPersonal() && !"CMCC".equals(response.getPersonal().getCarrier())) {
							sendIntent.putExtra(EXTRA_IS_NOT_CMCC, true);
							mService.sendBroadcast(sendIntent);
			    			doUnReg(ACTION_CANCEL_LOGIN);
							return;
						} 
						// Elapsed seconds since the request was built, counted into one of eight
						// buckets. For example, 2.5 s fails the 1 and 2 s tests and lands in the
						// third.
						float afterTime = (System.currentTimeMillis() - startReg2TimeMillis) / 1000f;
						if (afterTime <= 1) {
							BehaviorTally.setTraceLog(322010001L);
						} else if (afterTime <= 2) {
							BehaviorTally.setTraceLog(322010002L);
						} else if (afterTime <= 3) {
							BehaviorTally.setTraceLog(322010003L);
						} else if (afterTime <= 4) {
							BehaviorTally.setTraceLog(322010004L);
						} else if (afterTime <= 5) {
							BehaviorTally.setTraceLog(322010005L);
						} else if (afterTime <= 6) {
							BehaviorTally.setTraceLog(322010006L);
						} else if (afterTime <= 12) {
							BehaviorTally.setTraceLog(322010007L);
						} else {
							BehaviorTally.setTraceLog(322010008L);
						}
						Account.setOnline(true);
						mReLoginNumber = 0;
						Account.setKicked(false);  
						// The plain password is re-encrypted and saved both in Account and in user
						// config; tryLogin later decodes it from there.
						String encryptedPassword = RSAHelper.encode(password);
						Account.setEncryptedPassword(encryptedPassword);
						Config.User.putInt("USER_ENCRYPTED_LOGIN_TYPE", loginType);
						Account.setsLoginType(loginType);
						Config.User.putString("USER_ENCRYPTED_PASSWORD", encryptedPassword);
						String epid = response.getEpid();
						Account.setEpid(epid); 
						String credential = response.getCredentialKernel();
						Account.setCredential(credential);
 						// Starts the heartbeat from the server's timeout in seconds, which
 						// keepAliveAlarm clamps.
 						keepAliveAlarm(response.getTimeOut());
 						
						updateUserInfo(response.getPersonal(), response.getScore());
						Account.reloadUserInfo();
						
						doTraceLogFile();
						
						// The SMS key exchange runs only on a first login of type
						// LOGIN_TYPE_SMS_DOWN.
						if (loginType == LOGIN_TYPE_SMS_DOWN && isFirstLogin) {
							loginExchangeRandomKey(userId, encryptedLoginName, password);
						}
						mService.sendStickyBroadcast(new Intent(ACTION_LOGIN_STATUS).putExtra(EXTRA_LOGIN_STATUS, LOGIN_STATUS_LOGIN_SUCCEED));
						// Because this branch requires success with 200, the code sent here is
						// always 200.
						int statueCode = isSucceed ? response.getStatusCode() : erroCode;
						sendIntent.putExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE", statueCode)
						.putExtra("cn.com.prinofen.Account.EXTRA_ENCRYPTED_PASSWORD", encryptedPassword)
						.putExtra("cn.com.prinofen.Account.EXTRA_IS_ONLINE", true)
						.putExtra("cn.com.prinofen.Account.EXTRA_EPID", epid)
						.putExtra("cn.com.prinofen.Account.EXTRA_CREDENTIAL", credential); 
						// Limits the result, which carries the encrypted password and credential,
						// to this app's own package.
						sendIntent.setPackage(mService.getPackageName());
						mService.sendBroadcast(sendIntent);
					} else {
						// An automatic login rejected with 401 or 404 clears the stored config of
						// the current login name.
						if (!isFirstLogin && isSucceed && (401 == response.getStatusCode() || 404 == response.getStatusCode())) {
							Config.Client.clearCurrentUserConfig(Account.getLoginName());
						}
						int statueCode = isSucceed ? response.getStatusCode() : erroCode;
						sendIntent.putExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE", statueCode);
						mService.sendBroadcast(sendIntent);
					}
					// Every automatic-login response, success included, triggers a nav refresh,
					// except when erroCode is -101.
					if (!isFirstLogin && -101 != erroCode) {
						doGetNavInfo(null, Account.getLoginName());
					}
				}
			}
        });
        socketRequest.setTimeout(TIMEOUT_LOGIN);
        mService.sendSocketRequest(socketRequest);
		// LOGIN_STATUS_LOGING is posted right after sending, before any response, which later
		// replaces it.
		mService.sendStickyBroadcast(new Intent(ACTION_LOGIN_STATUS).putExtra(EXTRA_LOGIN_STATUS, LOGIN_STATUS_LOGING));
	}
	
	/**
	 * 短信登陆后交换随机密钥
	 */
	final void loginExchangeRandomKey(final int userId, String encryptedLoginName, final String password) {
		final String randomKeyC = Guid.randomGuid().toStr();
		// encryptedLoginName must be a decimal number; otherwise Long.valueOf throws
		// NumberFormatException before any request is sent.
		final long uin = Long.valueOf(encryptedLoginName);
		ExchangeRandomKeyV5ReqArgs args = new ExchangeRandomKeyV5ReqArgs();
		args.setMobileno(uin);
		args.setRandomKeyC(randomKeyC);
		args.setType(1);
 
		SocketRequest socketRequest = new SocketRequest<>(args, new NetworkManager.OnSocketResponse<ExchangeRandomKeyV5RspArgs>() {
			@Override
			public void onSocketResponse(boolean isSucceed, ExchangeRandomKeyV5RspArgs response, int errorCode) {
				// The key is derived from the server half randomKeyD, the client GUID randomKeyC,
				// the password and the user id. On any failure nothing is stored and no broadcast
				// is sent.
				if (isSucceed && response.getStatusCode() == 200) {  
					String randomKeyD = response.getRandomKeyD();
					String randomKey = new ServerConfig.Encrypt().decryptKey(randomKeyD, randomKeyC, password, userId);
					String network_password = new ServerConfig.Encrypt().generatePasswd(randomKeyC, randomKey);//进行网络连接的密码
					Config.User.putString("USER_ENCRYPTED_SMS_PASSWORD", network_password);
				}
			}
		});
		mService.sendSocketRequest(socketRequest);
	}
	
	/**
	 * Kept as one instance so that cancelTask in the login callback and cancelAllTask in destroy
	 * reach the retry that was scheduled.
	 */
	final Runnable mRunnableRelogin = new Runnable() {
		@Override
		public void run() {
			tryLogin();
		}
	};
	
	private final Runnable mRunnableCanReg3 = new Runnable() {
		@Override
		public void run() {
			mIsCanReg3 = false;
		}
	};
	
	/**
	 * 循环重试登陆
	 */
	final void loopLogin() {
		// Without a network, nothing is scheduled and the counter stays unchanged;
		// onNetworkChanged then starts logins on reconnect.
		boolean isNetworkConnected = AndroidUtil.isNetworkConnected(mService);
		long delay = 0;
		if (isNetworkConnected) {
			// Counts 0 to 3 give delays of 0, 15, 30 and 45 s; the fifth retry onward waits 180 s.
			// Each call adds one to the counter, which only success or network loss resets.
			if (mReLoginNumber <= 3) {
				delay = mReLoginNumber * 15 * 1000;
			} else {
				delay = 3 * 60 * 1000;
			}
			mTimerTaskManager.addTask(mRunnableRelogin, delay);
			mService.sendStickyBroadcast(new Intent(ACTION_LOGIN_STATUS).putExtra(EXTRA_LOGIN_STATUS, LOGIN_STATUS_LOGIN_FAILED));
			mReLoginNumber++;
		}
		LogF.d(fTag, "loopLogin.isNetworkConnected = " + isNetworkConnected + ", mReLoginNumber = " + mReLoginNumber + ", delay = " + delay);
	}
	
	/**
	 * 注册Alarm定时发送心跳，expiresTime单位为秒
	 */
	final void keepAliveAlarm(long expiresTime) {
		// A non-positive value, or one above 240 s, becomes 240 s.
		if (expiresTime > fTimeDefaultKeepAliveExpiresTime || expiresTime <= 0){
			expiresTime = fTimeDefaultKeepAliveExpiresTime;
		}
		if (mAlarmManagerKeepAlive == null) {
			mAlarmManagerKeepAlive = (AlarmManager) mService.getSystemService(Context.ALARM_SERVICE);
		}
		if (mPendingIntentKeepAlive == null) {
			mPendingIntentKeepAlive = PendingIntent.getBroadcast(mService, 0,
					new Intent(ACTION_KEEP_ALIVE), PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		} 
		if (mKeepAliveReceiver == null) { 
			mKeepAliveReceiver = new KeepAliveReceiver();
			// From API 33 the receiver is registered as not exported; on older versions it
			// requires the private broadcast permission instead.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				mService.registerReceiver(mKeepAliveReceiver, new IntentFilter(ACTION_KEEP_ALIVE), Context.RECEIVER_NOT_EXPORTED);
			} else {
				mService.registerReceiver(mKeepAliveReceiver, new IntentFilter(ACTION_KEEP_ALIVE), Account.PERMISSION_PRIVATE_BROADCAST, null);
			}
		}
		// The alarm fires 10 s before expiry. For example, 240 s gives 230000 ms, while 5 s gives
		// -5000 ms, which is then raised to 10000 ms.
		long triggerTime = expiresTime * 1000 - fTimeAheadSendKeepAlive;
		if (triggerTime <= 0){
			triggerTime = fTimeAheadSendKeepAlive;
		}
		// The alarm is a one-shot RTC alarm, so the heartbeat continues only because each
		// successful reply calls keepAliveAlarm again.
		mAlarmManagerKeepAlive.set(AlarmManager.RTC, System.currentTimeMillis() + triggerTime, mPendingIntentKeepAlive);
		LogF.d(fTag, "keepAliveAlarm.expiresTime = " + expiresTime + ", triggerTime = " + (triggerTime / 1000) + " s");
	}
	
	/**
	 * 取消定时器
	 */
	private void cancleKeepAliveAlarm() {
		// The alarm manager and pending intent are kept for reuse. Only the receiver is dropped,
		// so keepAliveAlarm registers a new one.
		if (mAlarmManagerKeepAlive != null && mPendingIntentKeepAlive != null) {
			mAlarmManagerKeepAlive.cancel(mPendingIntentKeepAlive);
		}
		if (mKeepAliveReceiver != null){
			mService.unregisterReceiver(mKeepAliveReceiver);
			mKeepAliveReceiver = null;
		}
	}
	
	/**
	 * KeepAlive广播获取者。
	 */
	private class KeepAliveReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// The heartbeat is sent only while the account is online. The UI snapshot is cleared
			// because this path has no UI counters to restore.
			if (intent != null && ACTION_KEEP_ALIVE.equals(intent.getAction()) && Account.isOnline()) {
				doKeepAlive(0);
				HashMap<Long, Integer> serviceTraceLog = BehaviorTally.getTraceLog();
				currentServiceTraceLogMap.clear();
				currentServiceTraceLogMap.putAll(serviceTraceLog);
				currentUITraceLogMap.clear();
				doTraceLog(serviceTraceLog);
			}
		}
	}
	
	/**
	 * 心跳请求
	 * @param keepFlag
	 */
	private void doKeepAlive(int keepFlag) {
		KeepAliveReqArgs requset = new KeepAliveReqArgs();
		requset.setKeepFlag(keepFlag);
		requset.setDomains("127.0.0.1");
		SocketRequest socketRequest = new SocketRequest<>(requset, new NetworkManager.OnSocketResponse<KeepAliveRspArgs>() {
			@Override
			public void onSocketResponse(boolean isSucceed, KeepAliveRspArgs response, int erroCode) {
				// Success reschedules the alarm from the server's expiry and refreshes the
				// credential. Failure marks the account offline and schedules no alarm, so
				// heartbeats stop until the next login.
				if (isSucceed && 200 == response.getStatusCode()) {
					keepAliveAlarm(response.getExpires());
					Account.setCredential(response.getCredentialKernel());
				} else {
					Account.setOnline(false);
				}
				// Reports the outcome together with the online flag and credential, limited to
				// this app's package.
				mService.sendBroadcast(new Intent(ACTION_KEEP_ALIVE_RESPONSE)
				.putExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE", isSucceed ? response.getStatusCode() : erroCode)
				.putExtra("cn.com.prinofen.Account.EXTRA_IS_ONLINE", Account.isOnline())
				.putExtra("cn.com.prinofen.Account.EXTRA_CREDENTIAL", Account.getCredential())
				.setPackage(mService.getPackageName()));
				
			}
		});
		socketRequest.setTimeout(fTimeoutKeepAlive);
		mService.sendSocketRequest(socketRequest);
	}
	
	/**
	 * 注销
	 * @param action
	 */
	final void doUnReg(final String action) {
		// Only cancel and logout clear the stored user config; exit keeps it.
		if (ACTION_CANCEL_LOGIN.equals(action) || ACTION_LOGOUT.equals(action)) {
			Config.Client.clearCurrentUserConfig(Account.getLoginName());
		}
		// Local status is cleared before the request is sent, so it does not depend on the
		// server's reply.
		Account.clearStatus();
		// The unregister request is built from a numeric code alone, with no request arguments.
		SocketRequest socketRequest = new SocketRequest<>(10105, 
				new NetworkManager.OnSocketResponse<UnRegRspArgs>() {
			@Override
			public void onSocketResponse(boolean isSucceed, UnRegRspArgs response, int erroCode) {
				// The caller's action is broadcast back with the server status, or with the error
				// code on failure.
				mService.sendBroadcast(new Intent(action).putExtra("cn.com.prinofen.logic.BaseLogic.EXTRA_STATUE_CODE", isSucceed ? response.getStatusCode() : erroCode));
			}
		});
		socketRequest.setTimeout(TIMEOUT_LOGOUT);
		mService.sendSocketRequest(socketRequest);
	}
	
	/**
	 * 更新用户信息
	 * @param perInfo
	 * @param score
	 */
	final void updateUserInfo(Personal perInfo, Reg2V5RspScore score) {
		if (perInfo != null) {
			Cursor cursor = null;
			boolean isExist = false;
			boolean isNeedUpdate = false;
			String curPortraitCrc = null;
			try {
				// Reads the stored version and portrait checksum of the current user's row.
				cursor = mService.getContentResolver().query(ContentUris.withAppendedId(PrinofenContract.USER_URI, mService.getUserId(-1)), new String[]{"version", "portrait_crc"}, null, null, null);
				if (cursor != null && cursor.moveToFirst()) {
					isExist = true;
					int version = cursor.getInt(cursor.getColumnIndex("version"));
					curPortraitCrc = cursor.getString(cursor.getColumnIndex("portrait_crc"));
					if (perInfo.getVersion() != version) {
						isNeedUpdate = true;
					}
				}
			} finally {
				if (cursor != null) {
					cursor.close();
				}
			}
			// A row is written only when none exists or the server version differs from the stored
			// one; an equal version leaves the row untouched.
			if (!isExist || isNeedUpdate) {
				ContentValues values = new ContentValues();
				// Photo sync is flagged when no checksum is stored or it differs from the
				// server's. For example, a null stored checksum always sets 1.
				values.put("need_sync_photo", (TextUtils.isEmpty(curPortraitCrc) || !curPortraitCrc.equals(perInfo.getPortraitCrc())) ? 1 : 0);
				values.put("alv_version", perInfo.getAlv2Version());
				values.put("alv_warn", perInfo.getAlv2Warn());
				values.put("birth_date", perInfo.getBirthDate());
				values.put("birthday_valid", perInfo.getBirthdayValid());
				values.put("blood_type", perInfo.getBloodType());
				values.put("carrier", perInfo.getCarrier());
				values.put("carrier_region", perInfo.getCarrierRegion());
				values.put("carrier_status", perInfo.getCarrierStatus());
				values.put("company", perInfo.getCompany());
				values.put("company_website", perInfo.getCompanyWebsite());
				values.put("email_binding_alias", perInfo.getEmailBindingAlias());
				values.put("email_binding_status", perInfo.getEmailBindingStatus());
				values.put("gender", perInfo.getGender());
				values.put("global_permission", perInfo.getGlobalPermission());
				values.put("hobby", perInfo.getHobby());
				values.put("home_phone", perInfo.getHomePhone());
				values.put("impresa", perInfo.getImpresa());
				values.put("job_title", perInfo.getJobTitle());
				values.put("mobile_no", perInfo.getMobileNo());
				values.put("name", perInfo.getName());
				values.put("nick_name", perInfo.getNickname());
				values.put("occupation", perInfo.getOccupation());
				values.put("other_email", perInfo.getOtherEmail());
				values.put("other_phone", perInfo.getOtherPhone());
				values.put("personal_email", perInfo.getPersonalEmail());
				values.put("portrait_crc", perInfo.getPortraitCrc());
				values.put("primary_email", perInfo.getPrimaryEmail());
				values.put("profile", perInfo.getProfile());
				values.put("register_email", perInfo.getRegisterEmail());
				values.put("save_xeno_msg", perInfo.getSaveXenoMsg());
				values.put("set_pwd_question", perInfo.getSetPwdQuestion());
				values.put("sid", perInfo.getSid());
				values.put("sms_online_status", perInfo.getSmsOnlineStatus());
				values.put("uri", perInfo.getUri());
				values.put("user_region", perInfo.getUserRegion());
				values.put("version", perInfo.getVersion());
				values.put("work_email", perInfo.getWorkEmail());
				values.put("work_phone", perInfo.getWorkPhone());
				
				// Score columns are written only when the response carries a score.
				if (score != null) {
					values.put("score_value", score.getValue());
					values.put("score_level", score.getLevel());
					values.put("score_exp", score.getLevelScore());
				}
				// A new row takes its _id from the server's user id; an update matches on that
				// same id.
				if (!isExist) {
					values.put("_id", perInfo.getUserId());
					mService.getContentResolver().insert(PrinofenContract.USER_URI, values);
				} else {
					mService.getContentResolver().update(PrinofenContract.USER_URI, values, "_id = ?", new String[]{String.valueOf(perInfo.getUserId())});
				}
			}
		}
	}
	
	private void checkVersionUpdate(final Intent intent) {
		String navUrl = mService.isTest() ? "http://203.0.113.1/mnav/" : ServerConfig.navUrl;
		HttpRequest httpRequest = CheckVersionUpdateInfo.wrapper(navUrl + "getnetsystemconfig.aspx", Account.getLoginName(), ServerConfig.getVersionName(mService));
		httpRequest.setOnHttpResponse(new NetworkManager.OnHttpResponse() {
			@Override
			public void onHttpResponse (HttpResponse httpResponse) {
				// On 200 with a body, ACTION_UPDATE goes out with EXTRA_UPDATE_ALWAYS_SHOW, and
				// the caller's intent gains the highest version. A 200 with an empty body returns
				// before the caller's intent is echoed.
				if (httpResponse.getResponseCode() == 200) {
					byte[] bytes = httpResponse.getBytes(); 
					if (bytes == null || bytes.length <= 0) {
						return;
					}
					GetNavInfo.UpdateVersion versionInfo = CheckVersionUpdateInfo.parse(bytes);
					Intent intentVersion = new Intent(ACTION_UPDATE);
					intentVersion.putExtra("cn.com.prinofen.Account.EXTRA_VERSION_HIGHEST", versionInfo.highest);
					intentVersion.putExtra("cn.com.prinofen.Account.EXTRA_VERSION_COMPATIBLE", versionInfo.compatible);
					intentVersion.putExtra("cn.com.prinofen.Account.EXTRA_VERSION_INSTALL_URL", versionInfo.installUri);
					intentVersion.putExtra("cn.com.prinofen.Account.EXTRA_VERSION_DESCRIPTION", versionInfo.desc);
					intentVersion.putExtra("cn.com.prinofen.Account.EXTRA_UPDATE_ALWAYS_SHOW", true);
					mService.sendBroadcast(intentVersion);
					intent.putExtra(EXTRA_VERSION_INFO, versionInfo.highest);
				}
				// For any non-200 code, the caller's intent is echoed without version info.
				mService.sendBroadcast(intent);
			}
		});
		httpRequest.setConnectTimeout(fTimeoutGetNavInof);
		mService.sendHttpRequest(httpRequest);
	}
	
	@Override
	public void destroy() {
		// Removes the sticky status so later receivers do not see a stale state, then stops
		// retries and the heartbeat.
		mService.removeStickyBroadcast(new Intent(ACTION_LOGIN_STATUS));
		mTimerTaskManager.cancelAllTask();
		cancleKeepAliveAlarm();
	}
}
