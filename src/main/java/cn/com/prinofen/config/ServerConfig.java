/*
 * Holds client constants (platform tag, server and navigation addresses, network type codes) and
 * the helpers that build credentials and reports for the server. Encrypt hashes the user id,
 * domain and password, joins the hash with a random nonce and a time text, and AES-encrypts that
 * under a key taken from the same hash; decryptKey undoes a server reply in the same style.
 * getApnType maps the active network to one of the APN_ codes, which getStatistics puts into a
 * device summary. TraceLogEntity and ErrorLogEntity build XML-like texts, and of the two only
 * ErrorLogEntity posts its text over HTTP.
 */
package cn.com.prinofen.config;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;

import cn.com.prinofen.LogF;
import cn.com.prinofen.network.HttpClient;
import cn.com.prinofen.network.HttpRequest;
import cn.com.prinofen.util.AndroidUtil;
import cn.com.prinofen.util.MD5Util;
import cn.com.prinofen.util.TypeUtil;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 服务器端定义
 *
 */
public class ServerConfig {
	/** 终端平台(网络平台----设备生产厂商----操作系统版本+SDK版本) */
	public static final String CLIENT_PLATFORM = String.format("AN%1$s-%2$s-%3$s", "2.2","GEN","GENERIC");
	/** 终端类型 */
	public static final String CLIENT_TYPE = "Android";
	/**
	 * 配套渠道号<br>
	 * This Version without any OEM.So OemTag is the default value.if have other oem,set it real value.
	 */
	public static final String OEM_TAG = "oem.default.1018.and.001";
	//官方彩信站
	public static final String MSP_SERVER_URL_OFFICIAL_SITE_A="203.0.113.1:8009";
	public static final String MSP_SERVER_URL_OFFICIAL_SITE_C="203.0.113.2:8009";
	//测试彩信站
	public static final String MSP_SERVER_URL_TEST_SITE_A="203.0.113.3:8014";
	
	//正式环境
	public static final String NAV_URL_OFFICIAL = "http://mnav.messenger.example/mnav/";
	
	// 半正式环境
	public static final String NAV_URL_HALF_OFFICIAL = "http://203.0.113.4/mnav/";
	
	//测试环境
	public static final String NAV_URL_TEST = "http://203.0.113.3/mnav/";
	
    /**
     * Log tag shared by the Encrypt and ErrorLogEntity log calls.
     */
    private static final String TAG = "ServerConfig";
	/**
	 * 定义加密连接的域名信息
	 */
	public static final String DOMAIN_ENCRYPT_RELEASE = "messenger.example";
	public static final String DOMAIN_ENCRYPT_TEST = "test.messenger.example";

	public static final String DOMAIN_CREDENTIALS = "127.0.0.1";
	public static final String NAV_URL_OFFICIAL_IP="http://203.0.113.5/mnav/";
	/** Navigation service address (ends with "/mnav/"); the stand-in server sets it. */
	public static String navUrl = "http://" + System.getProperty("commhelper.server", "127.0.0.1:8094") + "/mnav/";
	/** Public platform recommendation service; the stand-in server sets it. */
	public static String platformRecommendUrl = "http://" + System.getProperty("commhelper.server", "127.0.0.1:8094") + "/HttpInterface/Mobile/recommend";
	/**
	 * 网络类型————WIFI
	 */
	public static final int APN_WIFI = 1;
	/**
	 * 网络类型————CMNET
	 */
	public static final int APN_CMNET = 2;
	
	/**
	 * 网络类型————CMWAP
	 */
	public static final int APN_CMWAP = 3;
	
	/**
	 * Alias of DOMAIN_CREDENTIALS, so both names always hold the same text.
	 */
	public static final String DOMAIN_CREDENTIAL_DEFAULT = DOMAIN_CREDENTIALS;
	/**
	 * Instances hold no fields, so one object can serve any number of calls; every output is hex
	 * text produced by TypeUtil.
	 */
	public static class Encrypt {
		/**
		 * Pattern used by SMSEncrypt to stamp the current time when the caller passes no date.
		 */
		public static final String FORMAT = "yyyy-MM-dd HH:mm:ss";
		/**
		 * The result depends on the nonce, so two calls with the same arguments give different
		 * ciphertexts.
		 */
		public String encrypt(int userId, String password, String domain,
				String date) {
			// 三元组
			byte[] tupleUserDomainPassword = SHA1(mergeArrays(TypeUtil.getBytes(userId),
					SHA1((domain + ":" + password).getBytes())));

			// 加密的随机数
			String seedRand = createNonceUseRandom();
			
			// The plaintext has three '%'-separated parts: the upper-case hex hash, the
			// 32-character nonce, and the caller's date text used as given.
			String encryptString = TypeUtil.bytesToHexString(tupleUserDomainPassword).toUpperCase() + "%" + seedRand + "%" + date;
			
			// The log line holds only the id, domain, time and nonce, never the password or the
			// hash.
			LogF.d(TAG, "encrypt.userId = " + userId + ", domain = " + domain + 
					", encryptTime = " + date + ", nonce = " + seedRand);
			
			// The AES key text is the upper-cased MD5 of the same hash, so the receiver needs the
			// user id, domain and password to derive it.
			String generate = MD5Util.getMD5(tupleUserDomainPassword).toUpperCase();

			String aes = AES(encryptString, generate);

			return aes;
		}
		
		/**
		 * Returns upper-case hex of MD5(SHA1("user:domain")), or "" if hashing or hex conversion
		 * throws.
		 */
		public String generatePasswd(String user, String domain)
		{
			String account = "";
			try {
				account = TypeUtil.bytesToHexString(MD5(SHA1((user + ":" + domain).getBytes()))).toUpperCase();
			} catch (Exception e) {
				account = "";
			}
			return account;
		}
		
		/**
		 * Decrypts hex ciphertext with the MD5-of-key AES key. The decrypted bytes are themselves
		 * hex text, so they are decoded a second time and turned into a String with the default
		 * charset. Any exception gives "".
		 */
		private String aesDecrypt(String str, String key) {
			try {
				javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES");
				cipher.init(javax.crypto.Cipher.DECRYPT_MODE, new SecretKeySpec(MD5(key.getBytes("UTF-8")), "AES"));
				byte[] result = cipher.doFinal(TypeUtil.hexStringToBytes(str));
				return new String(TypeUtil.hexStringToBytes(new String(result)));
			} catch (Exception e) {
				e.printStackTrace();
			}
			return "";
		}
		/**
		 * 登陆时收到的服务器验证信息解密
		 * @param key
		 * @param password
		 * @param seedRandom
		 * @param userid
		 * @return
		 */
		public String decryptKey(String key, String password, String seedRandom, int userid) {
			try {
	 				// SHA1 of the seed text followed by the password, with no separator between
	 				// them.
	 				byte[] data = SHA1(String.format("%s%s", seedRandom, password).getBytes());
	 				// Unlike encrypt, the user id goes in as its decimal text; for example, 42
	 				// becomes the two bytes '4' and '2'.
	 				byte[] bTupleTmp = String.valueOf(userid).getBytes();
	 				byte[] easinessBytes = new byte[bTupleTmp.length + data.length];
	 				System.arraycopy(bTupleTmp, 0, easinessBytes, 0, bTupleTmp.length);
	 				System.arraycopy(data, 0, easinessBytes, bTupleTmp.length, data.length);
	 				// The key string is the upper-case hex of the id digits followed by the 20
	 				// SHA-1 bytes.
	 				return aesDecrypt(key, TypeUtil.bytesToHexString(easinessBytes).toUpperCase());
			} catch (Exception e) {
				e.printStackTrace();
			}
			return "";
		}
		/**
		 * 短信验证
		 * @param password
		 * @param date
		 * @return
		 */
		public String SMSEncrypt(String password, String date)
		{
			String result = "";
			
			try {
	
				String seedRand = createNonceUseRandom();
				
				// A null or empty date is replaced with the current local time in FORMAT.
				if (null == date || date.equals("")) {
					SimpleDateFormat df;
					df = new SimpleDateFormat(FORMAT);
					Date dt = new Date();
					date = df.format(dt);
				}
				
				// The upper-cased password is both the first field of the plaintext and, below,
				// the AES key text.
				String encryptString = password.toUpperCase() + "%" + seedRand + "%" + date;
				
				result = AES(encryptString, password.toUpperCase());
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// Stays "" if anything above throws.
			return result;
		}
		// /////////////以下是私有的//////////////////
		private byte[] SHA1(byte[] data) {
			byte[] result = null;
			try {

				MessageDigest md = MessageDigest.getInstance("SHA-1");

				md.update(data);
				result = md.digest();
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			}
			return result;
		}

		/**
		 * Returns null only when the platform has no MD5 provider.
		 */
		private byte[] MD5(byte[] data) {
			byte[] ret = null;
			try {
				MessageDigest md = MessageDigest.getInstance("MD5");
				md.update(data);
				ret = md.digest();
			} catch (NoSuchAlgorithmException e) {
				e.printStackTrace();
			}
			return ret;

		}

		/**
		 * AES算法
		 *
		 * @param str
		 *            待加密字符串
		 * @param key
		 *            密钥，使用该密钥对字符串进行简单的加密
		 * @return 该字符串的加密后的字符表示
		 */
		private String AES(String str, String key) {
			byte[] result = null;
			try {
				Cipher cipher = Cipher.getInstance("AES");
				// MD5 of the UTF-8 key text gives exactly 16 bytes, which is an AES-128 key; "AES"
				// without a mode uses the provider's default transformation.
				cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(MD5(key.getBytes("UTF-8")), "AES"));
				// The plaintext is encoded with the platform default charset, while the key uses
				// UTF-8.
				result = cipher.doFinal(str.getBytes());
			} catch (Exception e) {
				e.printStackTrace();
			}
			return TypeUtil.bytesToHexString(result);
		}

		/**
		 * Returns a new array holding all of a followed by all of b; neither input is changed.
		 */
		private byte[] mergeArrays(byte[] a, byte[] b) {
			byte[] c = new byte[a.length + b.length];
			System.arraycopy(a, 0, c, 0, a.length);
			System.arraycopy(b, 0, c, a.length, b.length);
			return c;
		}

		/**
		 * 使用随机因子生产Nonce
		 * @return
		 */
		private String createNonceUseRandom() {
			Random random = new SecureRandom();
			int nonce1 = random.nextInt();
			int nonce2 = random.nextInt();
			int nonce3 = random.nextInt();
			int nonce4 = random.nextInt();
			// An int whose top byte is below 0x10 would print with fewer than eight hex digits and
			// be space-padded by %8X. Adding 0x10000000 lifts that byte, so 0x0012ABCD becomes
			// 0x1012ABCD. Negative ints already have a top byte of 0x80 or more and stay
			// unchanged.
			nonce2 = (nonce2 >>> 24)  < 0x10 ? nonce2 + 0x10000000 : nonce2;
			nonce3 = (nonce3 >>> 24)  < 0x10 ? nonce3 + 0x10000000 : nonce3;
			nonce4 = (nonce4 >>> 24)  < 0x10 ? nonce4 + 0x10000000 : nonce4;
			nonce1 = (nonce1 >>> 24)  < 0x10 ? nonce1 + 0x10000000 : nonce1;
			// Four 8-digit upper-case hex groups give a 32-character nonce.
			return String.format("%1$8X%2$8X%3$8X%4$8X", nonce1, nonce2, nonce3, nonce4);
		}
	}
	
	public static String getVersionName(Context context) {
		return AndroidUtil.getVersionName(context);
	}
	
	public static int getApnType(Context context) {
		// Reads the currently active network, which may be null when there is none.
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		
		return getApnType(info);
	}
	
	/**
	 * 取Android网络类型
	 * @param info
	 * @return
	 */
	public static int getApnType(NetworkInfo info) {
		// Stays 0 for a null info, for network types other than 0 and 1, and for a mobile APN
		// naming neither cmnet nor cmwap.
		int result = 0;
        if (info != null) {
             switch(info.getType()) {
                  // Type 0 is ConnectivityManager.TYPE_MOBILE; the extra info holds the APN name,
                  // such as "cmwap", and is matched case-insensitively as a substring.
                  case 0:
                       String apn = info.getExtraInfo();
                       if((!TextUtils.isEmpty(apn)) && (apn.toLowerCase().contains("cmnet"))) {
                            result = ServerConfig.APN_CMNET;
                       } else if((apn!=null) && (apn.toLowerCase().contains("cmwap"))) {
                            result = ServerConfig.APN_CMWAP;
                       }
                       break;
                  // Type 1 is ConnectivityManager.TYPE_WIFI.
                  case 1:
                       result = ServerConfig.APN_WIFI;
                       break;
             }
        }
        return result;
   }
	
	/**
	 * 跟踪日志实体
	 */
	public static class TraceLogEntity {
		
		/**
		 * 构造跟踪日志的内容
		 */
		public String buildContent(Context context, HashMap<Long, Integer> someMarks, int userId) {
			StringBuffer buffer = new StringBuffer();
			buffer.append("<actions platform=\"01\"");
				buffer.append(" uid=\"").append(userId).append("\"");
				buffer.append(" client-version=\"").append(getVersionName(context)).append("\"");
			buffer.append(">");
			// Entries come out in HashMap iteration order, which is unspecified, so the action
			// order can differ between calls.
			for(Map.Entry<Long, Integer> entry : someMarks.entrySet()) {
				// A key with fewer than four characters, such as 12, makes substring throw
				// StringIndexOutOfBoundsException; a negative key like -1234 yields fid "-123".
				String tid = String.valueOf(entry.getKey());
				// fid即tid的前四位
				String fid = tid.substring(0, 4);
								
				buffer.append("<action fid=\"").append(fid).append("\"");
					buffer.append(" tid=\"").append(tid).append("\"");
					buffer.append(" value=\"").append(entry.getValue()).append("\"");
					buffer.append(" type=\"1\"");
					// Each action gets its own timestamp taken while the loop runs, in
					// yyyyMMddHHmmss form.
					SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
					String time = dateFormat.format(new Date());
					buffer.append(" time=\"").append(time).append("\">");
					buffer.append("</action>");
			}
			buffer.append("</actions>");
			return buffer.toString();
		}

	}
	/**
	 * 获取用户手机的相关信息<br>
	 * @return 如：imsi:xxx;apn:3;imei:xxx;sdk:8;Phone Model:xxx
	 */
	public static String getStatistics(Context context) {
		// Produces semicolon-separated key:value pairs; apn is the numeric code from getApnType,
		// so 0 means unknown.
		final StringBuffer buffer = new StringBuffer();
		buffer.append("imsi:").append(AndroidUtil.getImsi(context)).append(';');
		buffer.append("apn:").append(getApnType(context)).append(';');
		buffer.append("imei:").append(AndroidUtil.getDeviceId(context)).append(';');
		buffer.append("sdk:").append(Build.VERSION.SDK_INT).append(';');
		buffer.append("Phone Model:").append(Build.MODEL);
		return buffer.toString();
	}
	/**
	 * 错误日志实体
	 */
	public static class ErrorLogEntity {
		
		/**
		 * 发送到服务器
		 */
		public void sendToServer(Context context, String memo, int userId, String urlString) {
			// A null URL makes the call do nothing: no text is built and no request is sent.
			if (null != urlString) {
				//#region StringBuffer
				StringBuffer buffer = new StringBuffer();
				buffer.append("<errors platform=\"02\"");
					buffer.append(" uid=\"").append(userId).append("\"");
					buffer.append(" client-version=\"").append(getVersionName(context)).append("\"");
				buffer.append(">");
				    buffer.append("<error fid=\"200000000\"");
					buffer.append(" tid=\"0\"");
					buffer.append(" value=\"1\"");
					// The memo is HTML-escaped so quotes cannot break the attribute; a null memo
					// is appended by StringBuffer as the text "null".
					buffer.append(" memo=\"").append(memo == null ? memo : TextUtils.htmlEncode(memo)).append("\"");
					// Unlike the trace log, the time here is raw epoch milliseconds.
					buffer.append(" time=\"").append(String.valueOf(System.currentTimeMillis())).append("\">"); 
					buffer.append("</error>");
			    buffer.append("</errors>");  
				//#endregion
				HttpRequest httpRequest = new HttpRequest(urlString, HttpRequest.POST);
				// The body is encoded with the platform default charset.
				httpRequest.setBody(buffer.toString().getBytes());
				httpRequest.addHeader("Credence", "02.16");
				try {
					HttpClient httpClient = new HttpClient();
					httpClient.setDefaultAcceptCharset("UTF-8");
					// Blocks the calling thread until the response arrives; an IOException is only
					// printed, so the caller never learns that sending failed.
					int responseCode = httpClient.send(httpRequest).getResponseCode();
					LogF.d(TAG, "ErrorLogEntity.sendToServer.responseCode = " + responseCode);

				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

	}
}
