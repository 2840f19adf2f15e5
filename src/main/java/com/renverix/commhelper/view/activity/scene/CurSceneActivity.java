/*
 * Shows and edits the phone's current scene mode: its name, ring-stream volume, vibrate setting,
 * call and message ringtones, plus a ring-back tone summary and a colour-print summary fetched
 * from the server. One SceneMode from SceneModeDao is the shared state: syncSystemSettings copies
 * live system values into it, refreshView pushes it to the widgets, and saveSceneMode writes it
 * back. Server data is requested through RingtoneService and ColorPrintRequester and comes back in
 * onSuccess or onError, keyed by request type. Each result sets both the text and a string tag on
 * the ring or print view, and the click handlers branch on that tag. Switching scenes goes by
 * broadcast: changeScene sends the request and ModelChangeReceiver reloads the named scene when
 * the finish broadcast arrives.
 */
package com.renverix.commhelper.view.activity.scene;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.DatabaseUtils;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.business.ClickStatistics;
import com.renverix.commhelper.business.ColorPrintRequester;
import com.renverix.commhelper.business.RingtoneService;
import com.renverix.commhelper.business.SceneModeDao;
import com.renverix.commhelper.bean.RingBean;
import com.renverix.commhelper.bean.SceneMode;
import com.renverix.commhelper.bean.UserData;
import com.renverix.commhelper.bean.colorprint.CyCurBean;
import com.renverix.commhelper.bean.colorprint.Response.CurCyResponse;
import com.renverix.commhelper.bean.ringtone.queryToneRespone.AllSetToneRespBean;
import com.renverix.commhelper.bean.ringtone.queryToneRespone.RingRespon;
import com.renverix.commhelper.components.ComponentHelper;
import com.renverix.commhelper.components.PreferenceHelper;
import com.renverix.commhelper.util.CommonUtil;
import com.renverix.commhelper.util.LogUtils;
import com.renverix.commhelper.util.PhoneInfoUtils;
import com.renverix.commhelper.util.SceneUtil;
import com.renverix.commhelper.util.StatisiticUtil;
import com.renverix.commhelper.util.http.BusinessHttp;
import com.renverix.commhelper.util.http.BusinessRequest;
import com.renverix.commhelper.util.ringtone.MusicPlayWindow;
import com.renverix.commhelper.util.ringtone.RingUtil;
import com.renverix.commhelper.view.activity.BaseActivity;
import com.renverix.commhelper.view.activity.center.LoginActivity;
import com.renverix.commhelper.view.activity.colorprint.MyCyActivity;
import com.renverix.commhelper.view.activity.ringtone.RingToneActivity;
import com.renverix.commhelper.view.custom.CommonDialog;

import java.util.List;

public class CurSceneActivity extends BaseActivity implements BusinessHttp.ResultCallback {
	static final String TAG = CurSceneActivity.class.getSimpleName();
	
	private TextView incomingRingView, noteRingView;
	TextView sceneModelView, modelRingView, modelCyView;
	private SeekBar volumeSeekBar;
	private ImageView  vibrateSwitch;
	private AudioManager audioManager;
	private ModelChangeReceiver modelChangeReceiver;
	MediaPlayer mediaPlayer;
	private SeekBar.OnSeekBarChangeListener volumeChangeListener;
	private RingtoneService ringToneLoader;
	private ColorPrintRequester printLoader;
	SceneModeDao sceneDao;
	/**
	 * Taken from the "tel_log_state" extra, or from PhoneInfoUtils when the extra is absent or 0.
	 * The value 10 enables the reload paths in onCreate and onClickTitleRight and is set after a
	 * successful login result. The value 11 makes startLogin show a dialog instead of opening the
	 * login screen.
	 */
	private int loginState;
	private String account;
	/**
	 * Gates the haptic feedback in vibrateIfEnabled, applyVibrateSetting and onKeyDown, and picks
	 * the shake type (1 or 0) that applyVibrateSetting writes.
	 */
	boolean vibrateEnabled = true;
	/**
	 * Loaded from the DAO in onCreate, onResume and reloadScene, and replaced by
	 * ModelChangeReceiver after a successful switch. Nearly every method skips its work while this
	 * is null.
	 */
	SceneMode currentScene = null;
	private ComponentHelper componentHelper = null;
	Context context = null;
	/**
	 * Which preview the shared MediaPlayer is playing: -1 for none, 1 for the message ring, 2 for
	 * the call ring. Only playSmsRing and playCallRing read or change it.
	 */
	int playingType = -1;
    UserData userData = UserData.getInstance();
    private View downLayout;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scene);
		context = this;
		mediaPlayer = new MediaPlayer();
		View sceneModelLayout = findViewById(R.id.layout_secnemodel);
		downLayout = findViewById(R.id.layout_down);
		sceneModelLayout.setOnClickListener(clickListener);
		findViewById(R.id.layout_incomingring).setOnClickListener(clickListener);
		findViewById(R.id.layout_notering).setOnClickListener(clickListener);
		findViewById(R.id.layout_modelring).setOnClickListener(clickListener);
		findViewById(R.id.layout_modelcy).setOnClickListener(clickListener);
		sceneModelView = (TextView) findViewById(R.id.tv_sencemodel);
		modelRingView= (TextView) findViewById(R.id.tv_modelringContext);
		modelRingView.setOnClickListener(clickListener);
		modelCyView = (TextView) findViewById(R.id.tv_modelcyContext);
		modelCyView.setOnClickListener(clickListener);
		incomingRingView  = (TextView) findViewById(R.id.tv_incomingringContext);
		incomingRingView.setOnClickListener(clickListener);
		noteRingView  = (TextView) findViewById(R.id.tv_noteringContext);
		noteRingView.setOnClickListener(clickListener);
		vibrateSwitch = (ImageView) findViewById(R.id.start_uses);
		vibrateSwitch.setOnClickListener(new CurSceneToggleListener(this));
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
		volumeSeekBar = (SeekBar) findViewById(R.id.sbar_volume);
		volumeSeekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_RING));
		volumeChangeListener = new CurSceneSeekListener(this);
		volumeSeekBar.setOnSeekBarChangeListener(volumeChangeListener);
		sceneDao = new SceneModeDao();
		currentScene = sceneDao.getCurrentScene();
		// Both server-backed rows start with the "not_login" tag. A tap on either row then opens
		// the login flow until a server result replaces the tag.
		setRingText(getString(R.string.scene_noLogin), "not_login");
		setPrintText(getString(R.string.scene_noLogin), "not_login");
		// System values are copied into the scene before refreshView, so the widgets show the
		// device's real volume, vibrate mode and ringtones rather than whatever was last saved.
		syncSystemSettings();
		if(currentScene != null) {
			refreshView(false);
			if(PhoneInfoUtils.isLoginSuccess()) {
				final String loginPhone = PhoneInfoUtils.getLoginPhoneNum();
				loadPrintData(loginPhone);
				loadRingData(loginPhone);
			}
		}
		final IntentFilter intentFilter =  new  IntentFilter("com.renverix.commhelper.model_change_finish");
		modelChangeReceiver = new ModelChangeReceiver();
		registerReceiver(modelChangeReceiver, intentFilter);
		// An extra of 0, which is also the default when it is missing, is read as "not supplied",
		// so the stored login state is used instead.
		this.loginState = getIntent().getIntExtra("tel_log_state", 0);
		this.account = getIntent().getStringExtra("account");
		if(loginState == 0) {
			loginState = PhoneInfoUtils.getLoginSate();
		}
		setDownLayoutVisible(PhoneInfoUtils.isShowFjBusiness());
		// When logged in, the row is read again by id to get its cached ring and print JSON. A row
		// still tagged "not_login" triggers a fetch, but only if the login is usable. Otherwise
		// the cached JSON is copied into currentScene and shown, and showPrintInfo itself fetches
		// when the cache holds no usable text.
		if(loginState == 10 && currentScene != null) {
			final String id = "id='" + currentScene.getId() + "'";
			final SceneMode tmpScene = sceneDao.getSceneBySelection(id);
			if(tmpScene != null) {
				final String pringTag = String.valueOf(modelCyView.getTag());
				final String ringTag = String.valueOf(modelRingView.getTag());
				final String loginPhone = PhoneInfoUtils.getLoginPhoneNum();
				final boolean canLogin = PhoneInfoUtils.isLoginSuccess();
				if ("not_login".equals(ringTag)) {
					if(canLogin) {
						loadRingData(loginPhone);
					}
				}else{
					currentScene.setRingJson(tmpScene.getRingJson());
					refreshRingInfo(tmpScene.getRingJson());
					Log.i("test", tmpScene.getRingJson());
				}
				if ("not_login".equals(pringTag)) {
					if(canLogin) {
						loadPrintData(loginPhone);
					}
				}else{
					currentScene.setPrintJson(tmpScene.getPrintJson());
					showPrintInfo();
				}
			}
		}
		// Persists the system values that syncSystemSettings copied in, along with any cached JSON
		// taken from the DB row.
		saveSceneMode();
		ClickStatistics.getInstance().countScenarioClick();					//	计算内应用模块点击沉淀数据
	}
	@Override
	protected void onResume() {
		super.onResume();
		// The scene is re-read on every resume because another screen or a scene switch may have
		// changed the current row while this one was hidden.
		currentScene = sceneDao.getCurrentScene();
		syncSystemSettings();
		// Passing false only moves the seek bar, so simply returning to the screen never writes a
		// volume to the audio stream.
		refreshView(false);
	}
	@Override
	protected void onPause() {
		super.onPause();
		// Save first, so the scene row holds the system values as they are when the user leaves.
		// Then stop any ringtone preview and close the ring-back play window, so no sound
		// continues in the background.
		saveSceneMode();
		SceneUtil.stopMusic(mediaPlayer);
		MusicPlayWindow.getInstance(context).dismiss();
	}	
	@Override
	protected void onDestroy() {
		// The receiver was registered in onCreate, so unregistering it here keeps the register and
		// unregister calls paired across the activity's lifetime.
		unregisterReceiver(modelChangeReceiver);
		incomingRingView   = noteRingView = null;
		sceneModelView = modelRingView = modelCyView = null;
		volumeSeekBar = null;
		vibrateSwitch = null;
		audioManager= null;
		currentScene  = null;
		componentHelper = null;
		context = null;
		// The player is stopped before release, and the field is set to null afterwards. Later
		// null checks, such as the one in playSmsRing, then skip playback instead of touching a
		// released player.
		SceneUtil.stopMusic(mediaPlayer);
		if(mediaPlayer != null) {
			mediaPlayer.release();
		}
		mediaPlayer = null;
		clickListener = null;
		volumeChangeListener = null;
		ringToneLoader = null;
		if(printLoader != null) {
			printLoader.releaseRequests();
		}
		printLoader = null;
		super.onDestroy();
	}	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A successful login result marks the state as logged in (10) and reloads the scene, which
		// fetches both the print and ring data for the account.
		if(resultCode == Activity.RESULT_OK && requestCode == REQUEST_LOGIN) {
			loginState = 10;
			reloadScene();
		}else if(resultCode==Activity.RESULT_OK && (requestCode==REQUEST_SMS_RING || requestCode==REQUEST_CALL_RING)){
			Uri uri=data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
			if(uri!=null){
				final Ringtone ringtone = RingtoneManager.getRingtone(this, uri);
				// The request code decides which system default to change: the call picker maps to
				// TYPE_RINGTONE and the message picker to TYPE_NOTIFICATION.
				final int ringtoneType = requestCode == REQUEST_CALL_RING ? RingtoneManager.TYPE_RINGTONE: RingtoneManager.TYPE_NOTIFICATION;
				switch (requestCode) {
				case REQUEST_LOGIN:
					reloadScene();
					break;
				case REQUEST_CALL_RING:
				case REQUEST_SMS_RING:
					Ringtone curRingTone = ringtone;
					Uri curUri = uri;
					// When the picked URI gives no Ringtone, the system's current default for the
					// same type is used instead, both for the title and for the URI that is
					// stored.
					if(curRingTone==null) {
						curUri = RingtoneManager.getActualDefaultRingtoneUri(this, ringtoneType);
						curRingTone = RingtoneManager.getRingtone(this,curUri);
					}
					if(curRingTone!=null){
						final String title = curRingTone.getTitle(this);
						if(REQUEST_CALL_RING == requestCode) {
							incomingRingView.setText(title);
						}else{
							noteRingView.setText(title);
						}
					}
					if(curUri != null){
						// The picked sound becomes the system default at once. It is also stored
						// in the scene, which saveSceneMode later writes to the database.
						RingtoneManager.setActualDefaultRingtoneUri(this,ringtoneType,curUri);
					}
					if(currentScene != null && curUri != null) {
						if(REQUEST_CALL_RING == requestCode) {
							currentScene.setCallUri(curUri.toString());
						}else{
							currentScene.setSmsUri(curUri.toString());
						}
					}
					break;
				}
			}
		}
	}
	private	void syncSystemSettings() {
		if(currentScene != null) {
			// SceneUtil returns -1 when it has no value. In that case the scene keeps its stored
			// shake type or volume, and a null ringtone URI likewise leaves the stored URI
			// unchanged.
			final int shackType = SceneUtil.getVibrateSetting(context);
			if (-1 != shackType) {
				currentScene.setShakeType(shackType);
			}
			final int volume = SceneUtil.getStreamVolume(context);
			if (-1 != volume) {
				currentScene.setVolume(volume);
			}
			final Uri callRingUri = RingtoneManager.getActualDefaultRingtoneUri(context,RingtoneManager.TYPE_RINGTONE);
			if (callRingUri != null) {
				currentScene.setCallUri(callRingUri.toString());
			}
			final Uri noteRingUri = RingtoneManager.getActualDefaultRingtoneUri(context,RingtoneManager.TYPE_NOTIFICATION);
			if (noteRingUri != null) {
				currentScene.setSmsUri(noteRingUri.toString());
			}
		}
	}
	/**
	 * With changeModel false, the seek bar is only moved to the scene's volume. With true, used
	 * after a scene switch, that volume is also written to the ring stream. The volume is first
	 * clamped to the stream maximum: for example, a stored 9 with a maximum of 7 shows and applies
	 * 7.
	 */
	private void refreshView(boolean changeModel) {
		if(currentScene != null) {
			sceneModelView.setText(currentScene.getName());
			int volume = currentScene.getVolume();
			final int systemvolume = changeModel?0:1;
			final int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_RING);
			volume =  (volume > maxVolume) ? maxVolume : volume;
			if(systemvolume == 1){
				volumeSeekBar.setProgress(volume);
			}else if(systemvolume == 0){
				//场景模式切换，音量同步，不可触发音量变更事件 
				volumeSeekBar.setOnSeekBarChangeListener(null);
				volumeSeekBar.setProgress(volume);
				SceneUtil.setStreamVolume(context,volume, false);
				volumeSeekBar.setOnSeekBarChangeListener(volumeChangeListener);
			}
			updateVibrateIcon(currentScene.getShakeType());
			final String callUri = currentScene.getCallUri();
			final String smsUri = currentScene.getSmsUri();
			setSmsTitle(smsUri);
			setCallTitle(callUri);
		}
	}
	static void updateSmsTitle(CurSceneActivity activity, String uri) {
		activity.setSmsTitle(uri);
	}
	private void setSmsTitle(String uri) {
		// A null title from SceneUtil leaves the current text in place instead of blanking the
		// row.
		final String title = SceneUtil.getUriTitle(uri, context);
		if (title!= null) {
			noteRingView.setText(title);
		}
	}
	static void updateCallTitle(CurSceneActivity activity, String uri) {
		activity.setCallTitle(uri);
	}
    private void setCallTitle(String uri) {
		final String title = SceneUtil.getUriTitle(uri, context);
		if (title!= null) {
			incomingRingView.setText(title);
		}
	}
	/**
	 * Nothing is saved while currentScene is null, since every column is read from it. System
	 * values are synced first, then the row whose name matches is updated. String.valueOf turns
	 * a null name into the text "null" before escaping.
	 */
	final void saveSceneMode() {
		if(currentScene == null) {
			return;
		}
		syncSystemSettings();
		final ContentValues contentValues=new ContentValues();
		contentValues.put("volume", currentScene.getVolume());
		contentValues.put("shakeType", currentScene.getShakeType());
		contentValues.put("callUri", currentScene.getCallUri());
		contentValues.put("smsUri", currentScene.getSmsUri());
		contentValues.put("printJson", currentScene.getPrintJson());
		contentValues.put("ringJson", currentScene.getRingJson());
		String seletion = "name="
					+ DatabaseUtils.sqlEscapeString(String.valueOf(currentScene.getName()));
		sceneDao.updateScene(contentValues,seletion);
	}
	
	/**
	 * A null bean or a size of 0 shows the "get from service" prompt with tag "set_ring", which
	 * makes a tap open RingToneActivity. With one tone its name is shown. With more, the count is
	 * followed by the total-tones text, for example 3 gives "3" plus that suffix. Both non-empty
	 * cases set the tag "show_data".
	 */
	private void showRingInfo(final RingBean bean) {
		Log.d("setRingToneMessage","size:"+(bean == null ? null : bean.getSize()));
        if (bean == null || bean.getSize() == 0){
            setRingText(getString(R.string.please_get_from_service),
                    "set_ring");
        } else {
            int retnum = bean.getSize();
            userData.setOperate_ringtone("0");
            if (retnum == 1) {
                setRingText(bean.getName(),
                        "show_data");
            } else {
                setRingText(retnum
                        + CommonUtil.getTextResIdToStr(R.string.total_tone_name),
                        "show_data");
            }
        }
	}
	static void vibrateIfEnabled(CurSceneActivity activity) {
		if(activity.vibrateEnabled) {
			AlertFeedback.getInstance().vibrate(activity.context);
		}
	}
	static void applyVibrateSetting(CurSceneActivity activity) {
		// Maps the flag to the system shake type: true writes 1 and false writes 0. These are the
		// same two values that updateVibrateIcon recognises.
		final int shakeType = activity.vibrateEnabled ? 1 : 0;
		if(activity.vibrateEnabled) {
			AlertFeedback.getInstance().vibrate(activity.context);
		}
		activity.updateVibrateIcon(shakeType);
		SceneUtil.setVibrateSetting(activity.context, shakeType);
		StatisiticUtil.functiontSatistics(activity.context, "scene_vibration");
	}
	private void updateVibrateIcon(int shakeType) {
		// Only 0 and 1 change the icon. Any other shake type leaves the slider as it was.
		if(shakeType == 0){
			vibrateSwitch.setBackgroundResource(R.drawable.slider_off);
		}else  if (1== shakeType){
			vibrateSwitch.setBackgroundResource(R.drawable.slider_on);
		}
	}
	public void onClickTitleRight(View v) {
		// A title-bar tap reloads only in the logged-in state (10). In any other state it does
		// nothing.
		if(loginState == 10) {
			reloadScene();
		}
	}
	static void playSmsRing(CurSceneActivity activity) {
		MusicPlayWindow.getInstance(activity.context).dismiss();
		// stop the call ring preview before playing the sms ring
		if(activity.playingType == 2) {
			activity.playingType = -1;
			SceneUtil.stopMusic(activity.mediaPlayer);
		}
		// Tapping the same row twice toggles playback: the second tap finds the player playing and
		// stops it. Tapping the message row while the call preview plays first stops that preview,
		// so the isPlaying check then starts the message ring.
		if(activity.currentScene != null && activity.currentScene.getSmsUri() != null && activity.mediaPlayer != null) {
			// The stored URI is a string made by Uri.toString, so it is decoded before being
			// handed to the player.
			final String smsUri = Uri.decode(activity.currentScene.getSmsUri());
			if(activity.mediaPlayer.isPlaying()) {
				activity.playingType = -1;
				SceneUtil.stopMusic(activity.mediaPlayer);
			}else{
				activity.playingType = 1;
				SceneUtil.playMusic(smsUri, activity.mediaPlayer);
				StatisiticUtil.functiontSatistics(activity.context, "scene_msg_ting_play");
			}
		}
	}
	static void playCallRing(CurSceneActivity activity) {
		MusicPlayWindow.getInstance(activity.context).dismiss();
		// stop the sms ring preview before playing the call ring
		if(activity.playingType == 1) {
			activity.playingType = -1;
			SceneUtil.stopMusic(activity.mediaPlayer);
		}
		// Mirrors playSmsRing with the roles swapped: state 2 marks the call preview and a running
		// message preview (1) is stopped first.
		if(activity.currentScene != null && activity.currentScene.getCallUri() != null && activity.mediaPlayer != null) {
			LogUtils.d(TAG, "电话试听==原始地址call_url==========" + activity.currentScene.getCallUri());
			final String callUri = Uri.decode(activity.currentScene.getCallUri());
			LogUtils.d(TAG, "电话试听==call_url=================" + callUri);
			if(activity.mediaPlayer.isPlaying()) {
				activity.playingType = -1;
				SceneUtil.stopMusic(activity.mediaPlayer);
			}else{
				activity.playingType = 2;
				SceneUtil.playMusic(callUri, activity.mediaPlayer);
				StatisiticUtil.functiontSatistics(activity.context, "scene_bellring_play");
			}
		}
	}
	static void showSceneChoiceDialog(CurSceneActivity activity) {
		// Requires a non-null currentScene, because its name is read at once to preselect the
		// matching entry in the list of all scene names.
		final String curName = activity.currentScene.getName();
		final List<SceneMode> scenes = activity.sceneDao.getAllScenes();
		final int size = scenes.size();
		final String[] names = new String[size];
		for(int index = 0; index < size; index++) {
			names[index] = scenes.get(index).getName();
		}
		CommonUtil.showChoiceDialog(names, curName, R.string.scene_nowCj, activity.context, new ModelSelectListener(activity));
	}
	static void changeScene(CurSceneActivity activity, int modelId) {
		final Intent intent = new Intent();
		// Sends the switch request with the scene id as a string and this activity's tag as
		// "from". The receiver uses that tag to show the result message only for switches started
		// here. The label reads "changing" until the finish broadcast arrives.
		intent.setAction("com.renverix.commhelper.model_change");
		intent.putExtra("model_id", String.valueOf(modelId));
		intent.putExtra("from", TAG);
		intent.putExtra("ShouldVibrator", true);
		activity.sendBroadcast(intent);
		activity.sceneModelView.setText(R.string.changing_model);
	}
	static void onPrintClick(CurSceneActivity activity) {
		final String status = String.valueOf(activity.modelCyView.getTag());
		// "not_login" opens the login flow, and "is_fresh" refetches only when the login is
		// usable. "show_data", "not_set_all" and "not_open" open MyCyActivity. Any other tag does
		// nothing.
		if("not_login".equals(status)) {
			StatisiticUtil.functiontSatistics(activity.context, "scene_colorprint_login");
			activity.startLogin();
		}else if("is_fresh".equals(status) && PhoneInfoUtils.isLoginSuccess()) {
			activity.loadPrintData(PhoneInfoUtils.getLoginPhoneNum());
		}else if("show_data".equals(status) || "not_set_all".equals(status) || "not_open".equals(status)) {
			activity.startActivity(new Intent(activity.context, MyCyActivity.class));
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch(keyCode) {
			case KeyEvent.KEYCODE_VOLUME_UP:
				case KeyEvent.KEYCODE_VOLUME_DOWN:{
					// Each volume key moves the seek bar by one step within 0 to max, and its
					// change listener is notified. Reaching 0 gives vibrate feedback when
					// vibration is enabled. At a limit, for example a down press at progress 0,
					// nothing moves, but the key is still consumed because true is returned.
					if(keyCode == KeyEvent.KEYCODE_VOLUME_DOWN && volumeSeekBar.getProgress() - 1 >= 0) {
						volumeSeekBar.setProgress(volumeSeekBar.getProgress() - 1);
						if(volumeSeekBar.getProgress() == 0 && vibrateEnabled) {
							AlertFeedback.getInstance().vibrate(this);
						}
					}else if(keyCode == KeyEvent.KEYCODE_VOLUME_UP && volumeSeekBar.getProgress()+ 1 <= volumeSeekBar.getMax()) {
						volumeSeekBar.setProgress(volumeSeekBar.getProgress() + 1);
					}	
					return true;
				}
			default:
				return super.onKeyDown(keyCode, event);
		}
	}
	static void changeVolume(CurSceneActivity activity, int volume) {
		// The third argument is false here, just as in refreshView's scene-switch path.
		SceneUtil.setStreamVolume(activity.context, volume, false);
		StatisiticUtil.functiontSatistics(activity.context, "scene_volume");
	}
	static void showCallRingDialog(CurSceneActivity activity, Context context) {
		CommonUtil.showNotButtonChoiceDialog(activity,
				new String[]{CommonUtil.getTextResIdToStr(R.string.strPresetRing),
				CommonUtil.getTextResIdToStr(R.string.strSysRing)}, R.string.ring_sz, new RingSourceSelectListener(activity, context));
	}
	static void showSmsRingDialog(CurSceneActivity activity, Context context) {
		CommonUtil.showNotButtonChoiceDialog(activity,
				new String[]{CommonUtil.getTextResIdToStr(R.string.strPresetRing),
				CommonUtil.getTextResIdToStr(R.string.strSysRing)}, R.string.simring_sz, new SmsRingSelectListener(activity, context));
	}
	static void showRingChoiceDialog(CurSceneActivity activity, Context context, String[] items, int titleResId, int requestType, int ringType) {
		// The preset list opens with no entry preselected, since the current-value argument is an
		// empty string.
		CommonUtil.showChoiceDialog(items, "", titleResId, activity, new PresetRingListener(activity, requestType, context, items, ringType));
	}
	final void startLogin() {
		Intent dialogLogin;
		switch(loginState) {
			// State 11 is reset to 0 before the dialog is shown. A later call therefore falls to
			// the default branch and opens LoginActivity for a result.
			case 11:
				loginState = 0;
				final CommonDialog cd = new CommonDialog(this);
				cd.setTitleResId(R.string.dialogTitle_NotFj).setMessageRes(R.string.toast_userLogin_FJ)
							.setLeftButtonResValue(R.string.sure).setRightButtonRes(R.string.btn_DialogPassLogin)
							.setCheckBoxText(R.string.str_cb_NotFJ).setDialogListener(new DialogButtonListener(this));
				cd.show();		
				break;
			default:
				dialogLogin = new Intent(this,LoginActivity.class);
				// Started for a result, so that onActivityResult can mark the login and reload the
				// scene.
				startActivityForResult(dialogLogin, REQUEST_LOGIN);
				break;
		}
	}
	static void onRingClick(CurSceneActivity activity) {
		// "not_login" opens the login flow, and "is_fresh" refetches when the login is usable.
		// "show_data" plays the stored ring-back tone, or shows a refresh hint when it has no URL.
		// "not_open" and "set_ring" open RingToneActivity. Any other tag does nothing.
		final String status = String.valueOf(activity.modelRingView.getTag());
		if("not_login".equals(status)) {
			activity.startLogin();
		}else if("is_fresh".equals(status)) {
			if(PhoneInfoUtils.isLoginSuccess()) {
				activity.loadRingData(PhoneInfoUtils.getLoginPhoneNum());
			}
		}else if(!"not_open".equals(status) && !"set_ring".equals(status)) {
			if("show_data".equals(status)) {
				// The ringtone preview is stopped before the ring-back tone plays in
				// MusicPlayWindow, so the two never sound together.
				SceneUtil.stopMusic(activity.mediaPlayer);
				final RingBean bean = SceneUtil.ChangeToRingBean(activity.currentScene.getRingJson(), false);
				if(bean != null && bean.getUrl() != null) {
					StatisiticUtil.functiontSatistics(activity.context, "scene_ringtone_play");
					MusicPlayWindow.getInstance(activity.context).play(bean.getName(), bean.getUrl());
				}else{
					CommonUtil.showToastInfo(R.string.can_not_play_please_refresh, activity.context);
				}
			}
		}else{
			activity.startActivity(new Intent(activity.context, RingToneActivity.class));
		}
	}
	static void showToast(CurSceneActivity activity, int resId) {
		CommonUtil.showToastInfo(resId, activity);
	}
	private void setRingText(String name, String tag) {
		// The null check matters after onDestroy, which sets the views to null while server
		// callbacks may still arrive.
		if (modelRingView != null) {
			modelRingView.setTag(tag);
			modelRingView.setText(name);
		}
	}
	private void setPrintText(String name, String tag) {
		// A null name is ignored completely, so neither the text nor the tag changes. A non-null
		// name is trimmed before it is shown.
		if (modelCyView != null && name!=null) {
			modelCyView.setTag(tag);
			modelCyView.setText(name.trim());
		}
	}
	private void showPrintInfo() {
		final String status = String.valueOf(modelCyView.getTag());
		// Nothing is shown or fetched while the print row is tagged "not_login" or "not_open".
		// Otherwise the cached print JSON is tried first, and a fetch is made only if it has no
		// non-blank content and the login is usable.
		if(!"not_login".equals(status) && !"not_open".equals(status)) {
			final String printJson = currentScene.getPrintJson();
			if(printJson != null && !"".equals(printJson.trim())) {
				final CyCurBean curBean = CyCurBean.getJsonCurBean(printJson);
				if(curBean != null) {
					final String result = curBean.getCyContent();
					if(result != null && !"".equals(result.trim())) {
						setPrintText(result,"show_data");
						modelCyView.requestFocus();
						return;
					}
				}
			}
			if(PhoneInfoUtils.isLoginSuccess()) {
				final String loginPhone = PhoneInfoUtils.getLoginPhoneNum();
				loadPrintData(loginPhone);
			}
		}
	}
	private void refreshRingInfo(String ringJson) {
		// fresh ringtone info
		if (("" + modelRingView.getTag()).equals("show_data")) {
			final RingBean bean = SceneUtil.ChangeToRingBean(ringJson, true);
			if((bean == null || bean.getSize() <= 0) && PhoneInfoUtils.isLoginSuccess()) {
				loadRingData(PhoneInfoUtils.getLoginPhoneNum());
			}else{
				// refresh ringTone
				Log.d("setRingToneMessage", "freshRingFromVar");
				showRingInfo(bean);
				modelRingView.requestFocus();
			}
		}
	}
	private void reloadScene() {
		currentScene = sceneDao.getCurrentScene();
		syncSystemSettings();
		refreshView(false);
		// The account from the launching intent wins over the login number. When both are null, no
		// server data is requested.
		if(account == null) {
			account = PhoneInfoUtils.getLoginPhoneNum();
		}
		if(account != null) {
			loadPrintData(account);
			loadRingData(account);
		}
	}
	static void updateDownLayout(CurSceneActivity activity, boolean flag) {
		activity.setDownLayoutVisible(flag);
	}
	private void setDownLayoutVisible(boolean flag) {
        // The flag works inversely: true hides the layout (GONE) and false shows it.
        downLayout.setVisibility(flag?View.GONE:View.VISIBLE);
   }
    
	@Override
	public void onSuccess(BusinessRequest request, Object resultObject) {
		// A null result is ignored, so the row keeps its current text and tag.
		if(resultObject == null) {
			return;
		}
		try {
			switch(request.reqTypeInt) {
				case 10:
					// When the result is not of the expected type, the case has no break, so
					// control falls into the next case's instanceof check. A result that matches
					// no check ends at the break of case 205.
					if (resultObject instanceof AllSetToneRespBean) {
						final AllSetToneRespBean resp = (AllSetToneRespBean)resultObject;
						if (resp.isSuccess()) {
							final RingBean bean = RingUtil.getRingBeanBySetTone(resp);
							// A bean built from a successful set-tone response is forced to the
							// open state before it is stored in the scene as JSON.
							if(bean != null && !bean.isOpen()) {
								bean.setOpen(true);
							}
							if(currentScene != null) {
								currentScene.setRingJson(bean.toJson());//set ringtone if success
								Log.d("setRingToneMessage", "onSuccess");
								showRingInfo(bean);
								modelRingView.requestFocus();
								
							}
						}else{
							//查看彩铃开通状态失败
							setRingText(getString(R.string.refresh),"is_fresh");
						}
						break;
					}	
				case 4:
					if(resultObject instanceof RingRespon) {
						RingRespon resp = (RingRespon) resultObject;
						if(resp.isSuccess()) {
							// Return value "1" marks the tone as open and starts the check with
							// progress. Any other value shows "not open" and sets the "not_open"
							// tag, which later sends a tap to RingToneActivity.
							if("1".equals(resp.getReturnValue())){
								userData.setOperate_ringtone("0");
								Log.d("setRingToneMessage", "检查是否开通彩铃返回结果处理");
								ringToneLoader.checkOpenWithProgress(PhoneInfoUtils.getLoginPhoneNum());
							}else{
								userData.setOperate_ringtone("2");
								setRingText(getString(R.string.strUnOpenRing),"not_open");
							}
						}
						break;
					}	
				case 205:
					if(resultObject instanceof CurCyResponse) {
						CurCyResponse resp = (CurCyResponse) resultObject;
						if(resp.isSuccess()) {
							final CyCurBean curBean = SceneUtil.selGlobalPlayPrint(resp);
							if(curBean==null){
								setPrintText(getString(R.string.strNotSetGlobalPrint),"not_set_all");
							}else{
								setPrintText(curBean.getCyContent(),"show_data");
								currentScene.setPrintJson(curBean.toJson());
								modelCyView.requestFocus();
							}	
						}else{//当前全局彩印查询结果
							// Result "300011" is treated as "print service not open". Any other
							// failure shows the server's message and offers a refresh.
							if("300011".equals(resp.getResult())) {
								userData.setOperate_print("2");
								setPrintText(getString(R.string.strUnOpenPrint),"not_open");
							}else{
								CommonUtil.showToastInfo(resp.getErrorMsg(), context);
								setPrintText(getString(R.string.refresh),"is_fresh");
							}
						}	
					}
					break;
			}
		}	catch(Exception e) {
			e.printStackTrace();
		}	
	}

	@Override
	public void onError(BusinessRequest request, Object e) {
		// Failures of the two ring requests (10 and 4) and of the print request (205) turn the
		// matching row into a refresh prompt. Other request types are ignored.
		switch(request.reqTypeInt) {
			case 10:
				setRingText(getString(R.string.refresh),"is_fresh");
				break;
			case 205:
				setPrintText(getString(R.string.refresh),"is_fresh");
				break;
			case 4:
				setRingText(getString(R.string.refresh),"is_fresh");
				break;	
		}
	}

	/**
	 * The argument only gates the call: the query always uses the current login number. The
	 * requester is created on first use and kept for later calls, and onDestroy releases its
	 * requests.
	 */
	final void loadPrintData(String phoneNumber) {
		if(phoneNumber != null) {
			if(printLoader == null) {
				printLoader = new ColorPrintRequester(context);
			}
			printLoader.queryCurrentCy(PhoneInfoUtils.getLoginPhoneNum());
		}
	}
	final void loadRingData(String phoneNumber) {
		if(phoneNumber != null) {
			if(ringToneLoader == null) {
				ringToneLoader = new RingtoneService(context);
			}
			// When the tone is already known to be open, a silent check with the login number is
			// used. Otherwise the check with progress uses the given number.
			if(userData.isOpenRingTone()){
				Log.d("setRingToneMessage", "freshRingTone");
				ringToneLoader.checkOpenSilently(PhoneInfoUtils.getLoginPhoneNum());
			}else {
				ringToneLoader.checkOpenWithProgress(phoneNumber);
			}
		}
	}
	private final class ModelChangeReceiver extends BroadcastReceiver {
		@Override
		public final void onReceive(Context context, Intent intent) {
			if("com.renverix.commhelper.model_change_finish".equals(intent.getAction())) {
				try{
					Log.i(TAG, "  aaa接收到一个场景切换广播");
					final boolean isSuccess = intent.getBooleanExtra("com.renverix.commhelper.components.is_change_model_success", false);
					final String modelName = intent.getStringExtra("model_name");
					final String msg = intent.getStringExtra("com.renverix.commhelper.components.message");
					final String from = intent.getStringExtra("from");
					// The message is shown only for switches this activity started, as marked by
					// the "from" extra that changeScene sets.
					if(TAG.equals(from) && !msg.equals("")) {
						CommonUtil.showToastInfo(msg, CurSceneActivity.this.context);
					}
					if(isSuccess) {
						// The new scene is found by its escaped name. refreshView(true) then
						// applies its volume to the stream without firing the seek-bar listener,
						// and the ring and print rows are refreshed from the new scene's cached
						// JSON.
						final String selection = "name=" + DatabaseUtils.sqlEscapeString(String.valueOf(modelName));
						final SceneMode tmpModel = sceneDao.getSceneBySelection(selection);
						if(tmpModel != null) {
							currentScene = tmpModel;
							refreshView(true);
							refreshRingInfo(currentScene.getRingJson());
							showPrintInfo();
							PreferenceHelper.getInstance();
							PreferenceHelper.putString("MODEL", currentScene.getName());
						}	
					}
				}catch(Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	/**
	 * Request codes shared by startLogin and onActivityResult. The two ringtone codes also decide
	 * which system ringtone type is changed.
	 */
	private final int REQUEST_CALL_RING = 1, REQUEST_SMS_RING = 2, REQUEST_LOGIN = 3;
	/**
	 * Built during field initialisation, before onCreate runs, so it already exists when onCreate
	 * assigns it to the views.
	 */
	private View.OnClickListener clickListener = new CurSceneClickListener(
			this);
}
