/*
 * Static helper built around the application context that initSetting captures. Most methods read
 * or write one private SharedPreferences file named PACKAGE_NAME, so initSetting must run before
 * them. initSetting records the network type and stores the screen's short side as width and its
 * long side as height. The class also escapes XML-style characters, sorts urls by extension, and
 * builds local file paths from url hash codes under FileManager folders. setVersion copies the
 * package versionName into AppConfigDP.V depending on the stored app type.
 */
package com.melvenia.control.util.client;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;

import com.melvenia.control.network.NetworkInfoDP;
import com.melvenia.control.network.NetworkUtil;
import com.melvenia.control.util.file.FileManager;

import java.io.File;
import java.util.List;

public class Setting {
	/**
	 * Holds the application context set by initSetting; every preference method and
	 * loadNetWorkStatu dereference it, so they need initSetting to have run first.
	 */
	private static Context mContext = null;
	// ==============
	public final static boolean isPrint = true;
	public static String 			PACKAGE_NAME  =	"com.melvenia.control"; 

	public static void initSetting(final Context context) {
		mContext = context.getApplicationContext();
		if(context != null) {
			try {
				//  检测网络
				NetworkInfoDP.setNetworkType(NetworkUtil.getNetworkType(context));	
				//测试手机的高和宽
				DisplayMetrics dm = new DisplayMetrics();
				dm =context.getApplicationContext().getResources().getDisplayMetrics();				
				int height = dm.heightPixels;
				int width = dm.widthPixels;

				//横屏情况下，width大于height，交换使width为短边
				if(height<width){
					// Swaps in one expression: old width is added before the assignment, so with
					// height 480 and width 800 this gives height = 800 + 480 - 480 = 800 and width
					// = 480.
					height = width + height - (width = height);  
				}
				//保存宽
				Setting.saveWidth(width);
				//保存高
				Setting.saveHeight(height);
				
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
	//判断某个服务是否已在运行
	public static boolean ServiceIsStart(Context context,String classname){
		boolean isStart = false;
		ActivityManager am = (ActivityManager)context.getSystemService(Context.ACTIVITY_SERVICE);
		// Only the first 30 services returned are scanned, so a match beyond them reads as not
		// running; classname is compared exactly with the fully qualified class name.
		List<ActivityManager.RunningServiceInfo> list = am.getRunningServices(30);
		for(int i=0;i<list.size();i++){
			if(classname.equals(list.get(i).service.getClassName())){
				isStart = true;
				break;
			}
		}
		return isStart;
	}

    /***
     * 初始化版本号
     * 
     * @param context
     *            上下文
     */
	
	public static  void setVersion(Context context){
		String version = getVersionName(context);
		// App type 1 is also the default when none was saved, so a fresh install uses the package
		// versionName, which is "" if the lookup failed.
		if(loadAppType()==1){
			AppConfigDP.V = version;	
		}else{
			AppConfigDP.V = "1.0.0";	
		}
		
		
	}
	//获取版本号
	
	  public static String getVersionName(Context context)
	  {
	    String versionName = "";
	    try
	    {
	      // Any lookup failure is swallowed below, so the method returns "" instead of throwing.
	      versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
	      if ((versionName == null) || (versionName.length() <= 0))
	      {
	        versionName = "";
	      }
	    }
	    catch (Exception e)
	    {
	    }
	    return versionName;
	  }
	
	  public static void setNetWorkType(Context context){
		  NetworkInfoDP.setNetworkType(NetworkUtil.getNetworkType(context));
	  }

   
//  保存是否通话后的信息
   public static void saveAfterCalling(Boolean b){
       SharedPreferences preferences = mContext.getSharedPreferences(Setting.PACKAGE_NAME,
               Context.MODE_PRIVATE);
       // commit writes synchronously; the Boolean is unboxed, so passing null throws.
       preferences.edit().putBoolean("aftercalling", b).commit();
   }
//   判断是否处于通话状态之后
   public static Boolean loadAfterCalling(){
       SharedPreferences preferences = mContext.getSharedPreferences(Setting.PACKAGE_NAME,
               Context.MODE_PRIVATE);
       boolean b;
       b = preferences.getBoolean("aftercalling", false);
       return b;
   }
   /******************** 
    *  转无意义字符编码
    *  ********************/
   public static String getDefaultSpecialString(String str){
       
       if(str==null || str.equals("")){
           return str;
       }
       str = str.replaceAll("&lt;", "<");
       str = str.replaceAll("&gt;", ">");
       str = str.replaceAll("&quot;", "\"");
       str = str.replaceAll("&apos;", "'");
       // &amp; is decoded last, so "&amp;lt;" becomes "&lt;" rather than "<".
       str = str.replaceAll("&amp;", "&");
       return str;
   }
   //   转义特殊字符
   public static String getSpecialString(String str){
       if(str==null||str.equals("")) {
           return str;
       }
       // Ampersands are escaped first so the & inside the entities added on the following lines is
       // not escaped a second time.
       str = str.replaceAll("&", "&amp;"); // 字符要从//&//变成&amp;
       str = str.replaceAll("<", "&lt;");  //替换
       str = str.replaceAll(">", "&gt;");
       str = str.replaceAll("\"", "&quot;");
       str = str.replaceAll("'", "&apos;");
       // Commas become full-width commas, which getDefaultSpecialString does not turn back, so a
       // round trip keeps the full-width form.
       str = str.replaceAll(",", "，");
      return str; 
   }
   /********************** 
    *  保存间隔时间
    **********************/
   public static void saveDistanceTime(Long time){
       SharedPreferences preferences = mContext.getSharedPreferences(Setting.PACKAGE_NAME,
               Context.MODE_PRIVATE);
       // The Long is unboxed for putLong, so it must not be null; loadDistanceTime returns 0 when
       // nothing was saved.
       preferences.edit().putLong("distance_time", time).commit();
   }
//   加载间隔时间
   public static Long loadDistanceTime(){
       SharedPreferences preferences = mContext.getSharedPreferences(Setting.PACKAGE_NAME,
               Context.MODE_PRIVATE);
       return preferences.getLong("distance_time", 0);
   }
   /***********************
    *   保存屏幕初始宽
    ***********************/
 public static void saveWidth(int width){
       SharedPreferences preferences = mContext.getSharedPreferences(Setting.PACKAGE_NAME,
               Context.MODE_PRIVATE);
       preferences.edit().putInt("width", width).commit();
   }
//   加载屏幕初始宽
  public static int loadWidth(){
      SharedPreferences preferences = mContext.getSharedPreferences(Setting.PACKAGE_NAME,
              Context.MODE_PRIVATE);
      return preferences.getInt("width", 480);//默认屏幕宽是480
  }
  /***********************
   *   保存应用类型
   ***********************/
public static void saveAppType(int loginType){
      SharedPreferences preferences = mContext.getSharedPreferences(Setting.PACKAGE_NAME,
              Context.MODE_PRIVATE);
      preferences.edit().putInt("appType", loginType).commit();
  }
  //   加载应用类型
 public static int loadAppType(){
     SharedPreferences preferences = mContext.getSharedPreferences(Setting.PACKAGE_NAME,
             Context.MODE_PRIVATE);
     // Defaults to 1 when never saved, which setVersion treats as the case that reports the real
     // versionName.
     return preferences.getInt("appType", 1);
 }

 /***********************
  *   保存屏幕初始高
  ***********************/
public static void saveHeight(int height){
      SharedPreferences preferences = mContext.getSharedPreferences(Setting.PACKAGE_NAME,
              Context.MODE_PRIVATE);
      preferences.edit().putInt("height", height).commit();
  }
//   加载屏幕初始高
 public static int loadHeight(){
     SharedPreferences preferences = mContext.getSharedPreferences(Setting.PACKAGE_NAME,
             Context.MODE_PRIVATE);
     // The default of 800 pairs with the default width of 480 when initSetting has not stored the
     // real size.
     return preferences.getInt("height", 800);
 }
 /***********************
  *   判断网络是否连接
  ***********************/
 public static  boolean loadNetWorkStatu(){
     // This queries NetworkUtil live each time rather than reading a stored flag.
     return NetworkUtil.getNetworkConnectionStatus(mContext);
    
 }  
 /*******************
  * 保存calling
  *******************/
public static void saveCalling(boolean calling){
  SharedPreferences preferences = mContext.getSharedPreferences(Setting.PACKAGE_NAME,
          Context.MODE_PRIVATE);
  preferences.edit().putBoolean("calling", calling).commit();
}
/*******************
 * 加载calling
 *******************/
 public static boolean loadCalling(){
     SharedPreferences preferences = mContext.getSharedPreferences(Setting.PACKAGE_NAME,
             Context.MODE_PRIVATE);
     return preferences.getBoolean("calling", false);
}
 public static String picture="0";
 public static String video="1";
 //url为空返回null，没有扩展名返回空串
 public static String getPictureCategory(String url) {
  try {
   String category = "";
   if (url == null || url.equals("")) {
    return null;
   }
   // Takes everything after the last dot anywhere in the url and keeps its case, so "h/p/a.JPG"
   // gives "JPG" and a url with no dot gives "".
   int position = url.lastIndexOf(".");
   if (position != -1) {
    category = url.substring(position + 1);
   }
   return category;
  } catch (Exception e) {
   return null;
  }
 }
 public static String getSourceType(String url) {
  String extensionName=Setting.getPictureCategory(url);
  // Matching ignores case: "a.GIF" gives "1" and "b.mp4" gives "2". No extension, jpg, png or any
  // other extension gives "0".
  if(extensionName==null||extensionName.equals("")) {
   return "0";
  }
  else if(extensionName!=null&&!extensionName.equals("")&&(extensionName.toLowerCase().equals("jpg")||extensionName.toLowerCase().equals("png"))) {
   return "0";
  }
  else if(extensionName!=null&&!extensionName.equals("")&&extensionName.toLowerCase().equals("gif")) {
   return "1";
  }
  else if(extensionName!=null&&!extensionName.equals("")&&extensionName.toLowerCase().equals("mp4")) {
   return "2";
  }
  return "0";
  
 }
 //用url的hashCode作为文件名
 public static String getNameFromUrl(String url) {
  // String.hashCode can be negative, giving a name such as "-123", and different urls can map to
  // the same name; a null url throws.
  return String.valueOf(url.hashCode());
 }
 public static String getDownLoadAPKNameFromUrl(String url){
     String result = String.valueOf(url.hashCode());
     // For example, "h/app.apk" yields the hash plus ".apk", while a url with no dot yields a name
     // ending in ".".
     return result+"."+getPictureCategory(url);
 }
 public static File cameraTakeParamFile;

 /**
  * 获取下载后的路径，就文件路径和url
  * 
  * @param path 文件夹路径
  * @param url 下载地址
  * @return 本地文件路径，url为空时返回空串
  */
 public static String getDownloadPath(String path, String url) {
  String result = "";
  if (url == null || url.equals("")) {
   return result;
  }
  String name = getNameFromUrl(url);
  // Adds the separator only when it is missing, so "/sdcard/img" and "/sdcard/img/" both give
  // "/sdcard/img/" followed by the hashed name.
  if (path != null && !path.endsWith("/")) {
   path = path + "/";
  }

  result = path + name;
  return result;
 }
 /**
  * 获取大图的本地路径
  * 
  * @param url 下载地址
  * @return 本地文件路径
  */
 public static String getLocalHighPath(String url){
  return getDownloadPath(FileManager.getDownLoadImagePath(),url);
 }
 /**
  * Uses the same hashed name as getLocalHighPath, so one url maps to the same file name in each
  * folder.
  */
 public static String getLocalThumbPath(String url){
  return getDownloadPath(FileManager.getVisitImagePath(),url);
 }
 //music
 public static String getLocalMUSICPath(String url){
  return getDownloadPath(FileManager.getMusicFolderPath(),url);
 }
 //保存默认的url开屏启动图
 public static void saveSystemDefaultUrl(String url){
     SharedPreferences preferences = mContext.getSharedPreferences(Setting.PACKAGE_NAME,
             Context.MODE_PRIVATE);
     preferences.edit().putString("defaultSystemUrl", url).commit();
 }
 //加载默认的url开屏启动图
 public static String loadSystemDefaultUrl(){
     SharedPreferences preferences = mContext.getSharedPreferences(Setting.PACKAGE_NAME,
             Context.MODE_PRIVATE);
     // Returns null when no url has been saved yet.
     return preferences.getString("defaultSystemUrl", null);
 }
}
