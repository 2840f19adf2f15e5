/*
 * Static helpers that drive an app update. startDownService and startDownServiceOther send a URL,
 * a package name and a file name as extras to DownService. beginUpdate downloads the file and
 * returns it directly when it is an .apk. For a .patch, beginUpdate copies the installed APK and
 * merges the patch through the native HelloJni.applyPatch instead. Progress and merge outcome
 * reach the UI only through broadcasts, and most failures are logged and end as a null or false
 * return rather than an exception. Files are written under the MyContant.PRX path prefix, and the
 * remaining methods query package, network and service state.
 */
package com.renverix.increment;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;

import com.scj.testndk.HelloJni;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class MyUtil {
	 
	private static final String TAG = "MyUtil";
	
	/**
	 * 结束服务
	 * @param context
	 */
	public static void stopDownService(Context context){
		// Stops DownService by explicit class; stopService simply returns false if it is not
		// running.
		context.stopService(new Intent(context,DownService.class));
	}
	
	/**
	 * 合并包完成后发送广播
	 * @param context
	 * @param success
	 */
	public static void sendDowningAfter(Context context,boolean success){
		Log.i(TAG,"合并成功与否"+success);
		// Reports the patch-merge outcome. beginUpdate sends it only on the .patch path or after
		// an exception, so a plain .apk download never triggers it.
		Intent intent=new Intent("FUNO_INCREMENT_DOWN_PROCESS_ACTION_AFTER");
		intent.putExtra("success", success);
		context.sendBroadcast(intent);
	}
	
	/**
	 * 发送下载进度广播
	 * @param context
	 * @param process
	 */
	public static void sendDowning(Context context,String process,int downLength,boolean success,boolean isAPK){
		// Converts bytes to KB with two decimals using integer division first. For example, 1500
		// bytes gives 150000/1024 = 146, then 146/100.00 = 1.46. An unknown length of -1 gives
		// -100/1024 = 0, so 0.0.
		double contentLength = Double.valueOf(downLength * 100L / 1024) / 100.00;
		Log.i(TAG,"下载进度 "+process+" 总大小是 " + contentLength + "KB");
		Intent intent=new Intent("FUNO_INCREMENT_DOWN_PROCESS_ACTION");
		intent.putExtra("DOWN_PROCESS", process);
		// Receivers get the size as text such as "1.46KB", not as a number.
		intent.putExtra("DOWN_PROCESS_TOTAL",contentLength+"KB");
		intent.putExtra("success", success);
		intent.putExtra("isApk", isAPK);
		context.sendBroadcast(intent);
	}
	
	/**
	 * 下载Uri 服务
	 */
	public static void startDownService(Context context, String uri,String fileName){
		// Uses the calling app's own package name as the package extra.
		startDownServiceOther(context, uri, context.getPackageName(), fileName);
	}
	
	/**
	 * 下载Uri 服务
	 * @param context
	 * @param uri
	 * @param packageName
	 * @param fileName
	 */
	public static void startDownServiceOther(Context context, String uri,String packageName,String fileName){
		// The service receives its inputs only through these three string extras.
		Intent intent= new Intent(context,DownService.class);
		intent.putExtra("uri_key", uri);
		intent.putExtra("packagename_key", packageName);
		intent.putExtra("filename_key", fileName);
		context.startService(intent);
	}
	
	/**
	 * Runs synchronously with network I/O, so it must be called off the main thread. Returns the
	 * downloaded file for an .apk name, or the merged file at PRX + packageName + "_hc.apk" for a
	 * successful .patch. Returns null for a null context, an empty or non-web URI, an empty file
	 * name, no network, a failed download, any other extension, a missing install or a failed
	 * merge.
	 */
	public static File beginUpdate(Context context,String uri,String packageName,String fileName){
		File result=null;
		try{
			if(context==null){
				Log.i(TAG,"context是null");
			}else{
				
				if(TextUtils.isEmpty(uri)){
					Log.i(TAG,"下载地址是空");
					return result;
				}
				
				if(TextUtils.isEmpty(fileName)){
					Log.i(TAG,"下载文件名是空");
					return result;
				}
				
				// WEB_URL also matches addresses without a scheme such as example.com. Those later
				// fail in new URL inside downloadFile and end as a null result.
				if(!Patterns.WEB_URL.matcher(uri).matches()){
					Log.i(TAG,"下载地址不是web地址 "+uri);
					return result;
				}
				
				//判断网络是否可用
				if(!isNetworkAviable(context)){
					Log.i(TAG,"网络不可用");
					return result;
				}
				
				//下载的文件（.apk .patch）
				File downFile= downloadFile(context,uri,fileName);
				
				//直接是compelte apk
				if(downFile!=null){
					String fileNameOrgin=downFile.getName();
					// The name, not the content, picks the branch. downloadFile names the file
					// exactly fileName, so the caller's extension decides.
					if(fileNameOrgin.endsWith(".apk")){
						result=downFile;
					}else if(fileNameOrgin.endsWith(".patch")){
						//获取本地已经安装包文件
						File localAPK= copyInstallApkToFile(context,packageName,packageName+".current.apk");
						if(localAPK!=null){
							//开始合并包
							HelloJni helloJni=new HelloJni();
							String localPath=localAPK.getPath();
							String newPath=MyContant.PRX+packageName+"_hc.apk";
							String patchPath=downFile.getPath();
							Log.i(TAG,"开始合并包");
							String applyResult= helloJni.applyPatch(localPath, newPath, patchPath);
							// Success is judged only by the returned text containing "success";
							// null, empty or any other text counts as failure.
							if(!TextUtils.isEmpty(applyResult)&&applyResult.contains("success")){
								Log.i(TAG,"合并包成功");
								result=new File(newPath);
								sendDowningAfter(context,true);
							}else{
								Log.i(TAG,"合并包失败"+applyResult);
								sendDowningAfter(context,false);
							}
						}
					}
				}
			}
		}catch(Exception e){
			e.printStackTrace();
			// Any exception escaping the steps above is reported as a failed merge and yields
			// null.
			sendDowningAfter(context,false);
		}
		return result;
	}
	
	/**
	 * True only when an active network exists and is connected; a null context or any exception
	 * from the system service gives false.
	 */
	public static boolean isNetworkAviable(Context context) {
		boolean result=false;
		if(context==null){
		}else{
			try{
				ConnectivityManager mgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo info = mgr.getActiveNetworkInfo();
				if (info != null&&info.isConnected()) {
					result=true;
				} 
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		return result;
	}
	
	
	
	/**
	 * 下载文件
	 * @param url
	 * @param fileName
	 * @return
	 */
	public static File downloadFile(Context context,String url, String fileName){
		File result=null;
		if(TextUtils.isEmpty(url)){
			
		}else{
			File dir = new File(MyContant.PRX + fileName);
			if (!dir.exists()) {
				dir.mkdirs();
			}
			
			InputStream is=null;
			FileOutputStream os=null;
			BufferedInputStream bis=null;
			HttpURLConnection con=null;
			result=new File(MyContant.PRX + fileName);  
			if(result.exists()){
				result.delete();
			}
			//判断文件是否是apk
			boolean isAPK=fileName.toLowerCase().endsWith("apk");
			try{
				Log.i(TAG,"开始下载新版本:"+url);
				
				result.createNewFile();
				//下载函数
				URL realUrl = new URL(url);
				// 打开连接
				con = (HttpURLConnection) realUrl.openConnection();
				// Both connecting and each read time out after 5 seconds, so a stalled server ends
				// in the exception branch with a failure broadcast.
				int timeoutMs=5000;
				con.setConnectTimeout(timeoutMs);
				con.setReadTimeout(timeoutMs);
				// 获得文件的长度
				int contentLength = con.getContentLength();
				// A non-200 status deletes the empty file and returns null without a failure
				// broadcast; the finally block still disconnects.
				if(con.getResponseCode()!=HttpURLConnection.HTTP_OK){
					result.delete();
					return null;
				}
				// 输入流
				is = con.getInputStream();
				os= new FileOutputStream(result);
				bis= new BufferedInputStream(is);
				// Each read returns up to 1 MiB, and at most one progress broadcast follows each
				// read.
				byte[] bs = new byte[1024 * 1024 * 1];
				// 读取到的数据长度
				int len;
				int total = 0;
				// 开始下载
				String process="0%";
				sendDowning(context,process,contentLength,true,isAPK);
				while ((len = bis.read(bs)) != -1) {
					os.write(bs, 0, len);
					total += len;
					if(contentLength>0){
						// Computed in long so total*100 cannot overflow int on large files. For
						// example, 3,145,728 of 10,485,760 bytes gives 30. A result of 0 is not
						// rebroadcast.
						int curZhanbi=(int)(total*100L/contentLength);
						if(curZhanbi>0){
							process=curZhanbi+"%";
							sendDowning(context,process,contentLength,true,isAPK);
						}
					}
					//监测到中断，为了快速地取消这个线程返回
					if(Thread.currentThread().isInterrupted()){
						try{
							os.close();
						}catch(Exception e){
							e.printStackTrace();
						}
						try{
							bis.close();
						}catch(Exception e){
							e.printStackTrace();
						}
						return null;
						
					} 
				}
				// Sent even when the length was unknown, so receivers see 100% on every completed
				// download.
				process="100%";
				sendDowning(context,process,contentLength,true,isAPK);
				Log.i(TAG,"下载新版本完成");
			}catch(Exception e){
				e.printStackTrace();
				String process="0%";
				// Failure is broadcast as 0% with a size of 0, which formats as 0.0KB.
				sendDowning(context,process,0,false,isAPK);
				result=null;
			}finally{
				// Closing in finally releases the file handle and the connection on every exit
				// path, including the early returns.
				if(os!=null){
					try{
						os.close();
					}catch(Exception e){
						e.printStackTrace();
					}
				}
				if(bis!=null){
					try{
						bis.close();
					}catch(Exception e){
						e.printStackTrace();
					}
				}
				if(is!=null){
					try{
						is.close();
					}catch(Exception e){
						e.printStackTrace();
					}
				}
				if(con!=null){
					con.disconnect();
				}
			}
		}
		return result;
	}
	
	
	/**
	 * 安装APK
	 * @param path
	 * @param context
	 */
	public static void installApk(String path,Context context){
		if(context==null){
			Log.i(TAG,"context是null");
		}else{
			if(TextUtils.isEmpty(path)){
				Log.i(TAG,"要按照的apk路径是null");
				return;
			}
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setDataAndType(Uri.fromFile(new File(path)),
					"application/vnd.android.package-archive");
			context.startActivity(intent);
		}
	}
	
	/**
	 * 将本地已安装的apk拷贝到指定文件
	 * @param context
	 * @return
	 */
	public static File copyInstallApkToFile(Context context,String packageName,String newFileName){
		File result=null;
		if(context==null){
			Log.i(TAG,"context 是 null ");
		}else{
			String installPath= getAPkPathByPackageName(context, packageName);
			if(TextUtils.isEmpty(installPath)){
				Log.i(TAG,"获取本地已经安装apk文件路径失败，请检查包名或者是否已经安装该包 "+packageName);
			}else{
				result=copyInstallApkToFile(installPath,newFileName);
			}
		}
		return result;
	}
	
	/**
	 * The same prefix under which downloadFile and both copy methods write.
	 */
	public static String getHaveDownDir() {
		return MyContant.PRX;
	}
	
	
	 /**  
     * 通过包获取到apk路径
     */  
    public static String getAPkPathByPackageName(Context context, String pkgName){  
        String result = null;
        try {  
        	if(TextUtils.isEmpty(pkgName)){
        	}else{
        		PackageManager manager = context.getPackageManager();
        		List<ApplicationInfo> installedPackages=manager.getInstalledApplications(PackageManager.GET_UNINSTALLED_PACKAGES);
        		for (ApplicationInfo packageInfo : installedPackages) {
        			if(packageInfo.packageName.equals(pkgName)){
        				result=packageInfo.publicSourceDir;
        				Log.i(TAG,"成功获取APK路径:"+result);
        				break;
        			}
        		}
        		installedPackages.clear();
        	}
        }catch (Exception e) {
            e.printStackTrace();
        }   
        return result;  
    }  
	
	/**
	 * 拷贝安装好apk到指定文件下
	 * @param fileUri
	 * @param targetLocationUri
	 * @return
	 */
	public static File copyInstallApkToFile(String fileUri,String targetLocationUri){
		InputStream inputStream=null;
		FileOutputStream outputStream=null;
		File result=null;
		if(TextUtils.isEmpty(fileUri)){
			Log.i(TAG,"要拷贝的源文件是空");
		}else{
			if(TextUtils.isEmpty(targetLocationUri)){
				Log.i(TAG,"新文件是空");
			}else{
				if(!targetLocationUri.endsWith(".apk")){
					Log.i(TAG,"新文件名称必须以 .apk结尾"+targetLocationUri);
				}else{
					try{
						File sourceFile=new File(fileUri);
						if(!sourceFile.exists()){
							Log.i(TAG,"要拷贝的文件不存在:"+fileUri);
						}else{
							inputStream=new FileInputStream(sourceFile);
							File fileDir=new File(MyContant.PRX + targetLocationUri);
							if(!fileDir.exists()){
								fileDir.mkdirs();
							}
							result=new File(MyContant.PRX + targetLocationUri);
							if(result.exists()){
								result.delete();
							}
							result.createNewFile();
							outputStream = new FileOutputStream(result);
							byte[] buffer = new byte[1024];
							int length;
							while ((length = inputStream.read(buffer)) != -1) {
								outputStream.write(buffer, 0, length);
							}
							// Closed and nulled here so the finally block does not close them
							// again on the success path.
							inputStream.close();
							outputStream.close();
							inputStream=null;
							outputStream=null;
							Log.i(TAG,"拷贝文件成功:"+result.getPath());
						}
					}catch(Exception e){
						e.printStackTrace();
						result=null;
					}finally{
						try{
							if(inputStream!=null){
								inputStream.close();
							}
							if(outputStream!=null){
								outputStream.close();
							}
						}catch(IOException e){
							e.printStackTrace();
						}
					}
				}
			}
		}
		return result;
	}
	
	/**
	 * Returns {versionCode as text, versionName} for this app, or null if the lookup fails. Only
	 * NameNotFoundException is caught, so context must not be null.
	 */
	public static String[] getLocalVersion(Context context){
        PackageManager pm = context.getPackageManager();
        PackageInfo pi;
		try {
			pi = pm.getPackageInfo(context.getPackageName(), 0);
			String [] result=new String[]{String.valueOf(pi.versionCode),pi.versionName};
			return result;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
        return null;
	}

	/**
	 * Lists the services declared in this app's manifest. Null when none are declared, the lookup
	 * fails or any exception occurs.
	 */
	public static ServiceInfo[] getAllService(Context context){
		ServiceInfo[] allService=null;
		try{
			PackageManager manager = context.getPackageManager();
			PackageInfo pi=null;
			try {
				pi = manager.getPackageInfo(context.getPackageName(),PackageManager.GET_SERVICES);
			} catch (PackageManager.NameNotFoundException e) {
				Log.i("IncrementUtil", e.getMessage());
			}
			
			if(pi!=null){
				allService=pi.services;
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return allService;
	}
	
	/**
	 * 判断服务是否在运行
	 */
	public static boolean isCurrentServiceRun(Context context){
		boolean result=false;
		try{
			ServiceInfo[] allService= getAllService(context);
			for(int i=0;allService!=null&&i<allService.length;i++){
				if(allService[i].name.equalsIgnoreCase(DownService.class.getName())){
					boolean worked=serviceIsWorked(context,DownService.class.getName());
					if(worked){
						result=true;
						break;
					}
				}
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * 方法描述：判断某一个类是否正在运行
	 * @param context
	 * @param className 包名+类名 如果“com.scj.scjmanager.TestCpuIntensiveService2”
	 * @return true 在运行 false 不在运行
	 */
	public static boolean serviceIsWorked(Context context,String className) {
		  boolean isWork = false;
		  ActivityManager myManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		  ArrayList<ActivityManager.RunningServiceInfo> runningService = (ArrayList<ActivityManager.RunningServiceInfo>) myManager.getRunningServices(Integer.MAX_VALUE);
		  for (int i = 0; i < runningService.size(); i++) {
		   if (runningService.get(i).service.getClassName().toString().equalsIgnoreCase(className)) {
		    isWork = true;
		    break;
		   }
		  }
		  return isWork;
	}
}
