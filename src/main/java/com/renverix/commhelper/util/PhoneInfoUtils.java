/*
 * Keeps login and SIM state in PreferenceHelper. Account, password, IMSI and auth codes are stored
 * DES-encrypted through CommonUtil and read back decrypted, and the account number is also cached
 * in a static field. The login state is an integer: 10 means success, and the SIM checks write 12
 * when no IMSI is read and 13 when one is. Saving an account notifies the registered listeners,
 * while logout and quit clear cached and stored data.
 */
package com.renverix.commhelper.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.R;
import com.renverix.commhelper.business.ContactManager2;
import com.renverix.commhelper.business.PhoneNumberQuery;
import com.renverix.commhelper.business.SceneModeDao;
import com.renverix.commhelper.bean.CallerInfo;
import com.renverix.commhelper.bean.UserData;
import com.renverix.commhelper.components.AppInitializer;
import com.renverix.commhelper.components.PreferenceHelper;
import com.renverix.commhelper.market.CommDatabase;
import com.renverix.commhelper.view.activity.center.listener.CenterActionListener;
import com.renverix.commhelper.view.custom.ToastUtil2;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 *
 * @Description 手机信息获取工具类<br>
 */
public class PhoneInfoUtils {
	
	/**
	 * Listeners here get onAccountChanged on every saveLoginPhoneNum call, even when the number
	 * passed is empty.
	 */
	public static List<CenterActionListener> observer = new ArrayList<CenterActionListener>();
	/**
	 * Holds the decrypted login number. getLoginPhoneNum fills it lazily and logout clears it.
	 */
	private static String phoneNum = null;
	//城市信息
	private static final String CITY_CODE = "code";
	//是否认证
	private static final String AUTH_CODE = "authCode";
	private static final String TAG = PhoneInfoUtils.class.getSimpleName();
	
	/**获取登录的手机号
	 * @return
	 */
	public static String getLoginPhoneNum() {
		// An empty cache triggers a preferences read. With no stored account the result stays
		// null.
		if (TextUtils.isEmpty(phoneNum)) {
			String account = PreferenceHelper.getInstance().getStringWithDefault(
					"account", null);
			if (account != null) {
				phoneNum = CommonUtil.decryptDES(account, "ACCT_KEY");
			}
		}
		return phoneNum;
	}
	
	/**获取登录的手机号，无登录时返回空字符串，避免空指针
	 * @return
	 */
	public static String getLoginPhoneNumNoNull() {
		String number = getLoginPhoneNum();
		return  number == null ? "" : number;
	}
	
	/**获取密码
	 * @return
	 */
	public static String getPasswordFormLocal() {
		String passwd = PreferenceHelper.getInstance().getStringWithDefault(
				"pass", null);
		// Null means no password was saved; otherwise it is decrypted with the same key string
		// that savePasswordLocal encrypts with.
		if(passwd != null){
			passwd = CommonUtil.decryptDES(passwd, "PASS_KEY");
		}
		return passwd;
	}
	
	/**获取登录状态
	 * @return
	 */
	public static int getLoginSate() {
		return PreferenceHelper
				.getInstance().getInt("tel_log_state");
	}
	
	/**登录是否成功
	 * @return
	 */
	public static boolean isLoginSuccess(){
		// Only 10 counts as success, so the 12 and 13 written by checkNowSIM both read as not
		// logged in.
		return 10 == getLoginSate() ? true : false;
	} 
	
	/**保存登录手机号
	 * @param phoneNum
	 */
	public static void saveLoginPhoneNum(String phoneNum) {
		// An empty number leaves both the cache and the stored account unchanged.
		if (!TextUtils.isEmpty(phoneNum)) {
			PhoneInfoUtils.phoneNum = phoneNum;
			PreferenceHelper.getInstance().putString(
					"account",
					CommonUtil.encryptDES(phoneNum,
							"ACCT_KEY"));
		}
		if (!ListUtils.isEmpty(observer)){
			for(CenterActionListener listener : observer){
				listener.onAccountChanged();
			}
		}
	}

	/**保存登录密码
	 * @param password
	 */
	public static void savePasswordLocal(String password) {
		PreferenceHelper.getInstance().putString(
				"pass",
				CommonUtil.encryptDES(password,
						"PASS_KEY"));
	}
	
	/**保存登录状态码
	 * @param tel_log_success
	 */
	public static void saveLoginSate(int tel_log_success) {
		PreferenceHelper.getInstance().putInt(
				"tel_log_state",
				tel_log_success);
	}
	
	/**获取手机IMEI号
	 * @return
	 */
	public static String getImei() {
		String imei = null;
		try {
			TelephonyManager telephonyMgr = (TelephonyManager) CommHelperApp.appContext
					.getSystemService(Context.TELEPHONY_SERVICE);
			// Any exception, for example a missing phone-state permission, is only printed and
			// null is returned.
			imei = telephonyMgr.getDeviceId();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return imei;
	}

	/**获取手机IMSI号
	 * @return
	 */
	public static String getImsi() {
		String imsi = "";
		try {
			TelephonyManager mTelephonyMgr = (TelephonyManager) CommHelperApp.appContext
					.getSystemService(Context.TELEPHONY_SERVICE);
			// Unlike getImei, failures and a missing subscriber ID both become an empty string,
			// which checkIMSI relies on when it calls equals.
			imsi = mTelephonyMgr.getSubscriberId();
			if (imsi == null) {
				imsi = "";
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return imsi;
	}
	
	/**获取保存在本地的IMSI号
	 * @return
	 */
	public static String getXmlIMSI() {
		String getImei2 = PreferenceHelper.getInstance().getStringWithDefault(
				"tel_si", null);
		LogUtils.d(TAG, "本地存储的IMSI==============="+getImei2);
		// An absent or empty stored value gives "", so callers never get null.
		return TextUtils.isEmpty(getImei2) ?  "" : CommonUtil.decryptDES(getImei2,
				"PASS_KEY");
	}
	
	/**获取福建业务的标志
	 * @return
	 */
	public static boolean isShowFjBusiness(){
		return PreferenceHelper.getInstance().getBoolean("show_fj_business",
				false);
	}
	
	/**设置福建业务标记，标记是否显示
	 * @param show
	 */
	public static void setShowFjBusiness(boolean show){
		PreferenceHelper.getInstance().putBoolean("show_fj_business", show);
	}
	
	/**保存IMSI号
	 * @param imei
	 */
	public static void setXmlIMSI(String imei) {
		// Empty or null values are stored without encryption, so getXmlIMSI later treats them as
		// absent.
		if (!TextUtils.isEmpty(imei))
			imei = CommonUtil.encryptDES(imei,
					"PASS_KEY");
		PreferenceHelper.getInstance().putString(
				"tel_si", imei);
	}
	
	/**保存指定手机的城市区号
	 * @param phoneNum
	 * @param code
	 */
	public static void setTelCityCodeXml(String phoneNum,
			int code) {
		// The key is the phone number plus a fixed suffix, giving each number its own slot.
		PreferenceHelper.getInstance().putInt(
				phoneNum + CITY_CODE, code);
	}
	
	/**获取城市区号
	 * @param phoneNum
	 * @return
	 */
	public static int getTelCityCodeXml(String phoneNum) {
		int code = PreferenceHelper
				.getInstance().getInt(phoneNum
						+ CITY_CODE);
		// A stored 0 means not cached, so the area code is looked up and saved. A lookup that
		// returns 0 repeats on every call.
		if(code== 0){
			//保存城市的id
			code = PhoneNumberQuery.getMobileAreaCode(phoneNum);
			setTelCityCodeXml(phoneNum, code);
		}
		return code;
	}
	
	/**保存手机认证的code
	 * @param phoneNum
	 * @param code
	 */
	public static void setAuthCodeXml(String phoneNum,
			String code) {
		// An empty code is ignored, leaving any earlier code in place. The key comes from the
		// native library, not the account or password key strings.
		if (!TextUtils.isEmpty(code)) {
			PreferenceHelper.getInstance().putString(
			phoneNum + AUTH_CODE, CommonUtil.encryptDES(code,getEncryptAuth()));
		}
	}
	
	public native static String stringJrt();
	public native static String stringMrt();
	static {
		// Loads the native library once, when the class initializes. stringJrt and stringMrt
		// depend on it, and a load failure makes the whole class unusable.
		System.loadLibrary("jrt"); //libjrt.so
	}
	
	private static String getEncryptAuth(){
		return stringJrt();
	}
	
	/**获取手机认证的code
	 * @param phoneNum
	 * @return
	 */
	public static String getAuthCodeXml(String phoneNum) {
		String authCode = PreferenceHelper
				.getInstance().getString(phoneNum
						+ AUTH_CODE);
		String code = "";
		if (!TextUtils.isEmpty(authCode)) {
			code = CommonUtil.decryptDES(authCode,getEncryptAuth());
		}
		// A non-empty decrypted code is encrypted again with DesUtil under the second native
		// string before it is returned. If that step throws, the decrypted code is returned
		// instead.
		if(!TextUtils.isEmpty(code)){
			try {
				String mrt = stringMrt(); 
				DesUtil desUtil = new DesUtil(mrt);
				return desUtil.encrypt(code);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return code;
	}
	
	/**用于判断当前手机号是否进行过认证
	 * @param phoneNum
	 * @return
	 */
	public static boolean hasAuthCodeXml(String phoneNum) {
		String code = PreferenceHelper.getInstance().getString(phoneNum
				+ AUTH_CODE);
		// Only checks that an entry exists; it neither decrypts nor validates it.
		return TextUtils.isEmpty(code)?false:true;
	}
	
	/**根据当前IMSI号更新登录状态并保存IMSI号
	 * @param imsiNow
	 */
	public static void checkNowSIM(String imsiNow) {
		// Always overwrites the login state, so an earlier 10 becomes 12 or 13.
		if (TextUtils.isEmpty(imsiNow)) {
			// 未检测到IMSI号
			
			saveLoginSate(12);
		} else {
			// 存在IMSI号-检测到IMSI号
			saveLoginSate(13);
		}
		setXmlIMSI(imsiNow);
	}
	
	/**检查当前IMSI号与本地保存的IMSI号是否一致
	 */
	public static void checkIMSI() {
		String imsiXml = getXmlIMSI();
		String imsiNow = getImsi();
		LogUtils.d(TAG, "checkIMSI()IMSI号=imsiNow===================="+imsiNow);
		LogUtils.d(TAG, "checkIMSI()IMSI号=imsiXml===================="+imsiXml);
		// A changed IMSI always resets the state; an unchanged one resets it only when the user is
		// not logged in. For example, stored "" and current "" after a successful login keep state
		// 10.
		if(!imsiXml.equals(imsiNow)){
			checkNowSIM(imsiNow);
		}else{
			if(!isLoginSuccess()){
				checkNowSIM(imsiNow);			
			}
		}
	}
	
	/**检查本地保存的IMSI号
	 */
	@Deprecated
	public static void checkIMSI2() {
		String imsiXml = getXmlIMSI();
		String imsiNow = getImsi();
		LogUtils.d(TAG, "IMSI号=imsiNow===================="+imsiNow);
		LogUtils.d(TAG, "IMSI号=imsiXml===================="+imsiXml);
		if (imsiNow == null) {
			//若为空，则需更新
			if(imsiXml != null || (imsiXml == null && !isLoginSuccess())){
				saveLoginSate(12);
				setXmlIMSI(null);
				LogUtils.d(TAG, "无IMSI号=====================");
			}
		} else {
			if (!imsiNow.equals(imsiXml)) {
				LogUtils.d(TAG, "重新根据IMSI号获取手机号码===="+imsiNow);
				saveLoginSate(13);
				setXmlIMSI(imsiNow);
			} 
		}
	}
	
	/**拨打电话
	 * @param context
	 * @param number
	 */
	public static void callPhone(Context context,String number) {
	    // ACTION_CALL places the call directly instead of opening the dialer, so it needs the call
	    // permission. The number is inserted into the URI as given.
	    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
	    context.startActivity(intent);
	}
	
	/**退出，清除数据
	 * 
	 */
	public static void logout(){
		try {
			// Clears the cache first so the next getLoginPhoneNum reads preferences again. An
			// exception in a later step skips the remaining clears and is only printed.
			phoneNum = null;
			UserData.getInstance().clearUserData();
			Constant.clearAllBusinessFlag();

			PreferenceHelper.getInstance().putString(
					"pass", null);
            PreferenceHelper.getInstance().putString(
                    "account", null);
			PreferenceHelper.getInstance().putString(
					"950961",null);
			PreferenceHelper.getInstance().putString(
					"950962",null);
			PreferenceHelper.getInstance().putString(
					"950963",null);
			new SceneModeDao().clearRingJson();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**退出软件，非账号退出
	 * 
	 */
	public static void quit(){
		try {
			//要删除所有标志位
			Constant.delFlag(16);
			Constant.delFlag(1);
			ContactManager2.getInstance().release();
			UserData.getInstance().clearUserData();
			CommDatabase.getInstance().releaseInstance();
		} catch (Exception e) {
			LogUtils.e(TAG, "quit error");
		}
		// Runs outside the try block, so the initializer is released even if the cleanup above
		// failed, just before System.exit ends the process.
		AppInitializer.getInstance().release();
		System.exit(0);
	}
	
	/**检查是否为中国移动的福建省号码
	 * @param phoneNumber
	 * @return
	 */
	public static boolean isFjMobile(String phoneNumber){
		// An empty number shows an error toast as a side effect. Otherwise both the lookup's
		// location text and its operator text must contain the expected substrings.
		if(TextUtils.isEmpty(phoneNumber)){
			ToastUtil2.showLong(R.string.error_number_isnull);
			return false;
		}else{
			CallerInfo callerInfo = PhoneNumberQuery.queryCallerInfo(phoneNumber);
			if(callerInfo!=null&&callerInfo.getStrLocation().contains("福建")&&callerInfo.getStrOperators().contains("移动")){
				return true;
			}
		}
		return false;
	}
	
	
	/**校验是否是中国移动手机号码
	 * 
	 * @param phoneNumber
	 * @return
	 */
	public static boolean isChinaMobleNumber(String phoneNumber) {
		boolean isMatchs = false;
		try {
			//优先使用在线参数配置的号段正则，未配置时使用默认正则
			String onlineString=MobclickAgent.getConfigParams(CommHelperApp.appContext, "mobile_number_regular");
			System.out.println(onlineString);
			// matches() needs the whole string to fit. The default accepts 11 digits with a listed
			// three-digit prefix, so 13812345678 matches but +8613812345678 does not.
			String regex = TextUtils.isEmpty(onlineString)?"(13[456789]|147|15[012789]|18[23478])\\d{8}":onlineString;
			Pattern pattern = Pattern.compile(regex);
			Matcher matcher = pattern.matcher(phoneNumber);
			// A null number or an invalid online pattern throws inside the try, which yields
			// false.
			isMatchs = matcher.matches();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	  
		return isMatchs;
	}
	
}
