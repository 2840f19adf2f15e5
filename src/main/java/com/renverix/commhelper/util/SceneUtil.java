/*
 * Static helpers for scene modes. The preset-ring path runs from
 * getPrecastSmsUri/getPrecastCallUri through getModelPreName and the index lookups, then
 * getPresetRingFile copies the asset to external storage and addRingToMediaStore registers it and
 * makes it the system default. setAndSaveSmsRing/setAndSaveCallRing use that path only when a
 * mode's stored uri no longer resolves, and they write the new uri back through SceneModeDao.
 * Other helpers read and set ringer volume and vibration, parse server JSON for tones and colour
 * prints, and broadcast a mode change.
 */
package com.renverix.commhelper.util;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.renverix.commhelper.CommHelperApp;
import com.renverix.commhelper.R;
import com.renverix.commhelper.business.ColorPrintRequester;
import com.renverix.commhelper.business.RingtoneService;
import com.renverix.commhelper.business.SceneModeDao;
import com.renverix.commhelper.bean.RingBean;
import com.renverix.commhelper.bean.SceneMode;
import com.renverix.commhelper.bean.colorprint.CyCurBean;
import com.renverix.commhelper.bean.colorprint.Response.BaseCyResponse;
import com.renverix.commhelper.bean.colorprint.Response.CurCyResponse;
import com.renverix.commhelper.bean.ringtone.RingSettingBean;
import com.renverix.commhelper.bean.ringtone.queryToneEvt.SetToneEvt;
import com.renverix.commhelper.bean.ringtone.queryToneRespone.AllSetToneRespBean;
import com.renverix.commhelper.components.PreferenceHelper;
import com.renverix.commhelper.util.ringtone.RingUtil;
import com.renverix.commhelper.view.activity.scene.AlertFeedback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description：情景模式工具类 
 */
public class SceneUtil {

	/**
	 * 将音乐添加到mediastor
	 * @param filePath ：文件的路径
	 * @param displayName : 显示的名称
	 * @param using : 类型，为来电收信还是短信 与<code>RingtoneManager</code>类的常量一致
	 * @param context : 上下文
	 * @return 媒体库路径
	 */
	public static Uri addRingToMediaStore(String filePath, String displayName,int using,Context context) {
		ContentValues values = new ContentValues();
		// 将音频添加到相应数据库 先获取相应uri
		Uri uri = MediaStore.Audio.Media.getContentUriForPath(filePath); // 取得数据上下文与指定uri相关的数据内容提供者，如：音频，图片，视频等数据类型，此处为音频
		ContentResolver contentResolver = context.getContentResolver(); // 取得设备的内容解析者
		// Looks for an existing row by file path in the _data column. The row's first column is
		// then read as its id.
		Cursor cur = contentResolver.query(uri, null, "_data=?",new String[] { filePath }, null); // 查询媒体库音频
		Uri mUriReturn = null;
		// An existing row is updated, not inserted again, so one file keeps one media entry, and
		// the returned Uri is built from its id.
		if (cur != null && cur.moveToFirst() && cur.getCount() > 0) { // 库存中已有该音频,需要更新相应设置
			String id = cur.getString(0);
			// 更新相应设置
			// 设置铃声
			if (using == 1)
			{
				// 1 is RingtoneManager.TYPE_RINGTONE. Any other value, such as the
				// TYPE_NOTIFICATION passed by the SMS helpers, marks the entry as a notification
				// sound.
				values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE,true);
				values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION, false);
			} else // 设置通知铃声
			{
				values.put(MediaStore.Audio.AudioColumns.IS_RINGTONE,false);
				values.put(MediaStore.Audio.AudioColumns.IS_NOTIFICATION,true);
			}
			values.put(MediaStore.Audio.AudioColumns.IS_ALARM, false);
			values.put(MediaStore.Audio.AudioColumns.IS_MUSIC, false);
			values.put(MediaStore.Audio.AudioColumns.TITLE, displayName);
			// 更新操作
			contentResolver.update(uri, values,"_data=?", new String[] { filePath });
			mUriReturn = ContentUris.withAppendedId(uri,Long.valueOf(id)); // 返回元数据标志uri
		} else { // 库存中无该音频，需要执行插入操作
			// A new row gets only its path and title. The ringtone/notification flags are set only
			// on the update branch.
			values.put(MediaStore.Audio.Media.DATA, filePath);
			values.put(MediaStore.Audio.Media.TITLE, displayName);
			mUriReturn = contentResolver.insert(uri, values); // 此处是执行插入操作
		}
		if (cur != null)
			cur.close();
		// The system default changes only when an entry Uri was obtained, so an insert that
		// returns null leaves it as it was.
		if (mUriReturn != null)
			// 设置为系统默认铃声
			RingtoneManager.setActualDefaultRingtoneUri(context,using, mUriReturn);
		return mUriReturn;
	}
	
	
	/**
	 * 获取assets本地的音频文件存放路径
	 * @param pos:第几个
	 * @param type：类型 （1 为来电铃声，3 为短信铃声）
	 * @return 文件路径
	 */
	public static File getPresetRingFile(int pos,int type,Context context) {
		InputStream is = null;
		FileOutputStream fos = null;
		File file = null;
		try {
			// Copies are cached in a CommHelper folder under CommonUtil.getSDPath(). Type 1 uses
			// RING_HNAME names, type 3 uses RING_SMS_HNAME names, and any other type leaves file
			// null. A pos outside the arrays throws into the catch block.
			File sdFile = new File(CommonUtil.getSDPath() + "/CommHelper");
			if (!sdFile.exists())
				sdFile.mkdirs();
			StringBuilder file_name = new StringBuilder();
			if (type == RingtoneManager.TYPE_RINGTONE) {
				file_name.append(sdFile.getPath());
				file_name.append("/");
				file_name.append(Constant.RING_HNAME[pos]);
				file_name.append(".mp3");
				file = new File(file_name.toString());
			} else if (type == 3) {
				file_name.append(sdFile.getPath());
				file_name.append("/");
				file_name.append(Constant.RING_SMS_HNAME[pos]);
				file_name.append(".mp3");
				file = new File(file_name.toString());
			}

			// An existing copy is reused as is, and an unknown type returns null here.
			if (file == null || file.exists()) return file;

			// The same target path is rebuilt, and the source asset is taken from RING_NAME or
			// RING_SMS_NAME at the same index pos.
			file_name.setLength(0);
			if (type == RingtoneManager.TYPE_RINGTONE) {
				file_name.append(sdFile.getAbsolutePath());
				file_name.append("/");
				file_name.append(Constant.RING_HNAME[pos]);
				file_name.append(".mp3");
				fos = new FileOutputStream(file_name.toString());
				is = context.getAssets().open(Constant.RING_NAME[pos]);
			} else if (type == 3) {
				file_name.append(sdFile.getAbsolutePath());
				file_name.append("/");
				file_name.append(Constant.RING_SMS_HNAME[pos]);
				file_name.append(".mp3");
				fos = new FileOutputStream(file_name.toString());
				is = context.getAssets().open(Constant.RING_SMS_NAME[pos]);
			}
			byte[] buffer = new byte[1024];
			int count = 0;
			// 开始复制pre中的文件
			while ((count = is.read(buffer)) != -1) {
				fos.write(buffer, 0, count);
			}
			fos.flush();
			is.close();
			fos.close();
			return file;
		} catch(Exception e){
			e.printStackTrace();
			// When the copy fails after the output file was opened, that partial file is deleted
			// and null is returned. A later call then copies again instead of reusing a truncated
			// file.
			if (fos != null) {
				file.delete();
				file = null;
			}
		} finally {
			// Closes both streams here as well, for the case where an exception skipped the closes
			// in the try block.
			if (is != null) {
				try {
					is.close();
				} catch (IOException ignored) {
				}
			}
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException ignored) {
				}
			}
		}
		return file;
	}
	
	/**
	 * 根据情景模式获取短信铃声的Uri
	 * @param rid : 预制铃声索引（资源索引）
	 * @param sceneMode ：情景模式bean
	 * @param c 上下文
	 * @return ：本地短信铃声的Uri
	 */
	public static Uri getSmsUri(int rid,SceneMode sceneMode,Context c){
		
		Uri setSmsUri = null;
		
		try {
			// A blank stored SMS uri falls back to preset rid, or to the current system
			// notification sound when rid is out of range (e.g. -1). A non-blank stored uri is
			// parsed and made the default notification.
			if (sceneMode.getSmsUri() == null || sceneMode.getSmsUri().trim().length() == 0) {
					if (rid >= 0 && rid < Constant.RING_SMS_HNAME.length) {
						// Type 3 selects the SMS file set, while the media entry and default use
						// TYPE_NOTIFICATION.
						File f = getPresetRingFile(rid,
								3, c);
						if (f != null) {
							setSmsUri = addRingToMediaStore(
									f.toString(),
									Constant.RING_SMS_HNAME[rid],
									RingtoneManager.TYPE_NOTIFICATION, c);
						}
					} else {
						setSmsUri = RingtoneManager.getActualDefaultRingtoneUri(c,RingtoneManager.TYPE_NOTIFICATION); 
					}
			}else{
				setSmsUri = Uri.parse(sceneMode.getSmsUri());
				RingtoneManager.setActualDefaultRingtoneUri(c,RingtoneManager.TYPE_NOTIFICATION, setSmsUri); 

			}
		} catch (Exception e) {
			// Any exception is only logged, and the Uri assigned before it, possibly null, is
			// returned.
			e.printStackTrace();
		}
		return setSmsUri;
	}
	
	/**
	 * Call-ring counterpart of getSmsUri. It uses RING_HNAME and TYPE_RINGTONE for both the file
	 * copy and the default, and falls back to the current default ringtone when rid is out of
	 * range.
	 */
	public static Uri getCallUri(int rid,SceneMode sceneMode,Context c){
		Uri setCallUri = null;
		try {
			if (sceneMode.getCallUri() == null || sceneMode.getCallUri().trim().length() == 0 ) {
					if (rid >= 0 && rid < Constant.RING_HNAME.length) {
						File f = getPresetRingFile(rid,
								RingtoneManager.TYPE_RINGTONE, c);
						if (f != null) {
							setCallUri = addRingToMediaStore(
									f.toString(),
									Constant.RING_HNAME[rid],
									RingtoneManager.TYPE_RINGTONE, c);
						}
					} else {
						setCallUri = RingtoneManager.getActualDefaultRingtoneUri(c,RingtoneManager.TYPE_RINGTONE); 
					}
			}else
			{
				setCallUri =  Uri.parse(sceneMode.getCallUri());
				RingtoneManager.setActualDefaultRingtoneUri(c,RingtoneManager.TYPE_RINGTONE, setCallUri); 

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return setCallUri;
	}
	
	/**
	 * 获取全局短信彩印
	 * @param json 所有彩印信息
	 * @return
	 */
	public static CyCurBean selGlobalPlayPrint(CurCyResponse json)
	{
		// Returns the first item whose ojbtype is "09" and setObj is "0". It returns null when
		// json or its items are null or nothing matches.
		CyCurBean bean = null;
		if (json!=null)
		{
			List<CyCurBean> items = json.getItems();
			if (items!=null)
			{
				int itemlen = items.size();
				for (int i=0; i<itemlen; i++)
				{
					CyCurBean item = items.get(i);
					if (item!=null && item.getOjbtype().equals("09") 
							&& item.getSetObj().equals("0"))
					{
						return item;
					}					
				}
			}			
		}		
		return bean;
	}

	
	/**
	 * 停止音乐
	 * @param player メディアプレイヤー
	 */
	public static void stopMusic(MediaPlayer player){
		// Exceptions from stop, including IllegalStateException from a player in the wrong state,
		// are swallowed, so callers need no state check.
		if(player!=null){
			try{
				player.stop();
			}catch(IllegalStateException e){
			
			}catch(Exception e){
				
			}
		}
	}
	
	/**
	 * 播放音乐
	 * @param uriString 声音的uri
	 * @param player メディアプレイヤー
	 */
	public static void playMusic(String uriString,MediaPlayer player){
		if(player==null){
			player = new MediaPlayer();
		}
		try{
			// reset lets the player be reused from any state. prepare is synchronous, so this
			// blocks until the source is ready, and only IOException is caught here.
			player.reset();
			player.setDataSource(CommHelperApp.appContext,Uri.parse(uriString));
			player.prepare();
			player.start();
		}catch(IOException e){
			
			e.printStackTrace();
		}
	}
	
	/**
	 * 设置振动模式
	 * @param c 上下文
	 * @param vibrateModel 振动模式
	 */
	public static void setVibrateSetting(Context c,int vibrateModel)
	{
		try {
			AudioManager am = (AudioManager)c.getSystemService(Context.AUDIO_SERVICE);
			// Affects only the ringer vibrate type; vibrateModel should be one of AudioManager's
			// VIBRATE_SETTING values.
			am.setVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER, vibrateModel);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 获取振动模式
	 * @param c 上下文
	 * @return 振动模式
	 */
	public static int getVibrateSetting(Context c) {
		// -1 marks a failed read, apart from AudioManager's non-negative vibrate setting values.
		int rs = -1;
		try {
			AudioManager am = (AudioManager) c
					.getSystemService(Context.AUDIO_SERVICE);
			rs = am.getVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rs;
	}
	
	/**
	 * 设置音频铃声大小
	 * @param c 上下文
	 * @param volume 音频大小
	 * @param b 是否振动
	 */
	public static void setStreamVolume(Context c,int volume,boolean b) {
		try {
			AudioManager am = (AudioManager) c
					.getSystemService(Context.AUDIO_SERVICE);
			// Zero or less does not set the stream to 0. It switches to vibrate mode and, when b
			// is true, calls AlertFeedback's vibrate. A positive volume restores normal mode and
			// is clamped, e.g. 10 with a maximum of 7 sets 7, with flags 0 so no volume UI shows.
			if (volume <= 0) {
				am.setRingerMode(AudioManager.RINGER_MODE_VIBRATE);
				if (b) {
					AlertFeedback.getInstance().vibrate(c);
				}
			} else {
				am.setRingerMode(AudioManager.RINGER_MODE_NORMAL);
				int maxRing = am.getStreamMaxVolume(AudioManager.STREAM_RING);
				am.setStreamVolume(AudioManager.STREAM_RING,
						volume > maxRing ? maxRing : volume, 0); // 取消输出Ui
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 获取音频的大小
	 * @param c 上下文
	 * @return 音频大小
	 */
	public static int getStreamVolume(Context c) {
		// -1 marks a failed read of the ring stream volume.
		int rs = -1;
		try {
			AudioManager am = (AudioManager) c
					.getSystemService(Context.AUDIO_SERVICE);
			rs = am.getStreamVolume(AudioManager.STREAM_RING);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return rs;
	}
	
	/**
	 * 根据声音的uri判断音频是否存在
	 * @param c 上下文
	 * @param uriString 音频uri
	 * @return 是否存在
	 */
	public static boolean isAudioMediaUriExist(Context c, String uriString) {
		boolean exist = false;
		Cursor cursor = null;
		try {
			Uri uri = Uri.parse(uriString);
			cursor = c.getContentResolver()
					.query(uri, null, null, null, null);
			// True only when the query returns at least one row. A null uri string, a missing row
			// or a query that throws all give false.
			exist = cursor != null && cursor.moveToFirst();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return exist;
	}
	
	/**
	 * Picks the preset SMS sound by matching the mode name against known prefixes, copies and
	 * registers it, and makes it the default notification. Returns null when no prefix matches or
	 * any step fails.
	 */
	public static Uri getPrecastSmsUri(Context c,String name){
		Uri smsUri = null;
		try {
			int rid = getModelPrecastSmsMusic(name);
			if(rid>=0){
				File f = getPresetRingFile(rid,3, c);
				if (f != null) {
					smsUri = addRingToMediaStore(f.toString(),Constant.RING_SMS_HNAME[rid],RingtoneManager.TYPE_NOTIFICATION, c);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return smsUri;
	}
	
	/**
	 * Call-ring counterpart of getPrecastSmsUri, using RING_HNAME and TYPE_RINGTONE.
	 */
	public static Uri getPrecastCallUri(Context c,String name){
		Uri callUri = null;
		try {
			int rid = getModelPrecastCallMusic(name);
			if(rid>=0){
				File f = getPresetRingFile(rid,RingtoneManager.TYPE_RINGTONE, c);
				if (f != null) {
					callUri = addRingToMediaStore(f.toString(),Constant.RING_HNAME[rid],RingtoneManager.TYPE_RINGTONE, c);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return callUri;
	}
	
	/**
	 * Returns the first RING_SMS_HNAME index whose entry contains the prefix found in name, or -1
	 * when name matches no prefix or no entry contains it.
	 */
	public static int getModelPrecastSmsMusic(String name){
		int rid = -1;
		String hName = getModelPreName(name);
		if(hName!=null){
			for(int i=0;i<Constant.RING_SMS_HNAME.length;i++){
				if(Constant.RING_SMS_HNAME[i].contains(hName)){
					rid = i;
					break;
				}
			}
		}
		return rid;
	}
	
	/**
	 * Same search over RING_HNAME, returning -1 when nothing matches.
	 */
	public static int getModelPrecastCallMusic(String name){
		int rid = -1;
		String hName = getModelPreName(name);
		if(hName!=null){
			for(int i=0;i<Constant.RING_HNAME.length;i++){
				if(Constant.RING_HNAME[i].contains(hName)){
					rid = i;
					break;
				}
			}
		}
		return rid;
	}
	
	/**
	 * The first MODEL_HNAME_PRE entry contained in name wins, so array order decides when several
	 * match. Returns null for a null name or no match.
	 */
	public static String getModelPreName(String name){

		if(name!=null){
			for(String str:Constant.MODEL_HNAME_PRE){
				if(name.contains(str)){
					return str;
				}
			}
		}
		return null;
	}
	
	public static boolean  savePrintJsonToService(String  account,String json)
	{
		if (account == null){
			return false;
		}
		// A blank json means the global colour print is switched off, so it is cancelled on the
		// server instead of being set.
		if (json == null || "".equals(json.trim())) {
			// 如果json为空或为空字符串，说明全局彩印为关闭
			return ColorPrintRequester.cancelGlobalPlayPrint(account);
		}
		boolean ret = false;
		try {
			CyCurBean bean = CyCurBean.getJsonCurBean(json);
			if (bean != null) {
				BaseCyResponse bcr = ColorPrintRequester.addCyConfigBlocking(account, bean.getContentType(), 
						bean.getCyContent(), bean.getOjbtype(), 
						bean.getSetObj(), bean.getCyID());
				// True only when a bean was parsed and the server response is non-null and
				// successful. Parse or request errors give false.
				ret = bcr!=null && bcr.isSuccess();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	public static RingSettingBean getRingObjectFromService(String account) 
	{
		if (account == null){
			return null;
		}
		RingSettingBean bean = null;
		// Null account or null fetch result gives null. Otherwise the fetched settings are
		// converted by RingUtil.
		AllSetToneRespBean result = RingtoneService.fetchAllSetting(account);

		if (result != null) {
			bean = RingUtil.getRingSettingBean(result, null);
		}
		return bean;
	}
	
	public static SetToneEvt getToneEvtFromJson(String json)
	{
		SetToneEvt evt = null;
		if (json!=null)
		{
			try {
				JSONObject obj = new JSONObject(json);
				// Both keys are read before the event is created, so a missing key returns null.
				// settingType "1" gives resource type "1" with tone ids. Any other value gives
				// resource type "2" with toneIDs used as the box id.
				String settingType = obj.getString("settingType");
				String toneIDs = obj.getString("toneIDs");
				evt = new SetToneEvt();
				evt.setToneSetType("1");	//普通设置
				if ("1".equals(settingType))	//普通设置
				{
					evt.setResourceType("1");	//彩铃
					evt.setToneIDs(toneIDs.toString());
				} else	//百宝箱
				{
					evt.setResourceType("2");	//百宝箱
					evt.setToneBoxID(toneIDs);
				}
			} catch (Exception e) {
				Log.e("SceneUtil", "getToneEvtFromJson="+json);
				e.printStackTrace();
			}
		}
		return evt;
	}
	
	/**
	 * 根据模式名在模式列表里匹配，获取模式id
	 * @param list 模式list
	 * @param name 模式名
	 * @return 模式id
	 */
	public static int getIdByModelName(List<SceneMode> list,String name){
		
		// Returns the id of the first mode whose name equals name exactly, or -1 for null inputs
		// or no match.
		if(list == null || name == null){
			return -1;
		}
		
		for(SceneMode mode:list){
			if(name.equals(mode.getName())){
				return mode.getId();
			}
		}
		
		return -1;
	}
	
	/**
	 * 根据URI路径获取声音标题
	 * @param uriString URI路径
	 * @param c 上下文
	 * @return 声音标题
	 */
	public static String getUriTitle(String uriString,Context c) { 
		// Returns null when uriString is null or no Ringtone resolves for it. Otherwise it returns
		// the title the Ringtone reports.
		String title = null; 
		if(uriString!= null){
			Uri uri = Uri.parse(uriString); 
			if(uri != null){
				  Ringtone rt = RingtoneManager.getRingtone(c, uri); 
				  if(rt!= null){
					  title = rt.getTitle(c); 
				  }
			}  
		}  
		return title; 
	} 
	
	/**
	 * 判断 如果已有的当前情景模式就将其从数据源中剔除
	 * @param data 模式list
	 * @param nameKey 
	 */
	public static void rejectModel(ArrayList<HashMap<String, Object>> data,String nameKey){
		PreferenceHelper.getInstance();
		// The current mode name is read from preference key "MODEL", and entries whose nameKey
		// value equals it are removed from data in place.
		String current_model = PreferenceHelper.getString("MODEL");
		if(data!= null && current_model != null){
			for(int i = 0;i<data.size();i++){
				if(current_model.equals(data.get(i).get(nameKey))){
					data.remove(i);
				}
			}
		}
	}
	
	/**
	 * 根据name查找该模式并且发广播激活
	 * @param name 模式name
	 * @param c 上下文
	 * @param from 请求源
	 */
	public static void cutScenseByModeName(String name,Context c,String from){
		SceneModeDao dao = new SceneModeDao();
		List<SceneMode> list = dao.getAllScenes();

		if(list==null||name==null){
			return;
		}

		// An unknown name still sends the broadcast, with model_id "-1", so receivers must handle
		// that value. The id is sent as a string.
		int current_id = getIdByModelName(list, name);

		Intent intent = new Intent();
		intent.setAction("com.renverix.commhelper.model_change");
		intent.putExtra("model_id",current_id+"");
		intent.putExtra("from", from);
		c.sendBroadcast(intent);
	}
	
	/**
	 * 获取全局彩铃
	 * @param json
	 * @param isAllowModel
	 * @return
	 */
	public static RingBean ChangeToRingBean(String json,boolean isAllowModel){
		if(json!= null){
			try {
				RingBean ringbean = new RingBean();
				JSONObject jsonOjb = new JSONObject(json);
				ringbean.setName(jsonOjb.getString("toneName"));
				ringbean.setUrl(jsonOjb.getString("url"));
				ringbean.setSettype(jsonOjb.getString("settingType"));
				// settingType "2" marks the tone as a box.
				ringbean.setRingBox("2".equals(jsonOjb.getString("settingType")) ? true :false);
				String toneIds = jsonOjb.getString("toneIDs");
				// Size defaults to 1 and is replaced by CommonUtil.getArrayIsNotNullNumber over
				// the "|"-separated parts. With isAllowModel the whole id string is kept,
				// otherwise only the first part, e.g. "a|b|c" gives ids "a|b|c" or "a". A missing
				// key returns null.
				ringbean.setSize(1);
				if(toneIds!=null){
					String[] toneIDs = toneIds.split("\\|");
					if(toneIDs!= null&&toneIDs.length>0){
						ringbean.setSize(CommonUtil.getArrayIsNotNullNumber(toneIDs));
					}
					if(isAllowModel){
						ringbean.setIds(toneIds);
					} else if(toneIDs!= null&&toneIDs.length>0){
						ringbean.setIds(toneIDs[0]);
					}
				}
				return ringbean;
			} catch (JSONException e) {
				Log.e("SceneUtil", "ChangeToRingBean="+json);
				e.printStackTrace();
			}
		}
		return null;
	}
	
	/**
	 * 设置短信铃声并保存到数据库
	 * @param c 上下文
	 * @param item 模式SceneMode
	 * @param TAG 日志打印Tag
	 */
	public static void setAndSaveSmsRing(Context c,SceneMode item,String TAG){
		try {
			// A stored uri that still resolves becomes the default directly. Otherwise the preset
			// for the mode name is registered and made default, and its uri is saved both on item
			// and in the SceneModeDao row with item's id. A toast is shown when no preset is
			// found.
			if(isAudioMediaUriExist(c, item.getSmsUri())){
				RingtoneManager.setActualDefaultRingtoneUri(
						c,
						RingtoneManager.TYPE_NOTIFICATION, Uri.parse(item
								.getSmsUri()));
			} else {
				Log.d(TAG, "设置预制短信铃声 "+item.getName());

				Uri smsUri = getPrecastSmsUri(c,item.getName());
				if(smsUri==null){
					Log.d(TAG, "设置预制短信铃 失败  "+item.getName());
					CommonUtil.showToastInfo(R.string.set_pre_model_sms_fail,c);
				}else{
					item.setSmsUri(smsUri.toString());
					RingtoneManager.setActualDefaultRingtoneUri(
							c,
							RingtoneManager.TYPE_NOTIFICATION,Uri.parse(item.getSmsUri()));
					ContentValues values = new ContentValues();
					values.put("smsUri", item.getSmsUri());
					String where = "id='" + item.getId() + "'";
					SceneModeDao dao = new SceneModeDao();
					dao.updateScene(values, where);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * 设置来电铃声并保存到数据库
	 */
	public static void setAndSaveCallRing(Context c,SceneMode item,String TAG){

		try {
			// Call-ring counterpart of setAndSaveSmsRing, storing the preset uri in the callUri
			// column and on item.
			if (isAudioMediaUriExist(c, item.getCallUri())) {
				RingtoneManager.setActualDefaultRingtoneUri(
						c,
						RingtoneManager.TYPE_RINGTONE, Uri.parse(item
								.getCallUri()));
			} else {
				Log.d(TAG, "设置预制 来电铃声 "+item.getName());

				Uri callUri = getPrecastCallUri(c,item.getName());
				if(callUri==null){
					Log.d(TAG, "设置预制来电铃声 失败  "+item.getName());
					CommonUtil.showToastInfo(R.string.set_pre_model_call_fail,c);
				}else{
					item.setCallUri(callUri.toString());
					RingtoneManager.setActualDefaultRingtoneUri(
							c,
							RingtoneManager.TYPE_RINGTONE,Uri.parse(item.getCallUri()));
					ContentValues values = new ContentValues();
					values.put("callUri", item.getCallUri());
					String where = "id='" + item.getId() + "'";
					SceneModeDao dao = new SceneModeDao();
					dao.updateScene(values, where);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
