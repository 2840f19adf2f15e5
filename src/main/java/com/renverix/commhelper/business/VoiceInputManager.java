/*
 * Drives voice dictation. init creates the recognizer, starts a contact-name lookup that becomes a
 * recognizer lexicon, and builds the popup dialog and a reusable toast. listen then starts
 * recognition with fixed Mandarin settings. The listener objects created here read and write this
 * object's package-visible fields as events arrive: resultBuffer, result, contactsLoaded,
 * resultCode, the dialog and the icon. init must run before listen, start or showToast. Its
 * context must be an Activity, because toasts are posted through runOnUiThread.
 */
package com.renverix.commhelper.business;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.Toast;

import com.renverix.commhelper.R;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.LexiconListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechListener;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.util.ContactManager;

/**
 * TODO 语音录入
 * 
 */
@SuppressLint("ShowToast")
public final class VoiceInputManager {

	private static VoiceInputManager instance = null;

	static String TAG = "wsx";

	/**
	 * Lazily creates the single shared instance on first use.
	 */
	public static VoiceInputManager getInstance() {
		if (instance == null) {
			instance = new VoiceInputManager();
		}
		return instance;
	}

	// 转动图片
	ImageView lingxiIcon;

	// 弹出窗口
	Dialog 				dialog;

	// 语音识别对象
	SpeechRecognizer 	recognizer;

	// 转动动画
	Animation 			animation;

	// 弹出警告
	Toast 				toast;

	/**
	 * Set by init and used for strings and for posting toasts; showToast casts it to Activity.
	 */
	Context 			appContext;

	// 识别语音接口回调
	VoiceResultCallback resultCallback;

	/**
	 * Last user-word text decoded by SpeechDataListener.
	 */
	String 				result 			= "";

	/**
	 * Holds the partial dictation texts of the current utterance. It is cleared at speech start
	 * and by reset.
	 */
	StringBuffer 		resultBuffer 	= new StringBuffer();

	/**
	 * Set true only after the contact lexicon upload returns 0, and it stops queryAllContacts from
	 * repeating the lookup.
	 */
	boolean 			contactsLoaded 	= false;

	/**
	 * 是否准备好,预留参数
	 */
	private boolean 	ready 			= true;

	/**
	 * 结果代码
	 */
	int 				resultCode 		= 0;

	/**
	 * TODO 结果回调接口
	 * 
	 */
	public interface VoiceResultCallback {

		/**
		 * @param text 识别结果文本,为空表示没有结果
		 */
		void onResult(String text);
	}

	/**
	 * The listener objects are built during construction with a reference to this instance, so
	 * every callback writes into this object's fields.
	 */
	private InitListener initListener = new SpeechInitListener(this);

	/**
	 * TODO 语音监听器
	 * 
	 */
	private SpeechListener speechListener = new SpeechDataListener(this);

	/**
	 * TODO 词库更新监听器
	 * 
	 */
	LexiconListener lexiconListener = new LexiconUpdateListener(this);

	/**
	 * TODO 识别回调接口
	 * 
	 */
	private RecognizerListener recognizerListener = new RecognizerEventListener(this);

	/**
	 * TODO 联系人查询监听器
	 * 
	 */
	private ContactManager.ContactListener contactListener = new ContactQueryListener(this);

	public void init(Context context) {
		appContext = context;
		// The recognizer must exist before queryAllContacts, because the contact listener calls
		// updateLexicon on it.
		recognizer = SpeechRecognizer.createRecognizer(appContext, initListener);

		queryAllContacts();
		initPopup(appContext);
		toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
	}

	/**
	 * TODO 查询联系人
	 */
	public void queryAllContacts() {
		if (!contactsLoaded) {
			// A new manager is created on each call while contacts are not loaded, and its
			// callback goes to ContactQueryListener.
			ContactManager mgr = ContactManager.createManager(appContext, contactListener);
			mgr.asyncQueryAllContactsName();
		}
	}

	/** 停止听写 */
	public void release() {
		if (recognizer != null) {
			recognizer.stopListening();
		}
	}

	/** 清空上次听写的结果 */
	public void reset() {
		resultBuffer.delete(0, resultBuffer.length());
	}

	/**
	 * Rebuilds the dialog with the given context before listening, so the dialog is created with
	 * the caller's context.
	 */
	public void start(Context context, VoiceResultCallback callback) {
		initPopup(context);
		listen(callback);
	}

	/**
	 * TODO 听写入口
	 * 
	 * @param callback
	 */
	public void listen(VoiceResultCallback callback) {

		// Stored before starting so that recognizer events reach this callback. It must not be
		// null, because the event listener calls it without a check.
		resultCallback = callback;

		recognizer.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
		// 设置语言区域
		recognizer.setParameter(SpeechConstant.ACCENT, "mandarin");
		// 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
		recognizer.setParameter(SpeechConstant.VAD_BOS, "4000");
		// 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
		recognizer.setParameter(SpeechConstant.VAD_EOS, "1000");
		// 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
		recognizer.setParameter(SpeechConstant.ASR_PTT, "0");
		// 设置音频保存路径,保存音频格式支持pcm、wav，设置路径为sd卡请注意 WRITE_EXTERNAL_STORAGE 权限

		recognizer.setParameter(SpeechConstant.ASR_AUDIO_PATH, "/sdcard/iflytek/wavaudio.pcm");

		// A non-zero code means recognition did not start, so only a toast with the code is shown
		// and the dialog stays hidden.
		resultCode = recognizer.startListening(recognizerListener);
		if (resultCode != 0) {
			showToast("听写失败,错误码：" + resultCode);
		} else {
			dialog.show();
			showToast(appContext.getString(R.string.text_begin));
		}
	}

	/**
	 * TODO 初始化弹窗
	 * 
	 * @param context
	 */
	@SuppressLint("NewApi")
	private void initPopup(Context context) {
		// A fresh view and dialog are built on each call, while the animation is created once and
		// reused.
		View view = LayoutInflater.from(context).inflate(R.layout.lingxi_popu_layout, null);

		if (animation == null) {
			// 实现一个转动的动画，这边是顺时针
			RotateAnimation rotateAnimation = new RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
			rotateAnimation.setFillAfter(true);
			rotateAnimation.setDuration(500);
			// 为了实现匀速转动，设置
			LinearInterpolator linearInterpolator = new LinearInterpolator();
			rotateAnimation.setInterpolator(linearInterpolator);
			// 设置无限循环
			rotateAnimation.setRepeatCount(Animation.INFINITE);
			animation = rotateAnimation;
		}

		lingxiIcon = (ImageView) view.findViewById(R.id.lingxi_icon);
		// Clicking the icon stops listening and closes this dialog.
		lingxiIcon.setOnClickListener(new StopListeningClickListener(this));
		dialog = new Dialog(context, R.style.dialogActivity);
		dialog.setContentView(view);
	}

	/**
	 * Posts to the UI thread so that listener callbacks can show toasts. It throws
	 * ClassCastException if init was given a non-Activity context.
	 */
	void showToast(final String text) {
		((Activity) appContext).runOnUiThread(new ToastRunnable(this, text));
	}
}
