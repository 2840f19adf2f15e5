/*
 * Holds process-wide configuration: the application context, the current user id and a test flag.
 * It turns directory names into per-user folders on external storage or in the app's private files
 * folder. It also offers two SharedPreferences wrappers: Client uses one shared file, and User
 * uses a file named after the current user id. init must run before anything that touches
 * sContext, and it restores the saved user id through setUserId. That id, kept in sUserId, decides
 * which folders and which User preferences file every later call uses, and most per-user calls
 * refuse to work while it is not positive.
 */
package cn.com.prinofen.store;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import cn.com.prinofen.LogF;
import cn.com.prinofen.config.NavConfig;
import cn.com.prinofen.util.AndroidUtil;
import cn.com.prinofen.util.FileUtil;
import cn.com.prinofen.util.ImageUtil;

import java.io.File;

/**
 * 
 * 该类用于存储配置信息
 * 
 */
public class Config {
    private static final String TAG = "Config";
    /**
     * Preferences open mode chosen once in the static block below and shared by the Client and
     * User preference files.
     */
    private static final int MODE;
    /**
     * Set only by init, and holds the application context; the broadcasts, private folders and
     * preference lookups all go through it.
     */
    private static Context sContext = null;
    private static boolean sIsTest = false;
    /**
     * A positive value means a user is selected; zero (the start value) or below means none, and
     * the per-user paths then throw while User preferences do nothing.
     */
    private static int sUserId;

    public static boolean isTest() {
        return sIsTest;
    }

    /**
     * The sticky broadcast goes out only when the id actually changes, so repeating the same id is
     * silent; being sticky, it stays available to receivers that register later. sContext must
     * already be set, which init arranges before it calls this.
     */
    public static void setUserId(int userId) {
        if (sUserId != userId) {
            sUserId = userId;
            sContext.sendStickyBroadcast(new Intent("cn.com.prinofen.store.PrinofenProvider.ACTION_SET_USER_ID").putExtra(
                    "cn.com.prinofen.store.PrinofenProvider.EXTRA_USER_ID", sUserId));
        }
    }

    public static int getUserId() {
        return sUserId;
    }

    public static File getPublicDir(String dirName) {
        File ret = null;
        // Asking for the root name itself returns the public root folder with no user part, and
        // needs no user id.
        if (DIR_PUBLLIC_ROOT.equals(dirName)) {
            ret = Environment.getExternalStoragePublicDirectory(DIR_PUBLLIC_ROOT);
        } else {
            // Lookups for the log folder are left out of this debug output.
            if (!DIR_LOG.equals(dirName)) {
                Log.d(TAG, "getPublicDir.sUserId = " + sUserId + ", type = " + dirName);
            }
            if (sUserId > 0) {
                if ((DIR_CRASH.equals(dirName)) || (DIR_LOG.equals(dirName))) {
                    // DIR_CRASH and DIR_LOG start with a separator, so with sUserId 123 this gives
                    // <public>/Prinofen/Prinofen/123/Crash.
                    ret = new File(Environment.getExternalStoragePublicDirectory(DIR_PUBLLIC_ROOT), sUserId + dirName);
                } else {
                    // Template names already contain DIR_PUBLLIC_ROOT, so they resolve against the
                    // storage root rather than the public root, which would double it.
                    // DIR_PORTRAIT with 123 becomes <storage>/Prinofen/Prinofen/123/Portrait.
                    if ((!TextUtils.isEmpty(dirName)) && (dirName.contains(FORMAT_USRE_ID))) {
                        ret = new File(Environment.getExternalStorageDirectory(), String.format(dirName, sUserId));
                    } else {
                        // Plain names go under a per-user folder, e.g. "Temp" becomes
                        // <public>/Prinofen/Prinofen/123/Temp.
                        ret = new File(Environment.getExternalStoragePublicDirectory(DIR_PUBLLIC_ROOT), sUserId + File.separator
                                + dirName);
                    }
                }
            } else {
                // With no user, Crash and Log go straight under the root as Prinofen/Prinofen/Crash,
                // shared by all accounts.
                if ((DIR_CRASH.equals(dirName)) || (DIR_LOG.equals(dirName))) {
                    ret = new File(Environment.getExternalStoragePublicDirectory(DIR_PUBLLIC_ROOT), dirName);
                } else {
                    // Apart from Crash and Log, every public folder needs a positive user id, so
                    // callers must select a user first or catch this error.
                    throw new IllegalAccessError("Config.getPublicDir.userId = " + sUserId + ", type = " + dirName);
                }
            }
        }

        return ret;
    }

    public static File getPrivateDir(String dirName) {
        return getPrivateDir(dirName, false);
    }

    /**
     * When isGlobal is set, the name is taken as is under the files folder and the user id is
     * neither checked nor added.
     */
    public static File getPrivateDir(String dirName, boolean isGlobal) {
        LogF.d(TAG, "getPrivateDir.sUserId = " + sUserId + ", type = " + dirName);
        if (isGlobal) {
            return new File(sContext.getFilesDir(), dirName);
        }

        if (sUserId <= 0) {
            throw new IllegalAccessError("Config.getPrivateDir.userId = " + sUserId + ", type = " + dirName);
        }

        // A template such as DIR_HOME ("%1$s/Home") with user 123 becomes <files>/123/Home.
        if ((!TextUtils.isEmpty(dirName)) && (dirName.contains(FORMAT_USRE_ID))) {
            return new File(sContext.getFilesDir(), String.format(dirName, sUserId));
        } else if (dirName == null) {
            // A null name gives the user's own folder, <files>/123.
            return new File(sContext.getFilesDir(), String.valueOf(sUserId));
        }

        // A plain name such as "Cache" becomes <files>/123/Cache; an empty name also ends here
        // and, because File drops the trailing separator, resolves to <files>/123.
        return new File(sContext.getFilesDir(), sUserId + File.separator + dirName);
    }

    /**
     * Relative to the public storage root in getPublicDir; the templates below embed it so they
     * resolve against the storage root instead.
     */
    public static String               DIR_PUBLLIC_ROOT              = "Prinofen/Prinofen"; // 外存上的根目录
    /**
     * Positional format placeholder that String.format replaces with the user id; the templates
     * below embed it, so it is declared ahead of them.
     */
    private static String              FORMAT_USRE_ID                = "%1$s";
    /**
     * The leading separator lets getPublicDir glue it straight onto the user id, giving
     * "123/Crash".
     */
    public static String               DIR_CRASH                     = File.separator + "Crash";
    public static String               DIR_LOG                       = File.separator + "Log";
    /**
     * Carries no public root, so getPrivateDir makes it <files>/123/Home, while getPublicDir would
     * place it as 123/Home straight under the storage root.
     */
    public static String               DIR_HOME                      = FORMAT_USRE_ID + File.separator + "Home";
    /**
     * Through getPublicDir with user 123 this becomes <storage>/Prinofen/Prinofen/123/Portrait;
     * the next templates follow the same pattern with their own last folders.
     */
    public static String               DIR_PORTRAIT                  = DIR_PUBLLIC_ROOT + File.separator + FORMAT_USRE_ID + File.separator + "Portrait";
    public static String               DIR_AMS                       = DIR_PUBLLIC_ROOT + File.separator + FORMAT_USRE_ID + File.separator + "Ams";
    public static String               DIR_OPEN_API                  = DIR_PUBLLIC_ROOT + File.separator + FORMAT_USRE_ID + File.separator + "OpenApi";
    public static String               DIR_RECOMMEND_CONTACT         = DIR_PUBLLIC_ROOT + File.separator + FORMAT_USRE_ID + File.separator + "Recommend";
    /**
     * Message templates add two levels, e.g. <storage>/Prinofen/Prinofen/123/Message/Image.
     */
    public static String               DIR_MESSAGE_IMAGE             = DIR_PUBLLIC_ROOT + File.separator + FORMAT_USRE_ID + File.separator + "Message"+
                                                                        File.separator+"Image";
    public static String               DIR_MESSAGE_AUDIO             = DIR_PUBLLIC_ROOT + File.separator + FORMAT_USRE_ID + File.separator + "Message"+
                                                                        File.separator+"Audio";
    public static String               DIR_MESSAGE_OPENAPI             = DIR_PUBLLIC_ROOT + File.separator + FORMAT_USRE_ID + File.separator + "Message"+
                                                                        File.separator+"Openapi";
    public static String               FILE_NAME_EXTENSION_PORTRAIT  = ".png";
    public static String               FILE_NAME_OLD_PORTRAIT        = "_old";
    public static String               FILE_NAME_EXTENSION_LOG       = ".log";
    public static String               FILE_NAME_EXTENSION_MESSAGE_IMAGE       = ".jpg";
    public static String               FILE_NAME_EXTENSION_MESSAGE_APPMSG     = ".appMsg";
    public static String               FILE_NAME_EXTENSION_PNG    = ".png";
    public static String               FILE_NAME_IMAGE_BIG            = "_big";
    private static String sMetaDataIsTest = "is_test";
    static {
        // From API 9 the preference files open in multi-process mode, so a file changed by another
        // process is read again on access; older releases use private mode.
        MODE = Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD ? Context.MODE_MULTI_PROCESS : Context.MODE_PRIVATE;
    }

    public static boolean getIsReleaseValue(Context context, String metaKey) {
        boolean ret = false;

        return ret;
    }

    public static class Format {
        /**
         * Date-time patterns written with the SimpleDateFormat letters. LOG_FILE_NAME_DATE_FORMAT
         * stops at the hour, so names built from it change once per hour, while the crash pattern
         * goes down to milliseconds.
         */
        public static final String LOG_MSG_DATE_FORMAT = "MM-dd HH:mm:ss.SSS";
        public static final String LOG_FILE_NAME_DATE_FORMAT = "yyyyMMdd-HH";
        public static final String CRASH_FILE_NAME_DATE_FORMAT = "yyyyMMdd-HHmmss-SSS";
        public static final String YEAR_MOUTH_DAY_HOUR_MINUTE_SECOND = "yyyy-MM-dd HH:mm:ss";
        public static final String YEAR_MOUTH_DAY_HOUR_MINUTE_SECOND_MILLISECOND = "yyyy-MM-dd HH:mm:ss.SSS";
        public static final String REGISTER_DATE_FORMAT = "yyyy/MM/dd";
        public static final String TRACE_LOG_FORMAT = "yyyyMMddHHmmss";
    }

    public static void init(Context context) {
        
        LogF.d(TAG, "init Config,context = "+context);
        // Keeping the application context rather than the one passed in means this static field
        // does not hold on to an Activity.
        sContext = context.getApplicationContext();
        sIsTest = getIsReleaseValue(context, sMetaDataIsTest);
        // 在外部存储器上新建根目录，隐藏媒体库中的该文件夹
        if (AndroidUtil.isSdcardReady()) {
            // Done only when external storage is ready, because the file is created under the
            // public root.
            FileUtil.createNewFileAndParentDir(new File(Environment.getExternalStoragePublicDirectory(DIR_PUBLLIC_ROOT), ".nomedia"));
        }
        
        // With no saved id the default -1 differs from the start value 0, so a first start still
        // sets -1 and sends the broadcast.
        setUserId(Client.getInt(Client.CURRENT_USER_ID, -1));
    }

    // ------------------------------------------------------- Public Class

    /**
     * 存储在客户端文件夹下的配置文件 这些配置文件与用户账号无关
     */
    public final static class Client {

        /**
         * Name of the single preferences file shared by all accounts.
         */
        private static final String CONFIG_FILE_NAME = "prinofen";

        public static final String CURRENT_USER_ID   = "CURRENT_USER_ID";

        public static final String IS_SHORTCUT_ADDED = "IS_SHORTCUT_ADDED";

        public static final String LAST_VERSION_NAME = "LAST_VERSION_NAME";

        /**
         * 客户端升级相关的属性：是否可以升级属性、最高版本的版本号、升级地址、升级信息
         */
        public static final String UPDATE_VERSION_COMPATIBLE     = "UPDATE_VERSION_COMPATIBLE";
        
    
        public static final String UPDATE_VERSION_HIGHEST     = "UPDATE_VERSION_HIGHEST";
        
        
        public static final String UPDATE_VERSION_INSTALL_URL = "UPDATE_VERSION_INSTALL_URL";
 
        public static final String UPDATE_VERSION_DESC = "UPDATE_VERSION_DESC";
        
        /**
         * 方法说明：是否可以从缓存登录
         */
        public static boolean isCanLoginForCache() {
            // Both values come from the User file, so with no user selected they fall back to -1
            // and null and the answer is false.
            int userId = User.getInt(User.USER_ID, -1);
            String pwd = User.getString(User.USER_ENCRYPTED_PASSWORD, null);
            return userId > 0 && !TextUtils.isEmpty(pwd);
        }

        /**
         * 方法说明：清除当前登录用户相关的缓存数据
         */
        public static void clearCurrentUserConfig(String mobileNo) {
            LogF.d(TAG, "User.clearUserConfig");
            // The navigation data is cleared only when a user is selected; the removals below go
            // to the User file and do nothing when there is none.
            if (sUserId > 0) {
                NavConfig.clearCurrentUserNavConfig(sContext, mobileNo);
            }
            // Only these four keys are dropped; USER_ID and the rest stay, and so does sUserId.
            User.remove(User.USER_ENCRYPTED_PASSWORD);
            User.remove(User.USER_ENCRYPTED_LOGIN_TYPE);
            User.remove(User.IS_SHOWED_NEW_GUIDE);
            User.remove(User.IS_REFRESH_RECOMMEND_CONTACT);
        }

        private static SharedPreferences getPreferences() {
            // Opened on every call and not cached, so each call reads the file through the current
            // context and MODE.
            return sContext.getApplicationContext().getSharedPreferences(CONFIG_FILE_NAME, MODE);
        }

        public static boolean putBoolean(String key, boolean value) {
            // commit writes at once and blocks the caller; the boolean tells whether the write
            // succeeded.
            return getPreferences().edit().putBoolean(key, value).commit();
        }

        public static boolean getBoolean(String key, boolean def) {
            return getPreferences().getBoolean(key, def);
        }

        public static boolean putInt(String key, int value) {
            return getPreferences().edit().putInt(key, value).commit();
        }

        public static int getInt(String key, int def) {
            return getPreferences().getInt(key, def);
        }

        public static boolean putString(String key, String value) {
            return getPreferences().edit().putString(key, value).commit();
        }

        public static String getString(String key, String def) {
            return getPreferences().getString(key, def);
        }

        public static boolean putLong(String key, long value) {
            return getPreferences().edit().putLong(key, value).commit();
        }

        public static long getLong(String key, long def) {
            return getPreferences().getLong(key, def);
        }

        public static boolean putFloat(String key, float value) {
            return getPreferences().edit().putFloat(key, value).commit();
        }

        public static float getFloat(String key, float def) {
            return getPreferences().getFloat(key, def);
        }

        public static boolean remove(String key) {
            // Removes a single key from the shared file; clear below drops every key, which
            // includes the saved current user id.
            return getPreferences().edit().remove(key).commit();
        }

        public static boolean clear() {
            return getPreferences().edit().clear().commit();
        }
    }

    /**
     * 存储在用户文件夹下的配置文件 这些配置文件与用户账号一一对应
     */
    public final static class User {
        /**
         * Each account gets its own file named by its id, e.g. "123", so switching sUserId
         * switches files without moving any data.
         */
        private static SharedPreferences getPreferences() {
            if (sUserId > 0) {
                return sContext.getApplicationContext().getSharedPreferences(String.valueOf(sUserId), MODE);
            }
            // With no user selected there is no file; every wrapper below then returns false for
            // writes and the given default for reads.
            return null;
        }

        public static boolean putBoolean(String key, boolean value) {
            SharedPreferences preferences = getPreferences();
            // A false result means either that no user is selected or that commit failed; the
            // caller cannot tell which.
            return preferences == null ? false : preferences.edit().putBoolean(key, value).commit();
        }

        public static boolean getBoolean(String key, boolean def) {
            SharedPreferences preferences = getPreferences();
            // Reads never throw for a missing user; they just return def.
            return preferences != null ? preferences.getBoolean(key, def) : def;
        }

        public static boolean putInt(String key, int value) {
            SharedPreferences preferences = getPreferences();
            return preferences == null ? false : preferences.edit().putInt(key, value).commit();
        }

        public static int getInt(String key, int def) {
            SharedPreferences preferences = getPreferences();
            return preferences != null ? preferences.getInt(key, def) : def;
        }

        public static boolean putString(String key, String value) {
            SharedPreferences preferences = getPreferences();
            return preferences == null ? false : preferences.edit().putString(key, value).commit();
        }

        public static String getString(String key, String def) {
            SharedPreferences preferences = getPreferences();
            return preferences != null ? preferences.getString(key, def) : def;
        }

        public static boolean putLong(String key, long value) {
            SharedPreferences preferences = getPreferences();
            return preferences == null ? false : preferences.edit().putLong(key, value).commit();
        }

        public static long getLong(String key, long def) {
            SharedPreferences preferences = getPreferences();
            return preferences != null ? preferences.getLong(key, def) : def;
        }

        public static boolean putFloat(String key, float value) {
            SharedPreferences preferences = getPreferences();
            return preferences == null ? false : preferences.edit().putFloat(key, value).commit();
        }

        public static float getFloat(String key, float def) {
            SharedPreferences preferences = getPreferences();
            return preferences != null ? preferences.getFloat(key, def) : def;
        }

        public static boolean remove(String key) {
            SharedPreferences preferences = getPreferences();
            // Like the writes, removal needs a selected user and returns false otherwise.
            return preferences == null ? false : preferences.edit().remove(key).commit();
        }

        public static boolean clear() {
            SharedPreferences preferences = getPreferences();
            // Clears only the current user's file; other accounts' files are left as they are.
            return preferences == null ? false : preferences.edit().clear().commit();
        }

        /**
         * The stored key is the string value, not the constant's name, so changing that value
         * would make earlier saved names unreadable.
         */
        public static final String USER_LOGIN_NAME = "USER_LONIN_NAME";
        /** 当前登录用户的 ID */
        public static final String USER_ID = "USER_ID";

        /** 保存用户最后一次登陆成功时所使用的密码的加密字符串,可用于从缓存登录 */
        public static final String USER_ENCRYPTED_PASSWORD = "USER_ENCRYPTED_PASSWORD";

        /** 保存用户最后一次登陆成功时所使用的登陆类型的加密字符串,可用于从缓存登录 */
        public static final String USER_ENCRYPTED_LOGIN_TYPE = "USER_ENCRYPTED_LOGIN_TYPE";

        /** 是否显示新手引导 */
        public static final String IS_SHOWED_NEW_GUIDE = "IS_SHOWED_NEW_GUIDE";

        /** 推荐联系人是否需要刷新 */
        public static final String IS_REFRESH_RECOMMEND_CONTACT = "IS_REFRESH_RECOMMEND_CONTACT";
        
        /**
         * ROOT 进程版本
         */
        public static final String ROOT_APP_VERSION="ROOT_APP_VERSION";
        
        /**
         * Both this and the next key are read and written in the current user's file like the
         * others here.
         */
        public static final String IS_RECEIVE_BESIDE_BROADCAST ="IS_RECEIVE_BESIDE_BROADCAST";;

        public static final String IS_RECEIVE_BESIDE_COMMENT = "IS_RECEIVE_BESIDE_COMMENT";
        
        /**
         * 加好友页面是否显示过引导 
         */
        public static final String IS_SHOWED_INTERNAL_GUIDE_VIEW_CONTACT = "IS_SHOWED_INTERNAL_GUIDE_VIEW_CONTACT";

        /**
         * 消息页面是否显示过引导 
         */
        public static final String IS_SHOWED_INTERNAL_GUIDE_VIEW_CONVER = "IS_SHOWED_INTERNAL_GUIDE_VIEW_CONVER";

        /**
         * 是否显示过峰窝模式相关的引导
         */
        public static final String IS_SHOWED_INTERNAL_GUIDE_VIEW_SMSMODE     = "IS_SHOWED_INTERNAL_GUIDE_VIEW_SMSMODE";
        /** Ams 版本 */
        public static final String AMS_VERSION ="AMS_VERSION";

        /** SMSBIBLE 升级版本 */
        public static final String SMSBIBLE_UPDATE_VERSION = "SMSBIBLE_UPDATE_VERSION";

        /** 短信密码的加密字符串 */
        public static final String USER_ENCRYPTED_SMS_PASSWORD = "USER_ENCRYPTED_SMS_PASSWORD";

        /** 当前所在群组的 ID */
        public static final String CURRENT_GROUP_ID = "CURRENT_GROUP_ID";
        
        /** 签约应用详情地址 */
        public static final String GET_APP_INFO = "GET_APP_INFO";
        
        /** 签约应用列表地址 */
        public static final String GET_APP_LIST = "GET_APP_LIST";
        
        /** 签约应用版本信息 */
        public static final String GET_APP_LIST_VERSION = "GET_APP_LIST_VERSION";

        /** openapi新加的更多接口 */
        public static final String OPENAPI_APP_MORE = "OPENAPI_APP_MORE";
        
        /** 应用 */
        public static final String BROWSER_HOME = "BROWSER_HOME";

        /** 签约应用 */
        public static final String VERIFY_APP = "VERIFY_APP";
        
        /** 常用地址 */
        public static final String LOCAL_POSITION = "LOCAL_POSITION";
        
        /** 是否接收云通讯震动 */
        public static final String IS_VIBRATOR_NOTIFY = "IS_VIBRATOR_NOTIFY";

        /** 是否接收云通讯铃声   */
        public static final String IS_VOICE_NOTIFY = "IS_VOICE_NOTIFY";
        
        /** 是否屏蔽群组消息*/
        public static final String IS_SHIELD_GROUP_MSG = "IS_SHIELD_GROUP_MSG";
        /** 表情图片的版本 */
        public static final String DYNAMIC_EMOTION_VERSION = "DYNAMIC_EMOTION_VERSION";
        
        /** 表情图片各版本存放路径   */
        public static final String DYNAMIC_EMOTION_PATH = "DYNAMIC_EMOTION_PATH";

        /** 上次登录是否上线 */
        public static final String IS_ONLINE_WITH_COMPUTER = "IS_ONLINE_WITH_COMPUTER";

        /** 问候语 */
        public static final String  GREETING_VERSION="GREETING_VERSION";     
       
        /** 是否提示过客户端升级 */       
        public static final String IS_NOT_PROMPT_UPDATEINFO = "IS_NOT_PROMPT_UPDATEINFO";
        /**
         * 方法说明：获取当前用户的头像文件
         */
        public static File getPortrait() {
            // Throws IllegalAccessError when no user is selected; with user 123 this gives
            // <storage>/Prinofen/Prinofen/123/Portrait/123.png.
            File portraitDir = getPublicDir(Config.DIR_PORTRAIT);
            return new File(portraitDir, String.valueOf(sUserId) + FILE_NAME_EXTENSION_PORTRAIT);
        }
        public static void setPortrait(Bitmap bitmap){
        	  // Builds the same path as getPortrait, so a portrait written here is the one
        	  // getPortrait returns.
        	  File portraitDir = getPublicDir(Config.DIR_PORTRAIT);
           File portrait = new File(portraitDir, String.valueOf(sUserId) + FILE_NAME_EXTENSION_PORTRAIT);
           // Always stored as PNG, matching the .png extension in the file name.
           ImageUtil.writeBitmapToFile(bitmap, Bitmap.CompressFormat.PNG, portrait);
        }
    }
}
