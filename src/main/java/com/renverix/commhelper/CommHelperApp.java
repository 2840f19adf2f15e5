/*
 * Sets up the app's shared process-wide services once, when the application starts. onCreate
 * initializes the speech, theme and messaging modules and makes sure the photo directory exists.
 * It then starts two background services, configures the shared ImageLoader, and registers content
 * observers and one broadcast receiver on the application context. Static fields such as
 * appContext and instance are assigned there and read by the static helpers, so unzipDatabases
 * must not run before onCreate has set appContext. The copy helpers move bundled raw resources
 * into the database directory only when the target file is absent, so existing databases are left
 * as they are.
 */
package com.renverix.commhelper;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;

import cn.com.prinofen.store.PrinofenContract;
import cn.quaveza.android.mms.MmsModule;
import cn.quaveza.android.mms.address.AddressParser;
import cn.quaveza.android.mms.data.DataModule;
import cn.quaveza.android.mms.service.ServiceModule;
import cn.quaveza.mms.PhotoPaths;

import com.baidu.frontia.FrontiaApplication;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.renverix.commhelper.util.sms.SmsUtil;
import com.renverix.commhelper.bean.theme.ThemeManager;
import com.renverix.commhelper.components.AutoAnserSmsService;
import com.renverix.commhelper.components.ThreeRunService;
import com.renverix.commhelper.components.PrinofenContentObserver;
import com.renverix.commhelper.corpaddress.db.CorpaddressDatabase;
import com.renverix.commhelper.util.CrashHandler;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.prinofen.PrinofenSDKReceiver;
import com.renverix.commhelper.util.prinofen.FtSmsContentObserver;
import com.renverix.commhelper.util.image.ContactImageLoader;
import com.renverix.commhelper.view.activity.sms.SmsChatActivity;
import com.iflytek.cloud.SpeechUtility;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class CommHelperApp extends FrontiaApplication {
	public static boolean initialized = false;
	public static Context appContext;
	public static int appMode;
	
	/**
	 * Parsed from at most the first three characters of the release string, for example "4.4.2"
	 * becomes "4.4" and parses to 4.4, while "10" stays "10" and parses to 10.0.
	 */
	public static Float androidVersion;
	static {
		// 版本号可能不足三位（如 "10"），截取长度不能超过字符串长度
		CommHelperApp.androidVersion = Float.parseFloat(Build.VERSION.RELEASE.substring(0,
				Math.min(3, Build.VERSION.RELEASE.length())));
	}
	/**
	 * Assigned in onCreate, so getInstance returns null until the application has been created.
	 */
	private static CommHelperApp instance = null;
	
	private Long selectedId;
	/**
	 * Holds ids passed to addId in call order; duplicates are kept.
	 */
	private ArrayList<Integer> idList = new ArrayList<Integer>();

	private FtSmsContentObserver smsObserver = null;
	/**
	 * The no-argument Handler binds to the looper of the thread constructing the application, so
	 * this observer's onChange runs on that thread.
	 */
	private ContentObserver contactObserver = new ContactChangeObserver(this, new Handler());
	
	private TelephonyManager telephonyManager = null;
	
	private PrinofenSDKReceiver prinofenReceiver;
	private ContentObserver contactGroupObserver;

	public void onCreate() {
		//讯飞语音识别初始化
		SpeechUtility.createUtility(this, "appid=" + getString(R.string.app_id));
		super.onCreate();
		getInstance();
		instance = this;
		
		// Must be set before any static helper here that reads appContext, such as unzipDatabases.
		appContext = getApplicationContext();
		// 初始化theme工具
		ThemeManager.init(this);
		// 初始化
		MmsModule.init(this);
		AddressParser.init(this);
		DataModule.init(this);
		ServiceModule.init(this);
		// The result of mkdirs is ignored, so a failure to create the directory is not reported
		// here.
		File photoDir = new File(PhotoPaths.getPhotoDir(this));
		if (!photoDir.exists()) {
			photoDir.mkdirs();
		}
		//启动三网切换服务
		startService(new Intent(this, ThreeRunService.class));
		//启动短信自动回复服务
		startService(new Intent(this, AutoAnserSmsService.class));
		//注册短信接收广播：新短信通知栏提醒与弹出阅读
		SmsUtil.addAmsListener(this);
		
		//初始化加载头像工具
		Context context = getApplicationContext(); 
 	    // Keeps one size per image in memory, names disk cache files by an MD5 hash, and serves
 	    // the most recently queued request first (LIFO). Loading goes through ContactImageLoader,
 	    // and destroy in onTerminate releases this loader.
 	    ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context) 
 	            .denyCacheImageMultipleSizesInMemory().diskCacheFileNameGenerator(new Md5FileNameGenerator()) 
 	            .tasksProcessingOrder(QueueProcessingType.LIFO) 
 	             .writeDebugLogs() 
 	             .imageDownloader(new ContactImageLoader(context)) // 添加自定义加载类
 	             .build(); 
 	    ImageLoader.getInstance().init(config) ; 
 	   
		// 注册飞信短信接收广播
 	    smsObserver = new FtSmsContentObserver(this);
 	    if (smsObserver != null) {
			// With notifyForDescendants false, only changes reported on exactly this URI reach the
			// observer, not changes on its child URIs.
			getContentResolver().registerContentObserver(
					PrinofenContract.RECENT_CONVERSATION_URI, false,
					smsObserver);
 	    }
 	    
 	    //注册飞信服务
 	    IntentFilter filter = new IntentFilter(
 				"prinofen_sdk_action");
 	    filter.addAction("cn.com.prinofen.logic.AccountLogic.ACTION_LOGIN_FOR_CACHE");
 	    filter.addAction("cn.com.prinofen.logic.AccountLogic.ACTION_CANCEL_LOGIN");
 	    filter.addAction("cn.com.prinofen.logic.AccountLogic.ACTION_EXIT");
 	    filter.addAction("cn.com.prinofen.logic.AccountLogic.ACTION_REGISTRATION");
 	    filter.addAction("cn.com.prinofen.ACTION_KEEP_ALIVE_RESPONSE");
 	   
 	    //监听网络状态
 	    filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
 	    filter.addAction(Intent.ACTION_SCREEN_OFF);
 	    filter.addAction(Intent.ACTION_SCREEN_ON);
 		prinofenReceiver = new PrinofenSDKReceiver();
 		registerReceiver(prinofenReceiver, filter);
		contactGroupObserver = new PrinofenContentObserver(this);
		if (contactGroupObserver != null) {
			getContentResolver().registerContentObserver(
					PrinofenContract.CONTACT_GROUP_RELATION_URI, false,
					contactGroupObserver);
		}
		CrashHandler crashHandler = CrashHandler.getInstance();  
		// 注册crashHandler  
		crashHandler.init(getApplicationContext());
		// Each reported RawContacts change makes ContactChangeObserver reload the contact cache.
		getContentResolver().registerContentObserver(ContactsContract.RawContacts.CONTENT_URI, false, contactObserver);
	}
	
	 /**
	  * Android calls onTerminate only in emulated process environments, not on production devices,
	  * so cleanup here cannot be relied on.
	  */
	 public void onTerminate(){
		  super.onTerminate();
		  CorpaddressDatabase.closeInstance();
		  ImageLoader.getInstance().destroy();
	 }
	 
	//解压 raw 下的数据库压缩包
	public static void unzipDatabases() {
		ZipEntry zipentry = null;
		ZipInputStream zipinputstream = null;
		
		try {
			zipinputstream = new ZipInputStream(appContext.getResources().openRawResource(R.raw.zip_tmobile_incoming));
			while (true) {
				zipentry = zipinputstream.getNextEntry();
				if (zipentry == null) {
					break;
				}
				// For an entry named "a.db", this is the parent of getDatabasePath("a.db"), so the
				// file lands directly in the database directory.
				File fileOut = appContext.getDatabasePath(zipentry.getName()).getParentFile();
				if (!fileOut.exists()) {
					fileOut.mkdirs();
				}
				File file = new File(fileOut.getPath() + "/" + zipentry.getName());
				// Skipping existing files keeps a database that is already extracted, and possibly
				// changed, from being overwritten.
				if (file.exists()) {
					continue;
				}
				if (zipentry.isDirectory()) {
					if (!file.exists()) {
						file.mkdirs();
					}
					continue;
				}
				byte[] buffer = new byte[2048];
				int count = 0;
				BufferedOutputStream bos = new BufferedOutputStream(
					new FileOutputStream(file), 2048);
				// If a read or write throws, done stays false and the partial file is deleted, so
				// a later run retries this entry instead of skipping it as existing.
				boolean done = false;
				try {
					while ((count = zipinputstream.read(buffer, 0, 2048)) != -1) {
						bos.write(buffer, 0, count);
					}
					bos.flush();
					bos.close();
					done = true;
				} finally {
					if (!done) {
						file.delete();
						bos.close();
					}
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (zipinputstream != null) {
				try {
					zipinputstream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 负责拷贝 raw 下的数据库
	 * @param context
	 * @param file_name
	 * @param resid
	 *
	 */
	public static void copyRawDatabase(Context context,String file_name,int resid)
	{
		// The target is the database directory plus file_name. If the output cannot be opened, the
		// method returns without copying. If the copy fails partway, the partial file is deleted
		// so the next call tries again.
		String d = context.getDatabasePath(file_name).getParent(); 
		String DB_NAME = d + File.separatorChar + file_name; 
        File dir = new File(d);
        if (!dir.exists())
        {
        	dir.mkdir();
        }
		File checkFile = new File(DB_NAME);  
        if (!checkFile.exists()) {  
            FileOutputStream os = null; 
            try {  
                os  = new FileOutputStream(DB_NAME);  
            } catch (FileNotFoundException e1) {  
                e1.printStackTrace();  
                return;
            }  
            InputStream is = context.getResources().openRawResource(resid);  
            byte buffer[] = new byte[8192];  
            int count = 0;  
            try {  
            	 //将数据库从raw拷贝到系统目录下
                while ((count = is.read(buffer)) > 0) {  
                    os.write(buffer, 0, count);  
                    os.flush();  
                }  
                // Reached only when the whole copy finishes without an IOException.
                LogUtils.e(file_name+"创建成功", "创建数据库文件成功");  
            } catch (IOException e) {  
                e.printStackTrace();  
                checkFile.delete();
            }  
            try {  
                is.close();  
                os.close();  
            } catch (IOException e) {  
                e.printStackTrace();  
            }  
        }  
	}

	/**
	 * 负责拷贝 raw 下的 sndb3 数据库
	 * @param context
	 *
	 */
	public static void copySndb3Database(Context context)
	{
		// Follows the same steps as copyRawDatabase(context, "sndb3.db", R.raw.sndb3), differing
		// only in the log tag.
		String d = context.getDatabasePath("sndb3.db").getParent(); 
		String DB_NAME = d + File.separatorChar + "sndb3.db"; 
        File dir = new File(d);
        if (!dir.exists())
        {
        	dir.mkdir();
        }
		File checkFile = new File(DB_NAME);  
        if (!checkFile.exists()) {  
            FileOutputStream os = null; 
            try {  
                os  = new FileOutputStream(DB_NAME);  
            } catch (FileNotFoundException e1) {  
                e1.printStackTrace();  
                return;
            }  
            InputStream is = context.getResources().openRawResource(R.raw.sndb3);  
            byte buffer[] = new byte[8192];  
            int count = 0;  
            try {  
            	 //将数据库从raw拷贝到系统目录下
                while ((count = is.read(buffer)) > 0) {  
                    os.write(buffer, 0, count);  
                    os.flush();  
                }  
                LogUtils.e("sndb3", "创建数据库文件成功");  
            } catch (IOException e) {  
                e.printStackTrace();  
                checkFile.delete();
            }  
            try {  
                is.close();  
                os.close();  
            } catch (IOException e) {  
                e.printStackTrace();  
            }  
        }  
	}
	
	/**
	 * Looked up on the first call and cached in the field for later calls.
	 */
	public final TelephonyManager getTelephonyManager() {
		// singleton
		if (telephonyManager == null)
			telephonyManager = (TelephonyManager) getApplicationContext()
					.getSystemService(Context.TELEPHONY_SERVICE);
		return telephonyManager;
	}

	public static synchronized CommHelperApp getInstance() {
		return instance;
	}

	/** True where the SMS provider predates the error_code and seen columns (before Android 4.0). */
	public static boolean isLimitedSmsProvider() {
		return Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH;
	}

	

	public final void setSelectedId(final Long pSelectedId) {
		selectedId = pSelectedId;
	}
	
	public static Class<?> getChatActivityClass(){
		return SmsChatActivity.class;
	}
	
	/**
	 * appMode starts at 0, so this returns false until code sets it to 1.
	 */
	public static boolean isModeOne(){
		if(appMode == 1){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * Recreates the list if it was set to null, so adding never fails on a missing list.
	 */
	public final void addId(int pId){
		if(idList == null){
			idList = new ArrayList<Integer>();
		}
		idList.add(pId);
	}
	
}
