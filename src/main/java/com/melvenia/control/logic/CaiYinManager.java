/*
 * Central SDK object that loads the stored account settings when it is built, sends server
 * requests through ControlDao, and keeps display settings for each number in local database
 * tables. The login methods call the server and, only on success, store the login through
 * CaiXiangSettingManager and save the host package name to a file. The fields read in the
 * constructor are passed to every server call, and an empty phoneNum makes the database methods do
 * nothing or fall back to the system default background. Within this class those fields, except
 * packageName, are assigned only in the constructor. getPolyChrome and getCaiYinNewDisplay start
 * CrsInfoRunnable or DisplayRunnable, which call back into the fetch, save and delete methods
 * here, and both also start DefaultCrsRunnable.
 */
package com.melvenia.control.logic;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsManager;

import com.melvenia.control.app.CrashHandler2;
import com.melvenia.control.bean.BuddySettingsCRS;
import com.melvenia.control.bean.CRSInfo;
import com.melvenia.control.bean.CaiXiangSetting;
import com.melvenia.control.bean.CaiXiangShowingObject;
import com.melvenia.control.bean.CaiYinShowingObject;
import com.melvenia.control.bean.ClientResult;
import com.melvenia.control.bean.DefaultCRSInfo;
import com.melvenia.control.bean.DisplayResult;
import com.melvenia.control.bean.MediaResult;
import com.melvenia.control.bean.MsisdnInfo;
import com.melvenia.control.bean.RegionInfo;
import com.melvenia.control.bean.SoftwarePackage;
import com.melvenia.control.bean.UserStatus;
import com.melvenia.control.bean.UserTokenInfo;
import com.melvenia.control.dao.ControlDao;
import com.melvenia.control.database.DBContext;
import com.melvenia.control.database.Impl.CaiXiangGroupShowingStrategy;
import com.melvenia.control.database.Impl.CaiXiangShowingStrategy;
import com.melvenia.control.database.Impl.CaiXiangSinceShowingStrategy;
import com.melvenia.control.database.Impl.CaiYinShowingStrategy;
import com.melvenia.control.download.AsyncLoadImageTask;
import com.melvenia.control.exception.ControlException;
import com.melvenia.control.network.NetworkTypeEnum;
import com.melvenia.control.network.NetworkUtil;
import com.melvenia.control.util.BitmapUtils;
import com.melvenia.control.util.PrintLog;
import com.melvenia.control.util.UTCCode;
import com.melvenia.control.util.client.ResultEntity;
import com.melvenia.control.util.client.ResultUtil;
import com.melvenia.control.util.client.Setting;
import com.melvenia.control.util.encry.SecretUtils;
import com.melvenia.control.util.file.FileReadWrite;

import java.util.ArrayList;

public class CaiYinManager {

	static final String defaultPackageName = "com.melvenia.polychrome.ui"; // 缺省包名
	/**
	 * Shared log tag; RegionUpdateRunnable also logs under this name through CaiYinManager.TAG.
	 */
	static String TAG = "CaiYinSDK";
	
	Context mContext;

	/**
	 * Static, so every instance shares one helper; saveData and getPackNameSetting use it with the
	 * key "packageName".
	 */
	private static FileReadWrite fileHelper = new FileReadWrite(); // 文件读写辅助类

	private ControlDao serverDao = null; // 访问服务器接口的类

	/**
	 * The constructor replaces this with the stored settings, and DisplayRunnable reads its phone
	 * number as the uid of the rows it builds.
	 */
	CaiXiangSetting caiXiangSetting = new CaiXiangSetting(); // 声明设置信息

	/**
	 * These defaults remain only when getCaiXiangSetting returns null; otherwise the constructor
	 * overwrites all of them except packageName. An empty phoneNum is what the database methods
	 * treat as not logged in.
	 */
	String phoneNum = ""; // 手机号
	String password = ""; // 密码
	String mode = "1"; // 模式
	int serverType = 3; // 选择的是哪台服务器
	String clientid = ""; // 客户端id
	String clientKey = ""; // 客户端key
	/**
	 * getPolyChrome and getCaiYinNewDisplay accept "0" on any network and "1" only on Wi-Fi; any
	 * other value rejects the update.
	 */
	String updateMode = "0"; // 是否只有在WIFI状态下更新
	/**
	 * "1" makes isLogin return true and lets logOut clear the stored login; any other value counts
	 * as logged out.
	 */
	String saveLogin = "0"; // 是否保存登录信息设置
	/**
	 * Each login method overwrites this with the host app's package name before calling the
	 * server, but it is written to the file only when the login succeeds.
	 */
	String packageName = defaultPackageName; // 登录成功后保存的包名

	/**
	 * 方法描述：构建函数
	 * 
	 * @param context
	 */
	public CaiYinManager(Context context) {
		mContext = context;
		// Setting is set up with the context before anything else runs; later methods and the
		// runnables use its static loaders and savers.
		Setting.initSetting(mContext);
		serverDao = ControlDao.getInstance();
		CaiXiangSettingManager csManager = new CaiXiangSettingManager(mContext);
		caiXiangSetting = csManager.getCaiXiangSetting();
		if (caiXiangSetting != null) {
			phoneNum = caiXiangSetting.getPhone_num();
			password = caiXiangSetting.getPassword();
			clientid = caiXiangSetting.getClientid(); // 客户端id
			clientKey = caiXiangSetting.getClientKey(); // 客户端key
			updateMode = caiXiangSetting.getUpdatemode(); // 是否只有在WIFI状态下更新
			saveLogin = caiXiangSetting.getSavelogin(); // 是否保存登录信息
			mode = caiXiangSetting.getMode(); // 模式
			// Integer.valueOf throws NumberFormatException when the stored server address is not a
			// decimal integer, and that exception leaves the constructor. For example "3" gives
			// server type 3.
			serverType = Integer.valueOf(caiXiangSetting.getServerAddress()); // 选择的是哪台服务器
		}
	}

	/**
	 * 当前是否已登录
	 * 
	 * @return
	 */
	public boolean isLogin() {
		// Reads only the value loaded by the constructor: "1" gives true, while null, empty or any
		// other text gives false.
		if (saveLogin != null && !saveLogin.equals("")) {
			if (saveLogin.equals("1")) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * 方法描述：SDK初始化
	 * 
	 * @param appType
	 * @return
	 */
	public ResultEntity init(int appType) {
		ResultEntity resultEntity;
		try {
			// Called only for its effect, and the return value is discarded; an exception from
			// this call or from saveAppType turns the result into code 0.
			CrashHandler2.getInstance(mContext);
			Setting.saveAppType(appType);
			resultEntity = new ResultEntity(1, "初始化成功");
		} catch (Exception e) {
			resultEntity = new ResultEntity(0, "初始化失败");
		}
		return resultEntity;
	}

	/**
	 * 方法描述：向SDK中写数据
	 * 
	 * @param dataType
	 * @param dataVlue
	 */
	private void saveData(String dataType, Object dataVlue) {
		// The value goes through StringBuilder.append(Object), so a null package name is written
		// as the text "null", which getPackNameSetting treats as unset.
		StringBuilder data = new StringBuilder();
		data.append(dataVlue);
		try {
			fileHelper.writeFile(dataType, data);
		} catch (ControlException e) {
			// A write failure is only printed; the caller is not told and the file keeps its
			// earlier content, if any.
			e.printStackTrace();
		}
	}

	/**
	 * 方法描述：保存包名
	 * 
	 * @param packageName
	 */
	public void savePackageName(String packageName) {
		saveData("packageName", packageName); // 保存包名
		PrintLog.i(TAG, "登录成功开始初始化包名" + packageName);
	}

	/**
	 * 方法描述：获得配置文件中保存的包名
	 * 
	 * @return
	 */
	public String getPackNameSetting() {
		String userInformation = null;
		try {
			// A read failure leaves userInformation null, which the check below turns into the
			// default.
			userInformation = fileHelper.readFile("packageName");
		} catch (ControlException e) {
		}
		// Three cases count as unset: a failed read, an empty file and the text "null" that
		// saveData writes for a null value.
		if (userInformation == null || userInformation.equals("")
				|| userInformation.equals("null")) {
			userInformation = defaultPackageName;
		}

		return userInformation;
	}

	/**
	 * 方法描述：登录接口，按账号类型分两种登录方式
	 * 
	 * @param account
	 * @param accountType "1"或"2"
	 * @param serialNum
	 * @return ResultEntity
	 */
	public ResultEntity hxtlLogin(String account, String accountType,
			String serialNum) {
		ResultEntity resultEntity;
		// Becomes 5 for account type "1" and 6 for "2"; any other type keeps 1 but gets the code
		// 20 result instead of a server call.
		int loginType = 1;
		if (NetworkUtil.getNetworkConnectionStatus(mContext)) {
			packageName = mContext.getPackageName();
			if (accountType != null && !accountType.equals("")
					&& account != null && !account.equals("")
					&& serialNum != null && !serialNum.equals("")) {
				// Both types send serialNum, but type "1" puts it in the third argument with an
				// empty second, and type "2" puts it in the second with an empty third.
				if (accountType.equals("1")) {
					loginType = 5;
					resultEntity = serverDao.hxtlLogin2(account, "", serialNum,
							loginType + "", serverType, mContext, clientid,
							clientKey);
				} else if (accountType.equals("2")) {
					loginType = 6;
					resultEntity = serverDao.hxtlLogin2(account, serialNum, "",
							loginType + "", serverType, mContext, clientid,
							clientKey);
				} else {
					resultEntity = new ResultEntity(
							20, "登录模式不对");
				}
			} else {
				resultEntity = new ResultEntity(21,
						"手机号或密码为空");
			}
			// Only a successful result saves the package name and stores the login with flag "1",
			// putting serialNum in the password position.
			if (resultEntity != null && resultEntity.isSuccessed()) {
				savePackageName(packageName); // 保存包名
				CaiXiangSettingManager caiXiangSettingManager = new CaiXiangSettingManager(
						mContext);
				caiXiangSettingManager.setLoginSetting(loginType, account,
						serialNum, "1", clientid,
						clientKey);
			}
		} else {
			resultEntity = new ResultEntity(
					18,
					"未连接网络");
		}

		return resultEntity;
	}

	/**
	 * 方法描述：初始化用户信息
	 * 
	 * @param msisdn
	 * @param email
	 * @param token
	 * @return ResultEntity
	 */
	public ResultEntity initialUserInfo(String msisdn, String email,
			String token) {
		ResultEntity returnResultId;
		if (NetworkUtil.getNetworkConnectionStatus(mContext)) {
			packageName = mContext.getPackageName();
			if (msisdn != null && !msisdn.equals("") && email != null
					&& !email.equals("") && token != null && !token.equals("")) {
				// Sends the fixed mode "1" rather than the mode field, and makes no client id or
				// key check despite the failure message below.
				returnResultId = serverDao.initialUserInfo2(msisdn, email,
						token, "1", serverType, mContext);
				if (returnResultId != null
						&& returnResultId.isSuccessed()) {
					savePackageName(packageName); // 保存包名
					CaiXiangSettingManager caiXiangSettingManager = new CaiXiangSettingManager(
							mContext);
					// Stores login type 7 with this instance's stored password rather than a
					// parameter, and puts email and token in the positions the other logins fill
					// with client id and key.
					caiXiangSettingManager.setLoginSetting(
							7, msisdn, password,
							"1", email, token);
				}
			} else {
				returnResultId = new ResultEntity(23,
						"客户端id为空或者客户端的key为空或者用户手机号为空");
			}
		} else {
			returnResultId = new ResultEntity(
					18,
					"未连接网络");
		}

		return returnResultId;
	}

	/**
	 * 方法描述：用户登录
	 * 
	 * @param msisdn
	 * @param password
	 * @return ResultEntity
	 */
	public ResultEntity login(String msisdn, String password) {
		ResultEntity resultEntity = null;
		if (NetworkUtil.getNetworkConnectionStatus(mContext)) {
			packageName = mContext.getPackageName();
			try {
				// Any exception yields a failed result with code 0.
				resultEntity = serverDao.login2(msisdn, password,
						"1", serverType, mContext,
						clientid, clientKey);
				if (resultEntity != null && resultEntity.isSuccessed()) {
					savePackageName(packageName); // 保存包名
					CaiXiangSettingManager caiXiangSettingManager = new CaiXiangSettingManager(
							mContext);
					// Stores login type 1 with the given number and password and flag "1", keeping
					// this instance's client id and key.
					caiXiangSettingManager.setLoginSetting(
							1, msisdn, password,
							"1", clientid, clientKey);
				}
			} catch (Exception e) {
				e.printStackTrace();
				resultEntity = new ResultEntity(0, "登录失败");
			}
		} else {
			resultEntity = new ResultEntity(
					18, "未连接网络");
		}
		return resultEntity;
	}

	/**
	 * 方法描述：注销
	 * 
	 * @return ResultEntity
	 */
	public ResultEntity logOut() {
		ResultEntity resultEntity = null;
		try {
			// Decides from saveLogin as loaded by the constructor: "1" clears the login and gives
			// code 1; null, empty or other text gives code 9; an exception gives code 0.
			if (saveLogin != null && !saveLogin.equals("")) {
				if (saveLogin.equals("1")) {
					savePackageName(packageName); // 保存包名
					CaiXiangSettingManager caiXiangSettingManager = new CaiXiangSettingManager(
							mContext);
					// Clears account and password and sets the flag to "0", but keeps the client
					// id and key, so a later login can reuse them.
					caiXiangSettingManager.setLoginSetting(
							1, "", "",
							"0", clientid, clientKey);
					resultEntity = new ResultEntity(1, "注销成功");
				} else {
					resultEntity = new ResultEntity(9, "未登录");
				}
			} else {
				resultEntity = new ResultEntity(9, "未登录");
			}
		} catch (Exception e) {
			resultEntity = new ResultEntity(0,
					"注销失败");
		}
		return resultEntity;
	}

	/**
	 * 静默登录：从sim卡取imsi，向服务端获取MSISDN和token
	 * 
	 * @param context
	 * @return ResultEntity
	 */
	public ResultEntity loginBySim(Context context) {
		// Blocks the calling thread. When the first lookup fails, this sends an SMS and then polls
		// for about 30 seconds. An exception anywhere inside gives a failed result with code 0.
		packageName = context.getPackageName();
		// A null or empty IMSI ends with code 0 and a no-SIM message, with no server call and no
		// SMS.
		String imsi = BitmapUtils.getIMSI(context);
		ResultEntity resultEntity = null;
		if (imsi != null && !imsi.equals("")) {
			try {
				// getMsisdnInfo swallows its own exceptions and returns null, so a null result
				// here takes the same SMS-and-poll path as a failed lookup.
				ResultUtil<MsisdnInfo> msisdnInfoResult = getMsisdnInfo(imsi);// 获取MSISDN
				if (msisdnInfoResult == null
						|| !msisdnInfoResult.isSuccessed()) {// 获取msisdn不成功，发送短信后轮询服务端
					try {
						// A failure to send the SMS is only printed, and polling still goes ahead.
						sendSMS(imsi, context);// 发送短信
					} catch (Exception e) {
						e.printStackTrace();
					}

					try {
						Thread.sleep(1000 * 5);// 第一次查询服务端delay 5秒
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					// Timing trace: after the 5-second delay the lookups run at about 0, 5, 10,
					// 15, 20 and 25 seconds after this time. The lookup at 25 seconds meets the
					// limit, so at most six lookups run, plus however long each request takes.
					Long msisdnStartTime = System.currentTimeMillis(); // 记录当前时间
					do {
						msisdnInfoResult = getMsisdnInfo(imsi);
						if (msisdnInfoResult != null
								&& msisdnInfoResult.isSuccessed()) {
							break;
						} else if ((System.currentTimeMillis() - msisdnStartTime) / 1000 >= 25) {
							break; // 差值/1000是换算成秒，当差值大等于25秒以后，直接退出循环
						}
						try {
							Thread.sleep(1000 * 5); // 失败延时重新请求 5秒返回一次
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					} while (true);

					// After polling succeeds, the login is stored as type 2 with the returned
					// number and token in the password position. Code 1 is returned even when the
					// attached info is null and nothing is stored.
					if (msisdnInfoResult != null
							&& msisdnInfoResult.isSuccessed()) {
						MsisdnInfo msisdnInfo = msisdnInfoResult
								.getAttachObj();
						if (msisdnInfo != null) {
							savePackageName(packageName); // 保存包名
							CaiXiangSettingManager caiXiangSettingManager = new CaiXiangSettingManager(
									context);
							caiXiangSettingManager.setLoginSetting(
									2,
									msisdnInfo.msisdn,
									msisdnInfo.acessToken,
									"1", clientid,
									clientKey);
						}

						resultEntity = new ResultEntity(1, "登录成功");
					} else {
						// On failure the server's resMsg becomes the message when it is non-empty;
						// otherwise a generic failure text is used.
						if (msisdnInfoResult != null
								&& msisdnInfoResult.getResMsg() != null
								&& !msisdnInfoResult.getResMsg().equals("")) {
							resultEntity = new ResultEntity(0,
									msisdnInfoResult.getResMsg());
						} else {
							resultEntity = new ResultEntity(0,
									"登录失败");
						}
					}
				} else { // 获取msisdn成功
					// The first lookup succeeded, so no SMS is sent, and the login is stored the
					// same way as after polling.
					MsisdnInfo msisdnInfo = msisdnInfoResult.getAttachObj();
					if (msisdnInfo != null) {
						savePackageName(packageName); // 保存包名
						CaiXiangSettingManager caiXiangSettingManager = new CaiXiangSettingManager(
								context);
						caiXiangSettingManager.setLoginSetting(
								2,
								msisdnInfo.msisdn,
								msisdnInfo.acessToken,
								"1", clientid, clientKey);
					}
					resultEntity = new ResultEntity(1, "登录成功");
				}
			} catch (Exception e) {
				e.printStackTrace();
				resultEntity = new ResultEntity(0, "登录失败");
			}
		} else {
			resultEntity = new ResultEntity(0,
					"登录失败,没有SIM卡");
		}
		return resultEntity;
	}

	/**
	 * 获取客户端key
	 * 
	 * @param msisdn
	 * @return
	 */
	public ResultUtil<ClientResult> getClientKey(String msisdn) {
		ResultUtil<ClientResult> getClientKeyResult;
		// An empty number gives code 22 with no server call; unlike the login methods, there is no
		// network check here.
		if (msisdn != null && !msisdn.equals("")) {
			getClientKeyResult = serverDao.getClientKey2(msisdn, mode,
					serverType, mContext, clientid, clientKey);
		} else {
			getClientKeyResult = new ResultUtil<ClientResult>(22,
					"客户端id不能为空", null);
		}

		return getClientKeyResult;
	}

	/**
	 * 找回密码，获取密码
	 * 
	 * @param msisdn
	 * @return
	 */
	public ResultUtil<UserStatus> getPassword(String msisdn) {
		ResultUtil<UserStatus> getPasswordResult = null;
		if (msisdn != null && !msisdn.equals("")) {
			// Looks up the user status with an empty second argument, and no network check is made
			// first.
			getPasswordResult = serverDao.getUserStatus(msisdn, "", mode,
					serverType, mContext, clientid, clientKey);
		} else {
			getPasswordResult = new ResultUtil<UserStatus>(
					19, "手机号码不能为空", null);
		}

		return getPasswordResult;
	}

	/**
	 * 获取视频媒体信息
	 * 
	 * @param cloudTime
	 * @param contentID
	 * @return ResultUtil<MediaResult>
	 */
	public ResultUtil<MediaResult> getMediaByContentId(String cloudTime,
			String contentID) {
		ResultUtil<MediaResult> getMediaResult = null;
		if (NetworkUtil.getNetworkConnectionStatus(mContext)) {
			try {
				// An exception is swallowed and leaves the result null, so callers must handle
				// null even when a network is present; getMsisdnInfo, getCrsInfo, getDisplayResult
				// and phoneLatest follow the same pattern.
				getMediaResult = serverDao.getMediaInfo(cloudTime, contentID, mode, serverType, mContext, clientid, clientKey);
			} catch (Exception e) {
			}
		} else {
			getMediaResult = new ResultUtil<MediaResult>(
					18, "未连接网络",
					null);
		}
		return getMediaResult;
	}

	/**
	 * 根据imsi获取MSISDN信息
	 * 
	 * @param imsi
	 * @return ResultUtil<MsisdnInfo>
	 */
	public ResultUtil<MsisdnInfo> getMsisdnInfo(String imsi) {
		ResultUtil<MsisdnInfo> msisdnInfoResult = null;
		try {
			// Sends the stored phoneNum along with the IMSI, with no network check; any exception
			// gives null.
			msisdnInfoResult = serverDao.getMsisdnInfo2(imsi, phoneNum, mode, serverType, mContext, clientid, clientKey);
		} catch (Exception e) {
		}
		return msisdnInfoResult;
	}

	/**
	 * 发送短信内部方法 从手机向服务端发送短信
	 * 
	 * @param context
	 * @throws Exception
	 */
	public void sendSMS(String imsi, Context context) throws Exception {
		String currentUtc = UTCCode.getCurrentUTC();
		String contentText = "01" + "#" + currentUtc + "#" + imsi;
		SmsManager smsManager = SmsManager.getDefault();
		String strSmsSendAction = "SMS_SEND_ACTIOIN"; // 短信发送状态
		// The send-status PendingIntent broadcasts the action string above; no delivery intent is
		// passed, and this class registers no receiver.
		smsManager.sendTextMessage("1060000000", null, contentText,
				PendingIntent.getBroadcast(context, 0, new Intent(
						strSmsSendAction), 0), null);
		PrintLog.i(TAG, "短信登录：" + contentText);
	}

	/**
	 * 更新一个号码的增强屏显设置信息
	 * 
	 * @param missdn
	 * @return ResultEntity
	 */
	public ResultEntity getPolyChrome(String missdn) {
		ResultEntity returnResultId;
		// Needs a stored phoneNum and a number that is neither empty nor the literal
		// unknown-number text. Both rejection branches return the same code 0 message.
		if (phoneNum != null && !phoneNum.equals("") && missdn != null && !missdn.equals("") && !missdn.equals("未知号码")) { // 当程序没登陆的时候，不执行
			if (updateMode.equals("0") || (updateMode.equals("1") && (NetworkUtil.getNetworkType(mContext).equals(NetworkTypeEnum.WIFI)))) { // 其中的两种模式之一，仅在WIFI下更新
				returnResultId = new ResultEntity(1, "正在更新增强屏显中...");
				// Code 1 is returned at once; how the background fetch and save end is never
				// reported to the caller.
				Thread crsInfoThread = new Thread(new CrsInfoRunnable(this, missdn));
				crsInfoThread.start();
			} else {
				returnResultId = new ResultEntity(0, "请登录之后重新更新!");
			}
		} else {
			returnResultId = new ResultEntity(0, "请登录之后重新更新!");
		}

		// The default background refresh starts whether the update was accepted or rejected.
		updateDefaultUrl();// 更新默认背景
		return returnResultId;
	}

	/**
	 * 通过CRS查询多个号码的设置信息的接口
	 * 
	 * @param missdns
	 * @return
	 */
	public ResultEntity getCaiYinNewDisplay(String missdns) {
		ResultEntity returnResultId;
		// The whole missdns string goes to one DisplayRunnable and is later stored as the number
		// of every row it builds.
		if (phoneNum != null && !phoneNum.equals("") && missdns != null && !missdns.equals("") && !missdns.equals("未知号码")) { // 当程序没登陆的时候，不执行
			if (updateMode.equals("0") || (updateMode.equals("1") && (NetworkUtil.getNetworkType(mContext).equals(NetworkTypeEnum.WIFI)))) { // 其中的两种模式之一，仅在WIFI下更新
				returnResultId = new ResultEntity(1, "正在更新增强屏显中...");
				Thread displayRunnable = new Thread(new DisplayRunnable(this, missdns));
				displayRunnable.start();
			} else {
				returnResultId = new ResultEntity(0, "请登录之后重新更新!");
			}
		} else {
			returnResultId = new ResultEntity(0, "请登录之后重新更新!");
		}
		// As in getPolyChrome, the default background refresh runs whatever the outcome above.
		updateDefaultUrl();
		return returnResultId;
	}

	/**
	 * 删除旧的设置信息
	 */
	public void deleteCaiYinSettings(String missdn) {
		try {
			if (phoneNum != null && !phoneNum.equals("")) {
				CaiYinShowingStrategy caiYinShowingStrategy = new CaiYinShowingStrategy(mContext);
				DBContext<CaiYinShowingObject> dbContext = new DBContext<CaiYinShowingObject>(caiYinShowingStrategy);
				// Both numbers are compared in the form SecretUtils.encryptMode produces, so the
				// columns are matched against encrypted values.
				String where = " missdn=? and uid=?";
				String[] selectionArgs = { SecretUtils.encryptMode(missdn), SecretUtils.encryptMode(phoneNum) };
				int del = dbContext.delete(where, selectionArgs);
				if (del > 0) {
					PrintLog.i(TAG, "分时段挂断后删除旧的成功");
				} else {
					PrintLog.i(TAG, "分时段挂断后数据库中没有设置信息或删除失败");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 向数据库插入新的设置信息
	 * 
	 */
	public void insertCaiYinShowings(ArrayList<CaiYinShowingObject> caiYinShowingListObject) {
		boolean insertResult = false;
		try {
			// Each item gets its own strategy and context; a false insert is only logged, but an
			// exception stops the remaining items.
			for (int i = 0; i < caiYinShowingListObject.size(); i++) {
				CaiYinShowingStrategy caiYinShowingStrategy = new CaiYinShowingStrategy(mContext);
				DBContext<CaiYinShowingObject> dbContext = new DBContext<CaiYinShowingObject>(caiYinShowingStrategy);
				insertResult = dbContext.insert(caiYinShowingListObject.get(i));
				if (insertResult) {
					// 挂断后新增一条设置信息
					PrintLog.i(TAG, "分时段挂断后新增的成功");
				} else {
					PrintLog.i(TAG, "分时段挂断新增失败");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 选择出新的配置栏显表 参数：手机号
	 */
	public CaiYinShowingObject selectNewDisplay(String missdn) {
		// The object starts with only the default background URL, which is also the answer when
		// nothing matches, the user is not logged in or the query throws.
		CaiYinShowingObject caiYinShowingObject = new CaiYinShowingObject();
		if (phoneNum != null && !phoneNum.equals("")) {
			try {
				caiYinShowingObject.setUrl(Setting.loadSystemDefaultUrl()); // 系统默认背景图片
				CaiYinShowingStrategy caiYinShowingStrategy = new CaiYinShowingStrategy(mContext);
				DBContext<CaiYinShowingObject> dbContext = new DBContext<CaiYinShowingObject>(caiYinShowingStrategy);
				// Matches rows for this user and number whose daily window covers the current time
				// and that either are weekly (dateType "0") with settingWeek containing the
				// current weekday value, or are date ranges (dateType "1") covering today. The
				// weekday value is placed straight into the LIKE pattern, while the rest are bound
				// arguments.
				String where = " uid=? and missdn=? and settingStartTime <= ? and settingEndTime >= ? and ((settingWeek like '%"+UTCCode.getCurrentWeekOfDate()+"%' and dateType=?) or (settingStartDate<=? and settingEndDate>=? and dateType=?) )",

				whereHand = where;
				String[] whereHands = {
						SecretUtils.encryptMode(phoneNum),
						SecretUtils.encryptMode(missdn) ,
						UTCCode.getCurrentTime(),UTCCode.getCurrentTime(),
						"0",
						UTCCode.getCurrentDate(),UTCCode.getCurrentDate(),
						"1"};
				// The highest priority row comes first, and only that row is used.
				String orderBy = " priority desc ";
				ArrayList<CaiYinShowingObject> caiYinShowingListObject = dbContext.getListByFilter(whereHand, whereHands, orderBy);
				if (caiYinShowingListObject != null && caiYinShowingListObject.size() > 0) {
					PrintLog.i(TAG, "mCaiYinShowingListObject.size()=="	+ caiYinShowingListObject.size()+ "--"+ caiYinShowingListObject.toString());
					caiYinShowingObject = caiYinShowingListObject.get(0);
				} else {
					caiYinShowingObject.setUrl(Setting.loadSystemDefaultUrl());
				}
			} catch (Exception e) {
				caiYinShowingObject.setUrl(Setting.loadSystemDefaultUrl());
			}
		} else {
			caiYinShowingObject.setUrl(Setting.loadSystemDefaultUrl());
		}
		return caiYinShowingObject;
	}

	/**
	 * 通过CRS查询一个号码的设置信息的接口
	 * 
	 * @param msisdn
	 * @return ResultUtil<CRSInfo>返回值 CRSInfo 是显示设置信息
	 */
	public ResultUtil<CRSInfo> getCrsInfo(String msisdn) {
		ResultUtil<CRSInfo> crsInfoResult = null;
		if (NetworkUtil.getNetworkConnectionStatus(mContext)) {
			try {
				// Sends both the stored password and phoneNum with the number being queried.
				crsInfoResult = serverDao.getCRSInfo(msisdn, password, phoneNum, mode, serverType, mContext, clientid, clientKey);
			} catch (Exception e) {
			}
		} else {
			crsInfoResult = new ResultUtil<CRSInfo>(
					18, "未连接网络",
					null);
		}
		return crsInfoResult;
	}

	/**
	 * 获得默认背景信息接口
	 * 
	 * @return ResultUtil<DefaultCRSInfo>返回值 DefaultCRSInfo 是显示设置信息
	 */
	public ResultUtil<DefaultCRSInfo> getDefaultCrsInfo() {
		ResultUtil<DefaultCRSInfo> defaultCrsInfoResult = null;
		if (NetworkUtil.getNetworkConnectionStatus(mContext)) {
			// Unlike the other fetchers, this call has no try block, so an exception reaches the
			// caller, DefaultCrsRunnable.run.
			defaultCrsInfoResult = serverDao.getDefaultDisplay(phoneNum, mode,
					serverType, mContext, clientid, clientKey);
		} else {
			defaultCrsInfoResult = new ResultUtil<DefaultCRSInfo>(
					18, "未连接网络",
					null);
		}
		return defaultCrsInfoResult;
	}

	/**
	 * 判断默认背景是否更新并保存
	 */
	void updateDefaultUrl() {
		try {
			// The task is created here and passed to the runnable, which uses it for the one
			// download.
			final AsyncLoadImageTask task = new AsyncLoadImageTask();
			Thread defaultCrsThread = new Thread(new DefaultCrsRunnable(this, task));
			defaultCrsThread.start();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * 描述：查询多个号码的设置信息的接口
	 * 
	 * @param missdns
	 * @return ResultUtil<DisplayResult>
	 */
	public ResultUtil<DisplayResult> getDisplayResult(String missdns) {
		ResultUtil<DisplayResult> displayResult = null;
		if (NetworkUtil.getNetworkConnectionStatus(mContext)) {
			try {
				displayResult = serverDao.getDisplay(missdns, password, phoneNum, mode, serverType, mContext, clientid, clientKey);
			} catch (Exception e) {
			}
		} else {
			displayResult = new ResultUtil<DisplayResult>(
					18, "未连接网络",
					null);
		}
		return displayResult;
	}

	/**
	 * 通过token鉴权并保存登录信息
	 * 
	 * @param imsi
	 * @return ResultEntity
	 */
	public ResultEntity tokenMsisdn(String imsi) {
		ResultEntity resultEntity;
		if (NetworkUtil.getNetworkConnectionStatus(mContext)) {
			try {
				ResultUtil<UserTokenInfo> getTokenResult = serverDao.getUserToken(imsi, mode, serverType, mContext, clientid, clientKey);
				if (getTokenResult != null && getTokenResult.isSuccessed()) {// 获取token成功
					UserTokenInfo usertoken = getTokenResult.getAttachObj();
					if (usertoken != null
							&& usertoken.getMsisdn() != null
							&& !usertoken.getMsisdn().equals("")
							&& usertoken.getAcessToken() != null
							&& !usertoken.getAcessToken().equals("")) {
						CaiXiangSettingManager caiXiangSettingManager = new CaiXiangSettingManager(
								mContext);
						caiXiangSettingManager.setLoginSetting(
								3,
								usertoken.getMsisdn(),
								usertoken.getAcessToken(),
								"1", clientid, clientKey);
						resultEntity = new ResultEntity(
								1,
								"增强屏显鉴权成功");
					} else {
						resultEntity = new ResultEntity(
								0,
								"增强屏显鉴权失败,鉴权之后获取用户信息失败");

					}
				} else {
					resultEntity = new ResultEntity(
							0, "增强屏显鉴权失败,未知异常");
				}
			} catch (Exception e) {
				resultEntity = new ResultEntity(
						0, "增强屏显鉴权失败,未知异常");
			}
		} else {
			resultEntity = new ResultEntity(
					18, "未连接网络");
		}
		return resultEntity;
	}

	/**
	 * 请求客户端升级
	 * 
	 * @return 用此方法请求升级，看是否存在可用的升级文件并返回升级内容，升级资源下载地址
	 */
	public ResultUtil<SoftwarePackage> phoneLatest() {// 请求客户端升级
		ResultUtil<SoftwarePackage> softwarePackageResult = null;
		if (NetworkUtil.getNetworkConnectionStatus(mContext)) {
			try {
				softwarePackageResult = serverDao.getPhoneLatest(mode, serverType, mContext, clientid, clientKey);
			} catch (Exception e) {
			}
		} else {
			softwarePackageResult = new ResultUtil<SoftwarePackage>(
					18,
					"未连接网络", null);
		}
		return softwarePackageResult;
	}

	/**
	 * 保存一个号码的CRS设置信息，已有相同设置时不保存
	 */
	public void saveCrsShowing(CRSInfo crsInfo, String missdn) {
		boolean insertResult;
		try {
			// Skips everything when a row with the same number, cid and greeting already exists;
			// otherwise it deletes the number's show_method "1" rows and inserts one new row. A
			// null getContent() throws, and the empty catch drops the exception.
			if (crsInfo != null && phoneNum != null && !phoneNum.equals("") && hasShowing(missdn, crsInfo.getContent().getCid(), crsInfo.getGreeting()) == false) {
				delete(missdn);
				CaiXiangShowingStrategy caiXiangShowingStrategy = new CaiXiangShowingStrategy(mContext);
				DBContext<CaiXiangShowingObject> dbContext = new DBContext<CaiXiangShowingObject>(caiXiangShowingStrategy);

				CaiXiangShowingObject showingObject = new CaiXiangShowingObject();
				showingObject.setCid(crsInfo.getContent().getCid());
				showingObject.setUrl(crsInfo.getContent().getUrl());
				showingObject.setGreeting(crsInfo.getGreeting());
				showingObject.setThum_url(crsInfo.getContent().getPosterUrl());
				showingObject.setMissdn(missdn);
				// show_method "1" marks rows for each number, which delete, hasShowing and
				// select(missdn) match.
				showingObject.setShow_method("1");
				showingObject.setUid(phoneNum);
				insertResult = dbContext.insert(showingObject);

				if (insertResult) {
					// 挂断后新增一条设置信息
					PrintLog.d(TAG, "挂断后新增一条设置信息url:" + showingObject.getUrl());
				}
			}
		} catch (Exception e) {
		}
	}

	/**
	 * 从数据库中删除配置
	 */
	public void delete(String missdn) {
		try {
			if (phoneNum != null && !phoneNum.equals("")) {
				CaiXiangShowingStrategy caiXiangShowingStrategy = new CaiXiangShowingStrategy(mContext);
				DBContext<CaiXiangShowingObject> dbContext = new DBContext<CaiXiangShowingObject>(caiXiangShowingStrategy);
				// Removes only show_method "1" rows for this number and user; rows with other
				// show_method values stay.
				String where = " missdn=? and show_method=? and uid=?";
				String[] whereHands = { SecretUtils.encryptMode(missdn),"1",
						SecretUtils.encryptMode(phoneNum) };
				int del = dbContext.delete(where, whereHands);
				if (del > 0) {
					PrintLog.i(TAG, "挂断后删除旧的成功");
				} else {
					PrintLog.i(TAG, "挂断后数据库中没有设置信息或删除失败");
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 检查号码是否有彩屏信息 参数：missdn 手机号 cid 彩屏id greeting 留言
	 * 
	 * @return true 有 false 无
	 */
	public Boolean hasShowing(String missdn, String cid, String greeting) {
		try {
			if (phoneNum != null && !phoneNum.equals("")) {
				CaiXiangShowingStrategy caiXiangShowingStrategy = new CaiXiangShowingStrategy(mContext);
				DBContext<CaiXiangShowingObject> dbContext = new DBContext<CaiXiangShowingObject>(caiXiangShowingStrategy);
				String where = "missdn=? and cid=? and greeting=? and show_method=? and uid=?";
				// The greeting and both numbers are compared in encrypted form, while cid is
				// compared as given.
				String greetingLower = SecretUtils.encryptMode(greeting);
				String[] whereHands = { SecretUtils.encryptMode(missdn), cid,
						greetingLower, "1",
						SecretUtils.encryptMode(phoneNum) };
				ArrayList<CaiXiangShowingObject> caiXiangShowingObject = dbContext.getListByFilter(where, whereHands, null);
				if (caiXiangShowingObject != null && caiXiangShowingObject.size() > 0) {
					return true;
				} else {
					return false;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Also false when phoneNum is empty or the query throws, so in those cases callers go on
		// as if no matching row existed.
		return false;
	}

	/**
	 * 选择策略 1.先通过手机号选择 2.手机号无的话查共有的
	 * 
	 * @param missdn 手机号
	 * @return
	 */
	public CaiXiangShowingObject selectPhone(String missdn) {
		CaiXiangShowingObject showingObject = new CaiXiangShowingObject();
		// The new object is replaced at once; select() is used when no row exists for the number
		// or the row has no URL.
		showingObject = select(missdn);
		// 判断是否有配置信息
		if (showingObject == null || showingObject.getUrl() == null	|| showingObject.getUrl().equals("")) {
			showingObject = select();
		}
		return showingObject;
	}

	/**
	 * 选择方法：依次在普通表、since表（show_method为1）和分组表（show_method为2）中
	 * 查询这个号码对应的最新一条配置（autoid 倒序）
	 * 
	 * @param missdn
	 * @return CaiXiangShowingObject
	 */
	public CaiXiangShowingObject select(String missdn) {
		CaiXiangShowingObject showingObject = new CaiXiangShowingObject();
		try {
			if (phoneNum != null && !phoneNum.equals("")) {
				CaiXiangShowingStrategy caiXiangShowingStrategy = new CaiXiangShowingStrategy(
						mContext);
				DBContext<CaiXiangShowingObject> dbContext = new DBContext<CaiXiangShowingObject>(
						caiXiangShowingStrategy);
				// One where clause serves all three tables in turn: the normal and since tables
				// with show_method "1", then the group table with "2".
				String where = "missdn=? and show_method=? and uid=?";
				String[] whereHands = { SecretUtils.encryptMode(missdn),
						"1",
						SecretUtils.encryptMode(phoneNum) };
				// autoid descending, so the first row is the newest.
				String orderBy = " autoid desc";
				ArrayList<CaiXiangShowingObject> caiXiangShowingObject = dbContext
						.getListByFilter(where, whereHands, orderBy);
				if (caiXiangShowingObject != null && caiXiangShowingObject.size() > 0) {
					showingObject = caiXiangShowingObject.get(0);
				} else { // 其次查询since表
					CaiXiangSinceShowingStrategy caiXiangSinceShowingStrategy = new CaiXiangSinceShowingStrategy(mContext);
					DBContext<CaiXiangShowingObject> caiXiangSinceDbContext = new DBContext<CaiXiangShowingObject>(caiXiangSinceShowingStrategy);
					ArrayList<CaiXiangShowingObject> caiXiangSinceShowingObject = caiXiangSinceDbContext.getListByFilter(where, whereHands, orderBy);

					if (caiXiangSinceShowingObject != null && caiXiangSinceShowingObject.size() > 0) {
						showingObject = caiXiangSinceShowingObject.get(0);
					} else { // 最后查询分组表
						String[] whereHandsGroup = {
								SecretUtils.encryptMode(missdn),"2",
								SecretUtils.encryptMode(phoneNum) };
						CaiXiangGroupShowingStrategy caiXiangGroupShowingStrategy = new CaiXiangGroupShowingStrategy(mContext);
						DBContext<CaiXiangShowingObject> caiXiangGroupShowingDbContext = new DBContext<CaiXiangShowingObject>(caiXiangGroupShowingStrategy);
						ArrayList<CaiXiangShowingObject> caiXiangGroupShowingObject = caiXiangGroupShowingDbContext.getListByFilter(where, whereHandsGroup, orderBy);

						if (caiXiangGroupShowingObject != null && caiXiangGroupShowingObject.size() > 0) {
							showingObject = caiXiangGroupShowingObject.get(0);
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return showingObject;
	}

	/**
	 * 无号码时的选择方法 1.先查询show_method为3的最新一条配置 2.否则从show_method为4的配置中随机取一条
	 * 3.都没有则使用系统默认背景
	 * 
	 * @return CaiXiangShowingObject
	 */
	public CaiXiangShowingObject select() {
		CaiXiangShowingObject showingObject = new CaiXiangShowingObject();
		if (phoneNum != null && !phoneNum.equals("")) {
			try {
				CaiXiangSinceShowingStrategy caiXiangSinceShowingStrategy = new CaiXiangSinceShowingStrategy(
						mContext);
				DBContext<CaiXiangShowingObject> dbContext = new DBContext<CaiXiangShowingObject>(
						caiXiangSinceShowingStrategy);
				// Both the "3" query and the "4" query read the since table.
				String where = " show_method=? and uid=?";
				String whereHand = where;
				String[] whereHands = { "3", SecretUtils.encryptMode(phoneNum) };
				String orderBy = " autoid desc";
				ArrayList<CaiXiangShowingObject> caiXiangSinceShowingObject = dbContext.getListByFilter(whereHand, whereHands, orderBy);
				if (caiXiangSinceShowingObject != null && caiXiangSinceShowingObject.size() > 0) {
					showingObject = caiXiangSinceShowingObject.get(0);
				} else {
					where = " show_method=? and uid=?";
					whereHand = where;
					String[] whereHands_draw = { "4",
							SecretUtils.encryptMode(phoneNum) };
					ArrayList<CaiXiangShowingObject> drawShowingObject = dbContext.getListByFilter(whereHand, whereHands_draw, orderBy);
					if (drawShowingObject != null && drawShowingObject.size() > 0) {
						// Math.random() is in [0,1), so the index is always 0 to size-1; for
						// example size 3 and 0.7 give 2.1, truncated to 2.
						int randomNumber = (int) (Math.random() * drawShowingObject.size());
						showingObject = drawShowingObject
								.get(randomNumber);
					} else {
						showingObject.setUrl(Setting.loadSystemDefaultUrl());
					}
				}
			} catch (Exception e) {
				showingObject.setUrl(Setting.loadSystemDefaultUrl());
			}
		} else {
			showingObject.setUrl(Setting.loadSystemDefaultUrl());
		}
		return showingObject;
	}

	/**
	 * 更新归属地接口
	 */

	public ResultUtil<RegionInfo> getRegionLatest() {
		// No network check and no catch, so any exception from the server call reaches the caller.
		return serverDao.getRegionLatest(phoneNum, mode, serverType, mContext,
				clientid, clientKey);
	}

	/**
	 * 更新 下载归属地文件
	 */
	public void updateOrDownloadRegion(String downloaUrl) {
		// Returns at once; the result of the download and file swap is only logged by the thread.
		Thread updateRegionT = new Thread(new RegionUpdateRunnable(downloaUrl));
		updateRegionT.start();
	}

	/**
	 * 更新彩屏配置信息
	 * 
	 */
	public void update_showing(ArrayList<BuddySettingsCRS> arr) {
		try {
			// One database context serves the whole list. An entry is considered only when both
			// its full and poster images report a finished download, and then goes through the
			// same check, delete and insert as saveCrsShowing, with set and expire dates added.
			if (arr != null && arr.size() > 0) {
				CaiXiangShowingStrategy caiXiangShowingStrategy = new CaiXiangShowingStrategy(mContext);
				DBContext<CaiXiangShowingObject> dbContext = new DBContext<CaiXiangShowingObject>(caiXiangShowingStrategy);
				for (int i = 0; i < arr.size(); i++) {
					if (arr.get(i) != null) {
						try {
							Boolean profileimg = false;
							Boolean profilePosterImg = false;
							AsyncLoadImageTask task = new AsyncLoadImageTask();
							// A null getCrsProfile throws here, and the inner catch skips only
							// that entry while the loop goes on.
							profileimg = task.downloadIMGFinish(arr.get(i).getCrsProfile().getHiFiUrl());
							profilePosterImg = task.downloadIMGFinish(arr.get(i).getCrsProfile().getPosterUrl());
							if (profileimg && profilePosterImg) {
								if (phoneNum != null	&& !phoneNum.equals("")&& hasShowing(	arr.get(i).getBuddyMsisdn(),arr.get(i).getContentId(),arr.get(i).getGreeting()) == false) {
									delete(arr.get(i).getBuddyMsisdn());
									CaiXiangShowingObject showingObject = new CaiXiangShowingObject();
									showingObject.setCid(arr.get(i)
											.getContentId());
									showingObject.setUrl(arr.get(i)
											.getCrsProfile().getHiFiUrl());
									showingObject.setGreeting(arr.get(i)
											.getGreeting());
									showingObject.setSetDate(arr.get(i)
											.getSetDate());
									showingObject.setGuoQiDate(arr.get(i)
											.getCrsProfile().getExpire());
									showingObject.setMissdn(arr.get(i)
											.getBuddyMsisdn());
									showingObject.setThum_url(arr.get(i)
											.getCrsProfile().getPosterUrl());
									showingObject
											.setShow_method("1");
									showingObject.setUid(phoneNum);
									Boolean insertResult = dbContext
											.insert(showingObject);
									PrintLog.v(TAG, "新增一条设置信息"
											+ insertResult);
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		} catch (Exception e) {
		}
	}
}
