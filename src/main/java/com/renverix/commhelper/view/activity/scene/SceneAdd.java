/*
 * Screen for building a new scene, with a ring volume slider, a vibrate switch and rows for the
 * call and SMS ringtones. The ringtone rows start from the InComing and Notering intent extras.
 * Tapping a row opens the system ringtone picker with request code 15 or 16, and onActivityResult
 * shows the picked title and keeps the uri. The volume keys move the slider one step at a time.
 * SliderToggleListener flips the switch flag and calls updateSwitch to redraw it.
 */
package com.renverix.commhelper.view.activity.scene;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.renverix.commhelper.R;
import com.renverix.commhelper.view.activity.BaseActivity;

public class SceneAdd extends BaseActivity implements View.OnClickListener
{
	private final String className = this.getClass().getSimpleName();

	/**
	 * 本界面自定义场景名称
	 */
	private EditText sceneNameEdit;

	/**
	 * 主体容器、弹出模型选择
	 */
	private RelativeLayout incomingRingLayout, noteringLayout, modelRingLayout, modelCyLayout;

	/**
	 * 静音开关
	 */
	ImageView startUseSwitch;

	/**
	 * Vibrate switch state, off at start; SliderToggleListener flips it and onKeyDown reads it.
	 */
	Boolean enabled = false;

	/**
	 * 保存新建场景
	 */
	private Button saveButton;
	private TextView incomingRingText, noteringText;

	private AudioManager audioManager;

	public static String incomingTitle = "";

	public static String noteringTitle = "";

	/**
	 * Shared statically; onDestroy clears it only while it still belongs to this activity.
	 */
	public static TextView modelCyView = null;

	public static TextView modelRingView = null;
	public static Boolean sceneChanged = false;

	public static Boolean ringChanged = false;
	/**
	 * 音量调节
	 */
	private SeekBar volumeBar;

	private Uri incomingRingUri;

	private Uri noteringUri;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.scene_add);
		/**
		 * Find UI
		 */
		sceneNameEdit = (EditText) findViewById(R.id.ed_sencemodeladd);
		volumeBar = (SeekBar) findViewById(R.id.sbar_volumeadd);
		incomingRingLayout = (RelativeLayout) findViewById(R.id.layout_incomingringadd);
		noteringLayout = (RelativeLayout) findViewById(R.id.layout_noteringadd);
		startUseSwitch = (ImageView) findViewById(R.id.start_useadd);
		modelRingLayout = (RelativeLayout) findViewById(R.id.layout_modelringadd);
		modelCyLayout = (RelativeLayout) findViewById(R.id.layout_modelcyadd);
		saveButton = (Button) findViewById(R.id.btn_sceneAdd);
		incomingRingText = (TextView) findViewById(R.id.tv_incomingringContextadd);
		noteringText = (TextView) findViewById(R.id.tv_noteringContextadd);
		modelCyView = (TextView) findViewById(R.id.tv_modelcyContextadd);
		modelRingView = (TextView) findViewById(R.id.tv_modelringContextadd);
		/**
		 * 初始化音量调节
		 */
		audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

		// Range and starting value mirror the ring stream, so with a maximum of 7 and a current
		// volume of 5 the bar starts at 5 of 7.
		volumeBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_RING));
		volumeBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_RING));
		Intent intent = getIntent();
		// When the extra is missing, getStringExtra returns null and the row shows empty text.
		incomingRingText.setText(intent.getStringExtra("InComing"));
		noteringText.setText(intent.getStringExtra("Notering"));

		/**
		 * 布局监听
		 */
		incomingRingLayout.setOnClickListener(this);
		noteringLayout.setOnClickListener(this);
		modelRingLayout.setOnClickListener(this);;
		modelCyLayout.setOnClickListener(this);
		saveButton.setOnClickListener(this);

		/**
		 * 静音开关响应事件
		 */
		startUseSwitch.setOnClickListener(new SliderToggleListener(this));

	}

	@Override
	protected void onDestroy()
	{
		// Comparing the view's context with this activity keeps a label set by a newer SceneAdd
		// from being cleared.
		if (modelCyView != null && modelCyView.getContext() == this)
		{
			modelCyView = null;
		}
		if (modelRingView != null && modelRingView.getContext() == this)
		{
			modelRingView = null;
		}
		super.onDestroy();
	}

	/**
	 * 根据开关状态切换开关背景
	 */
	static void updateSwitch(SceneAdd add)
	{
		// Has to run after each change to enabled, since the background is the switch's only
		// visible state.
		if (add.enabled)
		{
			add.startUseSwitch.setBackgroundResource(R.drawable.slider_on);
		}
		else
		{
			add.startUseSwitch.setBackgroundResource(R.drawable.slider_off);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Returning true consumes both volume keys even when the bar is already at 0 or at its
		// maximum, so only the slider reacts.
		if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN || keyCode == KeyEvent.KEYCODE_VOLUME_UP)
		{
			// With progress 1 a press sets it to 0 and may vibrate; with progress 0 the press does
			// nothing.
			if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN && volumeBar.getProgress() - 1 >= 0)
			{
				volumeBar.setProgress(volumeBar.getProgress() - 1);
				// Reaching zero while the switch is on vibrates as feedback in place of sound.
				if (0 == volumeBar.getProgress() && enabled)
				{
					AlertFeedback.getInstance().vibrate(this);
				}
			}
			else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP && volumeBar.getProgress() + 1 <= volumeBar.getMax())
			{
				volumeBar.setProgress(volumeBar.getProgress() + 1);
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.layout_incomingringadd: // 来电铃声设置
			Intent in = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
			in.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_RINGTONE);
			in.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "来电铃声设置");
			// Default and silent entries are hidden, so the picker offers only concrete ringtones.
			in.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, false);
			in.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false);
			// onActivityResult uses request code 15 to fill the call row; 16 below fills the SMS
			// row.
			startActivityForResult(in, 15);
			break;
		case R.id.layout_noteringadd: // 短信铃声设置
			Intent note = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
			note.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);
			note.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "短信铃音设置");
			note.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, false);
			note.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false);
			startActivityForResult(note, 16);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		Uri uri = null;
		// A result other than RESULT_OK, such as a cancelled picker, leaves both rows unchanged.
		if (resultCode == Activity.RESULT_OK)
		{
			switch (requestCode) {
			case 15: // 来电铃声设置
				uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
				if (uri != null)
				{
					Ringtone ring = RingtoneManager.getRingtone(this, uri);
					// If the picked uri yields no title, the phone's current default ringtone is
					// shown and kept instead.
					if (null == ring.getTitle(this))
					{
						uri = RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_RINGTONE);
					}
					incomingRingText.setText(RingtoneManager.getRingtone(this, uri).getTitle(this));
					incomingRingUri = uri;
				}
				break;
			case 16: // 短信铃声设置
				uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
				if (uri != null)
				{
					Ringtone ring = RingtoneManager.getRingtone(this, uri);
					if (null == ring.getTitle(this))
					{
						// Same fallback as the call row, using the default notification sound.
						uri = RingtoneManager.getActualDefaultRingtoneUri(this, RingtoneManager.TYPE_NOTIFICATION);
					}

					noteringText.setText(RingtoneManager.getRingtone(this, uri).getTitle(this));
					noteringUri = uri;
				}
				break;
			default:
				break;
			}

		}
	}

}
