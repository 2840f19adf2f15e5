/*
 * Downloads an audio file over HTTP into a folder on external storage, shows its progress in a
 * notification, then registers the file in the media store and sets it as the default ringtone,
 * notification sound, alarm, or all three. As an IntentService it handles one intent at a time on
 * a worker thread. For each intent, onHandleIntent posts the progress notification, reads the
 * type, URL and file name extras, checks storage and the file name, then calls downloadFile.
 * downloadFile updates that same notification and leaves its result in the targetFile field.
 * Toasts are sent to the main thread through postToast.
 */
package com.renverix.commhelper.components;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.RemoteViews;

import com.renverix.commhelper.R;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.FileUtils;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.view.activity.Commhelper_login;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载振铃声的service
 *
 */
@SuppressLint("NewApi") 
public class DownFileService extends IntentService {

	/**
	 * Ends with a separator so a bare file name can be appended directly; it is computed once,
	 * when the class loads.
	 */
	public static final String downloadDir = Environment.getExternalStorageDirectory() + "/CommHelper/";
	private NotificationManager notificationManager;
	private File targetFile;
	private Notification notification = null;
    /**
     * Static, so it keeps the type from the latest intent: 0 ringtone, 1 notification, 2 alarm, 3
     * all three.
     */
    private static int ringType  =  0;
    private static String musicId; //音乐Id
    private static String logTag = "wsx";
	
    Handler handler;
	/**
	 * The name passed to super names the IntentService worker thread.
	 */
	public DownFileService() {
		super("download");
	}
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	//下载V文件
	private  Boolean downloadFile(final String fileName, final String vmpUrl) {
		// Returns true when the file already exists or downloads completely. On any exception it
		// shows a failure toast, closes what was opened, deletes the partial file and returns
		// false.
		HttpURLConnection conn = null;
		InputStream is = null;
		FileOutputStream fileOutputStream = null;
		try {
			// Kept in the field so the catch block can delete it after a failed download.
			targetFile = new File(downloadDir + fileName);
			// An existing file is reused as is, with no request made, and the method still returns
			// true.
			if (!targetFile.exists()) {  // 如果改V文件不存在，下载该V文件
				ensureFile(targetFile);

				URL url = new URL(vmpUrl);
				// 建立连接 
				conn = (HttpURLConnection) url.openConnection();
				// Only the connect phase is limited to 5000 ms; no read timeout is set.
				conn.setConnectTimeout(5000);
				// This is -1 when the server sends no length; the total > 0 check then skips every
				// progress update.
				int total = conn.getContentLength();
				is = conn.getInputStream();
				fileOutputStream = new FileOutputStream(targetFile);
				byte[] buf = new byte[1024];
				
				//只显示百分比
				long last = 0 ;
				last = System.currentTimeMillis();
					
				int downloaded = 0;//已经下载的字节数
				int readCount = 0;
				while ((readCount = is.read(buf)) != -1) {
					fileOutputStream.write(buf, 0, readCount);
					downloaded += readCount;
					long tempTime = System.currentTimeMillis();
					// Updates are throttled to at most one per second. For example, 500000 of
					// 2000000 bytes gives 500000*100/2000000 = 25, shown as "25%".
					if (total > 0 && tempTime - last > 1000) {
						int count = downloaded * 100 / total;
						last = tempTime;
						if (notification != null) {
							notification.contentView.setProgressBar(R.id.nf_probar, 100, count, false);
							notification.contentView.setTextViewText(R.id.nf_tv_probar, count + "%");
							// It reuses the id posted in onHandleIntent, so this replaces that
							// notification instead of adding a new one.
							notificationManager.notify(1025777777, notification);
						}
					}
				}
				LogUtils.i(logTag, "---->last = " + last);
				
				fileOutputStream.flush();
				is.close();
				fileOutputStream.close();
			}
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			CommonUtil.showToastInfo(R.string.download_ringtone_fail, this);
			closeQuietly(is);
			closeQuietly(fileOutputStream);
			if (conn != null) {
				conn.disconnect();
			}
			// Deleting the partial file matters because a leftover file would pass the exists()
			// check next time and skip the download.
			if (targetFile != null) {
				targetFile.delete();
			}
			return false;
		}
	}

	// 在子线程中运行
	@Override
	protected void onHandleIntent(Intent intent) {
		// onHandleIntent runs on the worker thread, so the toast is posted to the main looper.
		postToast(R.string.downloading);
		
		//初始化 notification
		notificationManager = (NotificationManager) getSystemService(android.content.Context.NOTIFICATION_SERVICE);// 消息通知管理器
		notification = new Notification();
		notification.icon = R.drawable.appicon;//图标
		notification.tickerText = getString(R.string.start_download);
		notification.when = System.currentTimeMillis();// 设定时间
		// The custom layout holds the progress bar and percent text that downloadFile updates
		// later.
		notification.contentView = new RemoteViews(getPackageName(), R.layout.nf);// 实例化remoteViews
		notification.contentView.setProgressBar(R.id.nf_probar, 100, 0, false);// 进度条
		notification.contentView.setTextViewText(R.id.nf_name, getString(R.string.downloading));
		notification.contentView.setTextViewText(R.id.nf_tv_probar, 0 + "%");
		notification.flags = Notification.FLAG_AUTO_CANCEL;//点击后该通知消失

		Intent notificationIntent = new Intent(this, Commhelper_login.class);
		notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0);// 添加点击事件
		notification.contentIntent = contentIntent;
		// Posted before any checks so progress is visible during the download. The failure paths
		// below cancel it through the same id.
		notificationManager.notify(1025777777, notification);// 发送通知
		
		//获取振铃声的类型 铃声，通知 ，闹钟
		ringType = intent.getIntExtra("type",0);
		musicId = intent.getStringExtra("musicID");
		
		// An empty url means nothing is downloaded, and the file is expected to already exist in
		// downloadDir.
		String url = intent.getStringExtra("url");// 获取音乐的下载地址:loadUrl
		String fileName = intent.getStringExtra("fileName"); // 获取音乐的名称：musicName

		LogUtils.d(logTag, "振铃铃声download start. url=" + url);
		LogUtils.d(logTag, "振铃铃声download start. type=" + ringType);
		LogUtils.d(logTag, "振铃铃声download start. fileName=" + fileName);

		// 判断SD卡的可用性
		if (!FileUtils.isExernalStorageUseable()) {
			CommonUtil.showToastInfo(R.string.no_sdcard, this);
			return;
		}
		// Canonical paths block names such as "../x.mp3" from writing outside downloadDir.
		if (!isInsideDownloadDir(fileName)) {
			CommonUtil.showToastInfo(R.string.download_ringtone_fail, this);
			notificationManager.cancel(1025777777);
			return;
		}
		// The || short-circuits, so downloadFile runs only when url is not empty.
		if (url.equals("") || downloadFile(fileName, url)) {//表示下载成功或者不需要下载
			// Rebuilt here because downloadFile, which sets the field, is skipped when url is
			// empty.
			targetFile = new File(downloadDir + fileName);
			if (targetFile != null) {
				LogUtils.i("wsx", "--type = " + ringType);
				LogUtils.i("wsx", "--path = " + targetFile.getAbsolutePath());
				LogUtils.i("wsx", "--file.exists() = " + targetFile.exists());
				String path = targetFile.getAbsolutePath();//路径
				int type = ringType;//类型
				
				ContentValues values = new ContentValues();
				// This picks the internal or the external audio table from the path's location.
				Uri uri = MediaStore.Audio.Media.getContentUriForPath(path); //get the Content URI for the given file path
				
				//media就是根据_data path 来查询
				//从media表中,首先根据_data 来查询. 是否有_id 存在. 如果有._id存在就执行更新操作.没有还是执行插入操作,插入后再
				//更新. 最后根据_id得到在设置 Ringtone.
				Cursor cursor = this.getContentResolver().query(uri, null,
						MediaStore.MediaColumns.DATA + "=?",
						new String[] { path }, null);
				
				LogUtils.i(logTag, "----->cursor.getCount() = "+(cursor == null ? 0 : cursor.getCount()));
				
				// If a row for this path already exists, its flags are updated and its id is
				// reused.
				if (cursor != null && cursor.moveToFirst() && cursor.getCount() > 0) {
					
					// With a null projection, column 0 is read as the row id used to build newUri
					// below.
					String _id = cursor.getString(0);// 取第0列
					// A type outside 0 to 3 puts no flags here and sets no default in the second
					// switch.
					switch (type) {
					case 0: // 设置振铃时
						values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
						values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
						values.put(MediaStore.Audio.Media.IS_ALARM, false);
						values.put(MediaStore.Audio.Media.IS_MUSIC, false);
						break;
					case 1: // 设置通知时
						values.put(MediaStore.Audio.Media.IS_RINGTONE, false);
						values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
						values.put(MediaStore.Audio.Media.IS_ALARM, false);
						values.put(MediaStore.Audio.Media.IS_MUSIC, false);
						break;
					case 2: // 设置闹钟
						values.put(MediaStore.Audio.Media.IS_RINGTONE, false);
						values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
						values.put(MediaStore.Audio.Media.IS_ALARM, true);
						values.put(MediaStore.Audio.Media.IS_MUSIC, false);
						break;
					case 3: // 同时设置铃声、通知和闹钟
						values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
						values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
						values.put(MediaStore.Audio.Media.IS_ALARM, true);
						values.put(MediaStore.Audio.Media.IS_MUSIC, false);
						break;
					}
					// 根据上面对音频的一些选定后,再去媒体数据库更新数据.
					getContentResolver().update(uri, values, MediaStore.MediaColumns.DATA + "=?",
							new String[] { path });
					
				    //构筑成系统的默认铃声
					Uri newUri = ContentUris.withAppendedId(uri, Long.valueOf(_id)); //Converts a number of type long into an Uri with that number as an ID on the given content
								 
					switch (type) {
					case 0:
						RingtoneManager.setActualDefaultRingtoneUri(this,RingtoneManager.TYPE_RINGTONE, newUri);//设置默认铃声（参数：设置为默认铃声的类型）
						break;
					case 1:
						RingtoneManager.setActualDefaultRingtoneUri(this,RingtoneManager.TYPE_NOTIFICATION, newUri);//设置默认通知（参数：设置为默认铃声的类型）
						break;
					case 2:
						RingtoneManager.setActualDefaultRingtoneUri(this,RingtoneManager.TYPE_ALARM, newUri);//设置默认闹钟（参数：设置为默认铃声的类型）
						break;
					case 3:
						// Each default is set on its own, because a combined type maps to one setting.
						RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, newUri);
						RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION, newUri);
						RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_ALARM, newUri);
						break;
					}
					cursor.close();
				} else if (cursor == null || cursor.getCount() == 0) { //如果不存在，首先插入的更新了Media数据库
						values.put(MediaStore.MediaColumns.DATA, targetFile.getAbsolutePath());  //_data（_ID of an external file）
						values.put(MediaStore.Audio.Media.TITLE, targetFile.getName()); //歌曲名字
						values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/*");        //MIME类型
						values.put(MediaStore.Audio.Media.IS_RINGTONE, ringType == 0 || ringType == 3);  //铃声标志
						values.put(MediaStore.Audio.Media.IS_NOTIFICATION, ringType == 1 || ringType == 3); //通知标志
						values.put(MediaStore.Audio.Media.IS_ALARM, ringType == 2 || ringType == 3); //闹钟标志
						values.put(MediaStore.Audio.Media.IS_MUSIC, false); //音乐标志
						
						//在media表中删除具有相同路径标记的值（若存在），然后再添加
						this.getContentResolver().delete(uri, MediaStore.MediaColumns.DATA + "=?", new String[] { targetFile.getAbsolutePath() });
						// insert returns the new row's URI, which is used directly as the default.
						Uri newUri = this.getContentResolver().insert(uri, values);//插入一条数据
						// ringType 0 sets the ringtone, 1 the notification, 2 the alarm and 3 all three.
						if (ringType == 0 || ringType == 3) {
							RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE, newUri);
						}
						if (ringType == 1 || ringType == 3) {
							RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION, newUri);
						}
						if (ringType == 2 || ringType == 3) {
							RingtoneManager.setActualDefaultRingtoneUri(this, RingtoneManager.TYPE_ALARM, newUri);
						}
						if (cursor != null)
							cursor.close();
				}
				postToast(R.string.set_ring_success);
				
				////下载完成后，弹出一个恰当的通知
				Notification notif = new Notification(R.drawable.appicon,getString(R.string.set_ring_success), System.currentTimeMillis());
				// 添加点击事件
				Intent toVip = new Intent(this, Commhelper_login.class);
				toVip.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				PendingIntent fullIntent = PendingIntent.getActivity(this, 0,toVip, 0);
				
				// Only the first post of this notification makes a sound or vibration.
				notif.flags = Notification.FLAG_ONLY_ALERT_ONCE; // 只提醒一次
				// This replaces the custom progress layout with a plain title and text.
				notif.setLatestEventInfo(this, getString(R.string.app_name),
						getString(R.string.set_ring_success), fullIntent);
				// Same id, so the success notice replaces the progress one. The return skips the
				// cancel below.
				notificationManager.notify(1025777777, notif);
				return;
			}
		}
		// Clears the shared notification id on every path that reaches here; the success path
		// above returns first so its notification stays.
		notificationManager.cancel(1025777777);
	}

	/**
	 * Compares canonical paths, with ".." and symlinks resolved, against the base plus a
	 * separator. So "a.mp3" passes, while "../a.mp3", a sibling folder such as "/CommHelper2/x",
	 * and an empty name that resolves to the folder itself all fail. An IOException counts as
	 * outside.
	 */
	private static boolean isInsideDownloadDir(String fileName) {
		try {
			String basePath = new File(downloadDir).getCanonicalPath();
			String filePath = new File(downloadDir + fileName).getCanonicalPath();
			return filePath.startsWith(basePath + File.separator);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * For a missing path it creates the parent folders and an empty file. It returns
	 * createNewFile's result, true if the path already existed, and false on any exception.
	 */
	private static boolean ensureFile(File pathFile) {
		try {
			if (!pathFile.exists()) {
				if (pathFile.isDirectory()) {
					pathFile.mkdirs();
				} else {
					File parentFile = pathFile.getParentFile();
					if (!parentFile.exists()) {
						parentFile.mkdirs();
					}
					if (!pathFile.exists()) {
						return pathFile.createNewFile();
					}
				}
			}
		} catch (Exception e) {
			return false;
		}
		return true;
	}

	/**
	 * Ignores null and close errors so that cleanup in downloadFile's catch always runs to the
	 * end.
	 */
	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Makes a main-looper Handler each time and runs ShowToastRunnable on the main thread.
	 */
	private void postToast(int id) {
		handler = new Handler(Looper.getMainLooper());
		handler.post(new ShowToastRunnable(this, id));
	}
}
