/*
 * Switches the phone to a stored scene when a scene-change broadcast arrives, then reports the
 * outcome by broadcast. onReceive records a statistic and starts ModelChangeTask, whose background
 * step calls switchScene. switchScene looks up the scene by id and skips it if the saved "MODEL"
 * name already matches. Otherwise it applies vibration, volume and ringtones locally, then pushes
 * the scene's print and ring JSON to the remote service for the logged-in number. sendSwitchResult
 * then writes the scene back through the shared static DAO and sends the finish broadcast.
 */
package com.renverix.commhelper.components;

import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import com.renverix.commhelper.R;
import com.renverix.commhelper.bean.SceneMode;
import com.renverix.commhelper.bean.ringtone.queryToneEvt.SetToneEvt;
import com.renverix.commhelper.business.RingtoneService;
import com.renverix.commhelper.business.SceneModeDao;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.SceneUtil;
import com.renverix.commhelper.util.StatisiticUtil;

public class ModelChangeReceiver extends BroadcastReceiver {
	/**
	 * Shared by every receiver instance and created lazily in onReceive, so switchScene and
	 * sendSwitchResult depend on onReceive having run first.
	 */
	private static SceneModeDao sceneDao;
	@Override
	public void onReceive(Context context, Intent intent) {
		if (sceneDao == null) {
			sceneDao = new SceneModeDao();
		}
		if(intent != null){
			String action = intent.getAction();
			String id = intent.getStringExtra("model_id");
			String from = intent.getStringExtra("from");
			// Defaults to true when the extra is absent; it is passed on to
			// SceneUtil.setStreamVolume.
			boolean shouldVibrate = intent.getBooleanExtra("ShouldVibrator", true);
			if("com.renverix.commhelper.model_change".equals(action)){//触发场景切换
				StatisiticUtil.functiontSatistics(context, "scene_current_scene");
				// switchScene runs in the task's doInBackground, so onReceive returns without
				// waiting for the lookups and service calls.
				new ModelChangeTask(context,id,from,shouldVibrate).execute(new String[0]);
			}
		}
	}
	
	private final class ModelChangeTask extends AsyncTask{
		private Context context;
		private String modelId,from;
		boolean shouldVibrate = true;
		
		public ModelChangeTask(Context context,String modelId,String from,boolean shouldVibrate){
			this.context=context;
			this.modelId=modelId;
			this.from =from;
			this.shouldVibrate = shouldVibrate;
		}
		@Override
		protected final Object doInBackground(Object... params) {	
			switchScene(context,modelId,from,shouldVibrate);
			return null;
		}
		
		@Override
		protected final void onPostExecute(Object result){
			// Drops the Context and strings once the work is done, so the finished task no longer
			// holds them.
			context = null;
			modelId = null;
			from = null;
			super.onPostExecute(result);
		}
		
	}
	
	/**
	 * 切换场景
	 * @param context
	 * @param id String 场景id
	 * @param from String 广播来源
	 * @return true 切换成功
	 *  false - 未查询到场景、已经是当前场景或者出现异常
	 */
	private static boolean switchScene(Context context,String id,String from,boolean isShouldVibrate){
		boolean isSuccess = false;
		try {
			Log.d("ModelChangeReceiver", "开始进行场景切换,广播来自 "+from+id);
			// Single quotes are doubled to stay inside the SQL literal: id a'b becomes id='a''b'.
			// A null id is concatenated as the text null, giving id='null'.
			String selectionArgs = "id='" + (id == null ? null : id.replace("'", "''")) + "'";
			SceneMode entity = sceneDao.getSceneBySelection(selectionArgs);
			if(entity == null){
				Log.d("ModelChangeReceiver", "can not query sceneModel by  id the id= "+id);
				sendSwitchResult(context, context.getString(R.string.no_query_scene_by_id),false,null,from);
			}else{
				PreferenceHelper prefs = PreferenceHelper.getInstance();
				String MODEL = prefs.getStringOrEmpty("MODEL");
				// When the stored name already equals this scene, nothing is applied and the
				// result is false, with the "current is" hint followed by the name.
				if(MODEL!=null&&MODEL.equals(entity.getName())){//当前已经是该场景
					Log.d("ModelChangeReceiver", "当前已经是 "+MODEL+" 不用做改变");
					sendSwitchResult(context,context.getString(R.string.current_is)+MODEL,false,null,from);
				}else{
					// Local settings are applied and the name is saved before any remote call, so
					// they stay in place even if a later step throws and the catch reports
					// failure.
					SceneUtil.setVibrateSetting(context,entity.getShakeType());
					//设置音量
					SceneUtil.setStreamVolume(context,entity.getVolume(),isShouldVibrate);
					//保存当前场景
					prefs.putString("MODEL", entity.getName());
					//设置铃声
					SceneUtil.setAndSaveSmsRing(context, entity,"ModelChangeReceiver");
					SceneUtil.setAndSaveCallRing(context, entity,"ModelChangeReceiver");
					//获取到字符串当前登录号码
					String callNbr = PhoneInfoUtils.getLoginPhoneNum();
					String msg = context.getString(R.string.model_change_success);
					// Without a logged-in number, the remote sync is skipped. The switch still
					// counts as a success, and the entity is passed so its row is written back.
					if(callNbr == null){
						sendSwitchResult(context, context.getString(R.string.no_account),true,entity,from);
						isSuccess = true;
						return isSuccess;
					}
					// Both flags start false, so a scene with no print JSON or no ring JSON counts
					// as a failed part below.
					boolean isSetPrintSuccess = false;
					boolean isSetToneSuccess = false;
				
					String jsonStr = entity.getPrintJson();
					if(jsonStr!=null){
							isSetPrintSuccess = SceneUtil.savePrintJsonToService(callNbr, jsonStr);
					}
					jsonStr = entity.getRingJson();
					if(jsonStr!=null){
						SetToneEvt toneEvt = SceneUtil.getToneEvtFromJson(jsonStr);
						if(toneEvt!=null){
							String toneId = toneEvt.getToneIDs();
							if(toneId!=null){
								toneId = toneId.trim();
								// For this fixed set of tone IDs, an order call is made before the
								// tone is set; its result is not checked.
								if("1603215".equals(toneId) ||"1603220".equals(toneId)||"1603238".equals(toneId)||"1603214".equals(toneId)){
									Log.i("test", "buy rong"+toneId);
									RingtoneService.orderToneSync(toneId,callNbr,"1");
								}
							}
							// The tone is set for the logged-in number before the synchronous set
							// call.
							toneEvt.setCalledUserID(callNbr);
							isSetToneSuccess = RingtoneService.setToneSync(toneEvt);
			
						}	
					}
					//保存失败时提示信息置为空
					if(!isSetPrintSuccess){
						context.getString(R.string.save_print_to_service_fail);
						msg = "";
					}
					if(!isSetToneSuccess){
						context.getString(R.string.save_ring_to_service_fail);
						msg = "";
					}
					if(!isSetPrintSuccess&&!isSetToneSuccess){
						context.getString(R.string.save_print_and_ring_to_service_fail);
						msg = "";
					}
					// The result is still true here even when msg is empty; only the hint reflects
					// remote failures.
					sendSwitchResult(context, msg ,true,entity,from);
					isSuccess = true;
					Log.d("ModelChangeReceiver", "场景切换完成 ");
				}				
			}
		} catch (Exception e) {
			e.printStackTrace();
			sendSwitchResult(context, "", false, null, from);
		}
		return isSuccess;
	}
	
	/**
	 * Does nothing if context is null. A non-null scene has its fields written back to the row
	 * matched by name, and its name is added as model_name.
	 */
	private static void sendSwitchResult(Context context,String hint,boolean result,SceneMode SceneMode,String from){
		if(null != context){
			Intent intent =new Intent("com.renverix.commhelper.model_change_finish");  
			intent.putExtra("com.renverix.commhelper.components.is_change_model_success", result);  
			intent.putExtra("com.renverix.commhelper.components.message", hint);  
			intent.putExtra("from", from);  
			if(SceneMode!=null){
				ContentValues contentValues = new ContentValues();
				contentValues.put("volume", SceneMode.getVolume());
				contentValues.put("shakeType", SceneMode.getShakeType());
				contentValues.put("callUri", SceneMode.getCallUri());
				contentValues.put("smsUri", SceneMode.getSmsUri());
				contentValues.put("printJson", SceneMode.getPrintJson());
				contentValues.put("ringJson", SceneMode.getRingJson());
				String name = SceneMode.getName();
				// Same quote doubling as the id lookup, but keyed on the scene name.
				String selection = "name='" + (name == null ? null : name.replace("'", "''")) + "'";
				sceneDao.updateScene(contentValues, selection);
				intent.putExtra("model_name", SceneMode.getName());
			}
			context.sendBroadcast(intent);
		}
	}
	
	
}
