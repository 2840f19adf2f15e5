/*
 * Downloads a background image over HTTP, stores it as a JPEG at a fixed path, and applies it as
 * an Activity's window background only while the current time falls inside a start/end window kept
 * in shared preferences. saveBackgroungData records the download URL and the window. isUpdateBg
 * compares a new URL with the stored one to decide whether to download again. GetSystemBg turns
 * the stored bounds and the current clock into milliseconds via GetTimeInMillis, and it deletes
 * the file once the end has passed. setBackGround falls back to a color resource whenever no
 * bitmap is produced.
 */
package com.renverix.commhelper.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.sms.SharePreferencesOper;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class BackgroundUtil {

	/**
	 * Each key is used both as the preferences file name and as the entry key in the
	 * SharePreferencesOper calls below, with mode 0.
	 */
	private static final String str_BgDownUrl = "str_BgDownUrl";
	private static final String str_BgStartDate = "str_BgStartDate";
	private static final String str_BgEndDate = "str_BgEndDate";
	/**
	 * Joined directly with STR_BACKGROUND_NAME, so it must keep its trailing slash.
	 */
	public static final String STR_BACKGROUND_PATH = "/data/data/com.renverix.commhelper/files/";
	public static final String STR_BACKGROUND_NAME = "festival.jpg";

	/**
	 * 获取图片文件
	 * 
	 * @param url
	 * @return
	 */
	public static InputStream GetPictureFromUrl(String url) {

		InputStream is = null;

		HttpGet getRequest = new HttpGet(url);
		HttpClient getHttpClient = new DefaultHttpClient();
		try {
			// Connect and read timeouts are both 3000 ms; any failure, including a timeout, is
			// swallowed and yields null.
			HttpParams params = getHttpClient.getParams();
			// 连接超时
			HttpConnectionParams.setConnectionTimeout(params, 3000);
			// 请求超时
			HttpConnectionParams.setSoTimeout(params, 3000);

			HttpResponse getResponse = getHttpClient.execute(getRequest);
			HttpEntity he = getResponse.getEntity();

			if (he != null) {
				is = he.getContent();
			}

		} catch (Exception e) {
			is = null;
		}
		// The caller owns the returned stream and must close it; null means no entity or an error.
		return is;
	}

	/**
	 * 依据传入的url获取网络图片,返回BitMap对象
	 * 
	 * @param url
	 * @return
	 */
	public static Bitmap getBitmapFromNetWork(String url) {
		InputStream is = GetPictureFromUrl(url);
		try {
			return BitmapFactory.decodeStream(is);
		} finally {
			// Closing in finally releases the stream whether or not decoding succeeded.
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 将Bitmap保存到本地File中
	 * 
	 * @param path
	 * @param saveName
	 * @param mBitmap
	 */
	public static void saveImageInLocalFile(String path, String saveName, Bitmap mBitmap) {

		if (mBitmap != null) {
			try {

				File pathFile = new File(path);
				// path is concatenated without a separator, so it has to end with one, as
				// STR_BACKGROUND_PATH does.
				File loadFile = new File(path + saveName);
				if (!pathFile.exists()) {
					pathFile.mkdirs();
				}
				BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(loadFile));

				if (mBitmap != null) {
					mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
				}

				bos.flush();
				bos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * 保存客户端手机更新背景数据
	 * @param downloadurl 下载链接地址
	 * */
	public static void saveBackgroungData(Context context,String downloadurl,String startDate,String endDate){		
		// Overwrites any earlier URL and window; the stored URL is what isUpdateBg later compares
		// against.
		SharePreferencesOper.putSPValue(context, str_BgDownUrl, 0, str_BgDownUrl, downloadurl);
		SharePreferencesOper.putSPValue(context, str_BgStartDate, 0, str_BgStartDate, startDate);
		SharePreferencesOper.putSPValue(context, str_BgEndDate, 0, str_BgEndDate, endDate);
	}
	
	/**
	 * 更新背景图片
	 * */
	public static void setBackGround(Context context){
		// context must be an Activity, since both branches cast it to reach its Window.
		Bitmap bm = GetSystemBg(context);
		if (bm != null) {
			((Activity) context).getWindow().setBackgroundDrawable(new BitmapDrawable(bm));
		} else {
			((Activity) context).getWindow().setBackgroundDrawableResource(R.color.search_bg);
		}
	}
	
	/**
	 * 获取背景图片
	 * 
	 * @param context
	 * @return
	 */
	public static Bitmap GetSystemBg(Context context) {
		File bgFile = null;
		Bitmap bitmap = null;
		bgFile = new File(BackgroundUtil.STR_BACKGROUND_PATH+ BackgroundUtil.STR_BACKGROUND_NAME);
		
		// With no file on disk nothing is read and null is returned.
		if(bgFile.exists()){
			String strBgStartDate = SharePreferencesOper.getSPValue(context, str_BgStartDate, 0, str_BgStartDate, "");
			String strBgEndDate = SharePreferencesOper.getSPValue(context, str_BgEndDate, 0, str_BgEndDate, "");
			
			Calendar calendar = Calendar.getInstance();  
			Date date=new Date(calendar.getTimeInMillis());
			// Same pattern GetTimeInMillis parses, so the current time goes through the same
			// conversion as the stored bounds.
			SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			
			String strSysDate = format.format(date);
			
			LogUtils.d("BgLog", "更新客户端手机系统当前时间--" + strSysDate + "----"+ GetTimeInMillis(strSysDate));
			LogUtils.d("BgLog", "更新客户端服务端开始生效时间--" + strBgStartDate + "----"+ GetTimeInMillis(strBgStartDate));
			LogUtils.d("BgLog", "更新客户端服务端结束生效时间--" + strBgEndDate + "----"+ GetTimeInMillis(strBgEndDate));
			
			LogUtils.d("BgLog", "更新客户端时间开始生效时间" + (GetTimeInMillis(strSysDate) - GetTimeInMillis(strBgEndDate)));
			LogUtils.d("BgLog", "更新客户端时间判断结束生效时间" + (GetTimeInMillis(strBgEndDate) - GetTimeInMillis(strSysDate)));
			
			// A missing end date parses to 0, which is never later than now, so the file is
			// deleted; an end equal to now also deletes, because the test is strict.
			if (!(GetTimeInMillis(strBgEndDate) > GetTimeInMillis(strSysDate))) {
				// 当时间超过结束生效时间，删除
				LogUtils.d("BgLog", "更新客户端删除背景");
				bgFile.delete();
						
			} else if (GetTimeInMillis(strBgStartDate) > GetTimeInMillis(strSysDate)) {
				// 当时间在开始时间之前
				LogUtils.d("BgLog", "更新客户端获取默认背景");
				
			} else {
				// 当时间在生效时间内 加载背景
				LogUtils.e("BgLog","更新客户端获取服务器背景");
				// Reached only when start <= now < end; an empty start parses to 0 and so counts
				// as already begun.
				bitmap = BitmapFactory.decodeFile(BackgroundUtil.STR_BACKGROUND_PATH+ BackgroundUtil. STR_BACKGROUND_NAME);
						
			} 
		} 

	return bitmap;
	}
	/**
	 * 判断是否更新系统背景文件
	 * */
	public static boolean isUpdateBg(Context context,String downloadurl){
		boolean result = false;
		String strBgdownloadurl = SharePreferencesOper.getSPValue(context, str_BgDownUrl, 0, str_BgDownUrl, "");
		// An empty new URL, or one equal to the stored URL, means no download; with nothing stored
		// yet, any non-empty URL returns true.
		if("".equals(downloadurl)||downloadurl.equals(strBgdownloadurl)){
			LogUtils.d("BgLog","更新背景判断不下载图片");			
		}else{
			LogUtils.d("BgLog","更新背景判断开始下载图片");
			result = true;
		}
		
		return result;
	}
	
	/**
	 * 判断背景图片是否存在
	 * */
	public static boolean isExistBackgroundImage(){
		Boolean isExist = false;
		File bgFile = null;
		bgFile = new File(BackgroundUtil.STR_BACKGROUND_PATH+ BackgroundUtil.STR_BACKGROUND_NAME);
		if(bgFile.exists()){
			isExist = true;
		}
		
		return isExist;
	}

	/**
	 * 传入时间字符串返回时间毫秒值
	 * 
	 * @param endTimeStr
	 * @return res
	 */
	public static long GetTimeInMillis(String endTimeStr) {
		long res = 0;
		String timeData = "";
		String timeTime = "";
		int year = 0;
		int month = 0;
		int day = 0;
		int hour = 0;
		int minute = 0;
		int seconds = 0;
		// Null or empty input returns 0; otherwise the text must be "yyyy-MM-dd HH:mm:ss", split
		// first on the space, then on '-' and ':'.
		if (endTimeStr != null && !"".equals(endTimeStr)) {
			// 截取年月日
			String[] str = endTimeStr.split(" ");
			timeData = str[0];
			timeTime = str[1];

			String[] timeStrData = timeData.split("-");
			String[] timeStrTime = timeTime.split(":");

			year = Integer.parseInt(timeStrData[0]);
			// Calendar months are zero-based, so "03" becomes 2.
			month = Integer.parseInt(timeStrData[1]) - 1;
			day = Integer.parseInt(timeStrData[2]);

			hour = Integer.parseInt(timeStrTime[0]);
			minute = Integer.parseInt(timeStrTime[1]);
			seconds = Integer.parseInt(timeStrTime[2]);

			Calendar cal = Calendar.getInstance();
			// The Calendar comes from getInstance, so the fields are read in the device's default
			// time zone.
			cal.set(year, month, day, hour, minute, seconds);
			res = cal.getTimeInMillis();
		}
		return res;
	}

}
