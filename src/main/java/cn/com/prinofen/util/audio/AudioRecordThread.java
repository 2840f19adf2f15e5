/*
 * Records a voice message from the microphone, encodes it to AMR and hands it to a listener in
 * 1600-byte clips while recording continues. run reads 320-byte PCM frames, encodes each full
 * frame with a shared AmrEncoder and appends the output to a clip that joins mAudioClips once
 * full. A 60-second CountDownTimer drives the create message, the last-ten-second countdown and
 * the time-up event through AudioRecordInterface; stopRecord ends the read loop, and
 * handleCreateResponse supplies the conversation id that lets clips be sent. The finish message
 * comes from run or from handleCreateResponse, whichever sees both the response and the last clip,
 * and the file is written only when a create message went out.
 */
package cn.com.prinofen.util.audio;

import android.os.CountDownTimer;

import cn.com.prinofen.LogF;
import cn.com.prinofen.codecs.AmrEncoder;
import cn.com.prinofen.config.BehaviorTally;
import cn.com.prinofen.store.Config;
import cn.com.prinofen.util.FileUtil;
import cn.com.prinofen.util.TypeUtil;
import cn.com.prinofen.util.Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.Vector;

public class AudioRecordThread extends Thread {
	
	private final String fTag = "AudioRecordThread";
	
    /**
     * Tick length in milliseconds; onTick turns the remaining time into whole seconds.
     */
    private static final long AUDIO_COUNT_DOWN_INTERVAL = 1000;
    // 设置最长录音时间
    private static final long AUDIO_RECORD_TIME_LENGTH = 60;// 单位秒
    // 设置几秒的时候提示倒数
    private static final long AUDIO_RECORD_COUNT_DOWN_TIME = 11;// 单位秒
    // 设置 执行创建时间的间隔（延迟）
    private static final long AUDIO_RECORD_DELAY_INTERVAL = 1;// 单位秒

    // 存放音频信息的数组
    private final Vector<byte[]> mAudioClips = new Vector<byte[]>(5);

    // 当前录制的状态 默认是录制状态
    public final static int STATE_AUDIO_RECORDING = 1;
    // 当前转换 编码状态
    public final static int STATE_TRANSFORM_DATA = 2;
    // 当前录制结束状态
    public final static int STATE_AUDIO_RECORD_FINISH = 3;

    // 创建时间
    final long mCreateTime;
    
    /**
     * Guards mState, the start of recording and the mClipsComplete/mISToSendData handshake between
     * the recording thread and handleCreateResponse.
     */
    private final Object mLock = new Object();
    private int mState = STATE_AUDIO_RECORDING;

    // 录音的操作接口
    final AudioRecordInterface mAudioRecordInterface;

    private byte[] mEncodedAudioBuffer = new byte[STATE_SEND_DATA_BFFER_SIZE];

    /**
     * The AMR file magic, written before the clips so the saved file starts as an .amr stream.
     */
    private static final byte[] AMR_HEADER = new byte[] { '#', '!', 'A', 'M',
	    'R', '\n' };
    /**
     * Shared by every instance and built once in the static block; if it stays null, frames encode
     * to zero bytes and no clip is ever filled.
     */
    private static AmrEncoder mAmrEncoder = null;
    /**
     * Set by the timer once more than one whole second has elapsed; it decides whether the finish
     * message is sent, whether the file is written, and whether stopRecord reports the recording
     * as too short and deletes the file.
     */
    boolean mIsMessageCreated;

    private File mFile;
    /**
     * Index of the next clip sendData will send; every clip before it has already been passed on.
     */
    private int mCurrentIndex;
    private String mConversationId;

    /**
     * Holds whole seconds left on the timer, and stays 0 until the first tick.
     */
    long mMillisUntilFinished;

    private static final int STATE_SEND_DATA_BFFER_SIZE = 1600;

    /**
     * Set by handleCreateResponse when the response arrives before the last clip; from then on run
     * sends clips as they fill.
     */
    private boolean mISToSendData;

    /**
     * Set under mLock once the final partial clip is stored, so handleCreateResponse knows every
     * clip exists.
     */
    private boolean mClipsComplete;

    String mUrl;

    /**
     * 是否可以正常使用录音设备
     */
    public static boolean isCanUseDevice = true;
    /**
     * 录音输入流
     */
    private final AudioRecordInputStream recorderStream;

    /**
     * 
     * @param audioRecordInterface
     *            录音操作的接口
     * @param createTime
     *            创建消息的时间
     * 
     * 
     */
    public AudioRecordThread(AudioRecordInterface audioRecordInterface,
	    long createTime) {
	this.mAudioRecordInterface = audioRecordInterface;
	recorderStream = new AudioRecordInputStream();
	mCreateTime = createTime;

	// The name is the creation time, so each message gets its own path in the audio directory; run
	// replaces it with the absolute path.
	mUrl = Config.getPublicDir(Config.DIR_MESSAGE_AUDIO).getAbsolutePath()
		+ "/" + mCreateTime + ".amr";
	// 这是倒数定时器
	mCountDownTimer = new CountDownTimer(AUDIO_RECORD_TIME_LENGTH * 1000,
		AUDIO_COUNT_DOWN_INTERVAL) {

	    @Override
	    public void onTick(long millisUntilFinished) {
		// The create message needs more than AUDIO_RECORD_DELAY_INTERVAL elapsed seconds, e.g.
		// with 58 s left, 60 - 58 = 2 > 1, and the flag makes it go out once.
		mMillisUntilFinished = millisUntilFinished / 1000;
		// 发创建消息 延迟1秒
		if (!mIsMessageCreated
			&& (AUDIO_RECORD_TIME_LENGTH - mMillisUntilFinished) > AUDIO_RECORD_DELAY_INTERVAL) {
		    mIsMessageCreated = true;
		    mAudioRecordInterface.sendAudioCreateMessage(mCreateTime,	mUrl);
		}
		if (mMillisUntilFinished < AUDIO_RECORD_COUNT_DOWN_TIME) {// 剩余不到11秒时通知界面倒数
		    mAudioRecordInterface.recordTimeLength(mMillisUntilFinished);
		}
	    }

	    @Override
	    public void onFinish() {
		// Only informs the interface; the loop keeps reading until stopRecord sets the finish
		// state.
		mAudioRecordInterface.audioRecordFinish();// 结束录音
	    }
	};
    }

    /**
     * 录制时间、完成时间的定时器
     */
    private final CountDownTimer mCountDownTimer;
    /**
     * Lets cancelTimer, if called before run reaches the timer, keep run from starting it; both
     * sides hold the timer's monitor.
     */
    private boolean iSCountDownTimerCancled;

    @Override
    public void run() {
	// Create a file in which store audio data;
	mFile = new File(mUrl);
	// The file exists from the start; stopRecord deletes it when no create message was sent.
	FileUtil.createNewFileAndParentDir(mFile);
	mUrl = mFile.getAbsolutePath();
	// 开启录音
	synchronized (mLock) {
	    if (STATE_AUDIO_RECORD_FINISH == mState) {// 如果刚录制就暂停 不启动 直接返回
		return;
	    }
	    try {
		recorderStream.startRecording();
	    } catch (IllegalStateException e) {
		try {
		    // Failure here is ignored; the interface is told of the error and the thread ends
		    // without starting the timer.
		    recorderStream.reset();
		} catch (IOException e1) {
		}
		mAudioRecordInterface.audioRecordError();
		return;
	    }
	}
	// 开启计时器
	synchronized (mCountDownTimer) {
	    if (!iSCountDownTimerCancled) {
		mCountDownTimer.start();
	    }
	}
	mAudioRecordInterface.startToRecord();
	int encodeResult = 0;
	// 设置从录音设备读取的音频流数据
	int readLength = 0;
	// Counts bytes gathered in the current frame; each read asks only for the space left, e.g.
	// after 200 bytes the next read targets offset 200 with length 120.
	int reset = 0;
	// 当前音频包中已写入的编码数据长度
	int clipOffset = 0;
	// 320 bytes are 160 16-bit samples, 20 ms of mono audio at 8000 Hz, the unit passed to the
	// encoder.
	byte[] originFrameData = new byte[320];
	byte[] encodedAudioClip = new byte[STATE_SEND_DATA_BFFER_SIZE];
	// 录制中... 转换审核中。。
	while (STATE_AUDIO_RECORDING == mState
		|| STATE_AUDIO_RECORD_FINISH == mState) {
	    // After stopRecord the stream has no recorder and read returns -1, which leads to the
	    // break below; while still recording, a non-positive read just retries.
	    readLength = recorderStream.read(originFrameData, reset, 320 - reset);
	    if (readLength > 0) {
		reset = reset + readLength;
		// 更换录制时 声音的大小
		byte b = getVolume(readLength, originFrameData);
		mAudioRecordInterface.volumeChange(b);
	    } else {
		if (STATE_AUDIO_RECORD_FINISH == mState) {
		    break;
		}
		continue;
	    }
	    // Only a full frame is encoded; a partial one waits for more reads.
	    if (reset == 320) {
		if (null != mAmrEncoder) {
		    encodeResult = mAmrEncoder.encode(originFrameData, 0,
			    reset, mEncodedAudioBuffer, 7);
		} else {
		    encodeResult = 0;
		}
		// 复制转换后的amr编码数组
		System.arraycopy(mEncodedAudioBuffer, 0, encodedAudioClip,
			clipOffset, encodeResult);
		// A clip is stored only when clipOffset lands exactly on 1600, so the encoded frame sizes
		// must add up to that boundary.
		clipOffset = clipOffset + encodeResult;
		// 需要存放的copy数组充满了以后 放在 Vector中等待发送
		if (clipOffset == STATE_SEND_DATA_BFFER_SIZE) {
		    mAudioClips.add(encodedAudioClip);
		    // A new array is needed because the Vector keeps a reference to the one just added.
		    encodedAudioClip = new byte[STATE_SEND_DATA_BFFER_SIZE];
		    clipOffset = 0;
		}
		// 重新初始化操作
		originFrameData = new byte[320];
		mEncodedAudioBuffer = null;
		mEncodedAudioBuffer = new byte[STATE_SEND_DATA_BFFER_SIZE];
		reset = 0;
	    }
	    // 如果已经拿到创建消息后的success 后续再录音就不用等待了 转换完后直接发送
	    if (mISToSendData) {
		sendData();
	    }
	}
	// A leftover partial frame is encoded with only its reset bytes.
	if (reset > 0 && null != mAmrEncoder) {
	    encodeResult = mAmrEncoder.encode(originFrameData, 0, reset,
		    mEncodedAudioBuffer, 7);
	    if (encodeResult != 0) {
		System.arraycopy(mEncodedAudioBuffer, 0, encodedAudioClip,
			clipOffset, encodeResult);
		clipOffset += encodeResult;
	    }
	}
	if (clipOffset > 0) {
	    // The last clip is trimmed to its real length, so it alone may be shorter than 1600 bytes.
	    byte[] bytes = new byte[clipOffset];
	    System.arraycopy(encodedAudioClip, 0, bytes, 0, bytes.length);
	    mAudioClips.add(bytes);
	}
	// Either this block or handleCreateResponse sends the finish message. Both test the clips
	// flag and mISToSendData under mLock, so the sender depends on whether the create response
	// came before or after the last clip was added.
	synchronized (mLock) {
	    mClipsComplete = true;
	    if (mISToSendData) {
		sendData();
		// 发送音频文件
		if (mIsMessageCreated) {
		    // A trace code is chosen per ten-second bucket of the computed duration; nothing is
		    // logged above 60.
		    final long audioTime = getAudioTime();
		    if (audioTime <= 10) {
			BehaviorTally.setTraceLog(323010014L);
		    } else if (audioTime <= 20) {
			BehaviorTally.setTraceLog(323010015L);
		    } else if (audioTime <= 30) {
			BehaviorTally.setTraceLog(323010016L);
		    } else if (audioTime <= 40) {
			BehaviorTally.setTraceLog(323010017L);
		    } else if (audioTime <= 50) {
			BehaviorTally.setTraceLog(323010018L);
		    } else if (audioTime <= 60) {
			BehaviorTally.setTraceLog(323010019L);
		    }
		    // seq carries the total clip count and createdTime is passed as 0.
		    mAudioRecordInterface.sendAudioFinishMessage(
			    mAudioClips.size(), 0, mConversationId,
			    mCreateTime, mUrl, audioTime);
		}
	    }
	}
	// Called whether or not the message was created.
	mAudioRecordInterface.updateAudioTime(getAudioTime(), mUrl);
	// When the create message was sent, the file is written after the finish message, as the AMR
	// header followed by every clip in order.
	if (mIsMessageCreated) {
	    writDataToFile();// 将录音的数据流写入文件
	}
    }

    /**
     * 将录音的数据流写入文件
     */
    private void writDataToFile() {
	// Write audio data to the file;
	try {
	    // Overwrites the file created in run; IO failures are only printed, leaving whatever was
	    // already written.
	    final FileOutputStream fos = new FileOutputStream(mFile);
	    try {
		fos.write(AMR_HEADER);
		final int size = mAudioClips.size();
		for (int i = 0; i < size; i++) {
		    fos.write(mAudioClips.elementAt(i));
		}
	    } finally {
		fos.close();
	    }
	} catch (FileNotFoundException e) {
	    e.printStackTrace();
	} catch (IOException e) {
	    e.printStackTrace();
	}
    }

    /**
     * 根据采样数据计算音量等级
     */
    private byte getVolume(int count, byte[] sampleData) {
	// Each byte pair becomes one sample; an odd count drops the last byte, e.g. 320 bytes give 160
	// samples.
	short[] s = new short[count / 2];
	int numberOfShort = 0;
	for (int i = 0; i < s.length; i++) {
	    byte[] temp = new byte[2];
	    temp[0] = sampleData[numberOfShort];
	    numberOfShort++;
	    temp[1] = sampleData[numberOfShort];
	    numberOfShort++;
	    s[i] = TypeUtil.getShort(temp, 0);
	}
	return Utils.getWaveLevel(s, s.length);
    }

    static {
	try {
	    // A failure here marks the device unusable for every instance.
	    mAmrEncoder = new AmrEncoder();
	} catch (Exception e) {
	    e.printStackTrace();
	    isCanUseDevice = false;
	}
    }

    public Vector<byte[]> getAudioData() {
	// Returns the live Vector, so the caller sees clips as run adds them.
	return mAudioClips;
    }

    public void sendData() {
	int size = mAudioClips.size();
	// Sends clips from mCurrentIndex up to the size read at entry with 1-based sequence numbers,
	// e.g. index 2 and size 5 sends clips 2, 3 and 4 as seq 3, 4 and 5 and leaves the index at 5.
	for (int i = mCurrentIndex; i < size; i++) {
	    mAudioRecordInterface.sendAudioBodyMessage(
		    mAudioClips.elementAt(i), i + 1, mConversationId);
	}
	mCurrentIndex = size;
    }

    public interface AudioRecordInterface {
	/**
	 * 开始录音
	 */
	void startToRecord();

	/**
	 * 录音的时间长度
	 * 
	 * @param time
	 */
	void recordTimeLength(long time);

	/**
	 * 录音时的音量
	 * 
	 * @param b
	 */
	void volumeChange(byte b);

	/**
	 * 录音结束
	 */
	void audioRecordFinish();

	/**
	 * 录音的时间有点短
	 */
	void isRecordTimeTooShort(boolean is);

	/**
	 * 更新音频的时间，把created_time 和audio_length 更新一遍
	 * 
	 * @param audioTime
	 *            音频的时长 单位秒
	 * @param url
	 *            录音文件需要更新URL和时间
	 */
	void updateAudioTime(long audioTime, String url);

	/**
	 * 录音过程中出错
	 */
	void audioRecordError();

	/**
	 * 发送音频创建标签
	 * 
	 * @param creatTime
	 *            音频消息创建时间 也是音频消息标记ID
	 */
	void sendAudioCreateMessage(long creatTime, String url);

	/**
	 * 
	 * 发送按秒大小的音频包
	 * 
	 * @param byteBuffer
	 *            音频数据存放数组
	 * @param seq
	 *            该包的顺序
	 * @param messageId2
	 *            音频消息的聊天ID
	 */
	void sendAudioBodyMessage(byte[] byteBuffer, int seq, String messageId2);

	/**
	 * 
	 * 发送音频文件尾标签
	 * 
	 * @param seq
	 *            总包数
	 * @param createdTime
	 *            数据包的前一个包发送时间/传递音频开始时间
	 * @param messageId
	 *            音频消息的聊天ID
	 * @param creatTime
	 *            音频消息创建时间
	 * @param url
	 *            音频录音文件的文件路径
	 */
	void sendAudioFinishMessage(int seq, int createdTime, String messageId,
		long creatTime, String url, long audioTime);

    }

    /**
     * 处理创建消息的响应，录音已结束时直接发送剩余数据和结束标签
     * 
     * @param messageId
     *            返回的MessageId
     */
    public void handleCreateResponse(String messageId) {
	// Stored before the lock so any sendData call from run afterwards carries this id.
	this.mConversationId = messageId;
	// Only acts while sending has not yet been handed to run.
	if (!mISToSendData) {
	    synchronized (mLock) {
		// Finding the clips complete means run has already passed its final check without the
		// flag, so the remaining clips and the finish message go out here; otherwise the flag
		// hands both to run.
		if (STATE_AUDIO_RECORD_FINISH == mState && mClipsComplete) {
		    sendData();
		    final long audioTime = getAudioTime();
		    if (audioTime <= 10) {
			BehaviorTally.setTraceLog(323010014L);
		    } else if (audioTime <= 20) {
			BehaviorTally.setTraceLog(323010015L);
		    } else if (audioTime <= 30) {
			BehaviorTally.setTraceLog(323010016L);
		    } else if (audioTime <= 40) {
			BehaviorTally.setTraceLog(323010017L);
		    } else if (audioTime <= 50) {
			BehaviorTally.setTraceLog(323010018L);
		    } else if (audioTime <= 60) {
			BehaviorTally.setTraceLog(323010019L);
		    }
		    mAudioRecordInterface.sendAudioFinishMessage(
			    mAudioClips.size(), 0, mConversationId,
			    mCreateTime, mUrl, audioTime);
		} else {
		    mISToSendData = true;
		}
	    }
	}
    }

    public void cancelTimer() {
	synchronized (mCountDownTimer) {
	    // Cancelling and marking under the timer's monitor means run either started the timer
	    // before this, so cancel stops it, or sees the flag and never starts it.
	    mCountDownTimer.cancel();
	    iSCountDownTimerCancled= true;
	}
    }
    
    /**
     * Holds the last duration getAudioTime computed.
     */
    private long mTime;
    
    /**
     * Uses the timer when it counts more than five seconds, else a size estimate rounded half up,
     * e.g. 3 clips are 4800 bytes, 4800 / 244 = 19 in integer division, 19 / 8.0 + 0.15 = 2.525,
     * giving 3.
     */
    private long getAudioTime() {
	final long byteAllSize = mAudioClips.size()* STATE_SEND_DATA_BFFER_SIZE;
	final double time = byteAllSize / 244 / 8.0 + 0.15;
	// Elapsed whole seconds plus one, e.g. 40 s left gives 21; before any tick
	// mMillisUntilFinished is 0 and this is 61.
	long timeValue = AUDIO_RECORD_TIME_LENGTH - mMillisUntilFinished+1;
	if(timeValue>5){
	    mTime = timeValue;
	}else{
	    BigDecimal b = new BigDecimal(time);
	    mTime =  b.setScale(0,BigDecimal.ROUND_HALF_UP).longValue();
	}
	LogF.d(fTag, "STATE_AUDIO_RECORD_FINISH =========byteAllSize ="+ byteAllSize);
	LogF.d(fTag, "STATE_AUDIO_RECORD_FINISH =========mTime =" + mTime
		+ " --- time = " + time+" -- timeValue = "+timeValue);
	return mTime;
    }

    public void stopRecord() {
	synchronized (mLock) {
	    // Setting the state and stopping the stream under mLock means run either never starts the
	    // recorder or finds it gone on its next read, which returns -1 and ends the loop.
	    mState = STATE_AUDIO_RECORD_FINISH;
	    recorderStream.stop();
	}
	mAudioRecordInterface.isRecordTimeTooShort(!mIsMessageCreated);// 录音的时间过短

	// Without a create message run never writes the file, so the empty file it created is removed.
	if (!mIsMessageCreated && mFile != null && mFile.exists()) {
	    mFile.delete();
	}
    }

}
