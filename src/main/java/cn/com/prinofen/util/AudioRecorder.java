package cn.com.prinofen.util;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.os.Environment;

import cn.com.prinofen.store.Config;

import java.io.File;
import java.io.IOException;

public class AudioRecorder {

	MediaRecorder mRecorder;
	File mSampleFile;

	public static final int IDLE_STATE = 0;
	public static final int RECORDING_STATE = 1;
	int mState = IDLE_STATE;

	public int getState() {
		return mState;
	}

	public int getMaxAmplitude() {
		// Both checks are needed because a failed start while already recording leaves mState
		// RECORDING_STATE and mRecorder null.
		if (mState == RECORDING_STATE && mRecorder != null) {
			return mRecorder.getMaxAmplitude();
		} else {
			return 0;
		}
	}

	public void deleteRecord() {
		if (mSampleFile != null && mSampleFile.exists()) {
			mSampleFile.delete();
		}
	}

	@SuppressWarnings("deprecation")
	public File createAudioFile(String suffix, String prefix) {
		if (Environment.getExternalStorageDirectory().canWrite()) {
			File f = new File(Config.getPublicDir(Config.DIR_MESSAGE_AUDIO).getAbsolutePath());
			f.mkdirs();
			try {
				mSampleFile = new File(f, prefix + suffix);
				mSampleFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
				return null;
			}
		}
		// When external storage is not writable, this returns the previous mSampleFile, which may
		// be null.
		return mSampleFile;
	}

	/**
	 * Requires createAudioFile to have set mSampleFile first.
	 */
	public synchronized void startRecording(Context context, String autoFile) {
		mRecorder = new MediaRecorder();
		mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
		mRecorder.setOutputFormat(MediaRecorder.OutputFormat.RAW_AMR);
		mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
		// 12200 bit/s is 12.2 kbps, recorded as mono AMR-NB.
		mRecorder.setAudioEncodingBitRate(12200);
		mRecorder.setAudioChannels(1);
		mRecorder.setOutputFile(mSampleFile.getAbsolutePath());
		try {
			mRecorder.prepare();
		} catch (IOException e) {
			mRecorder.reset();
			mRecorder.release();
			mRecorder = null;
			// A failed prepare leaves mState unchanged and mRecorder null.
			return;
		}
		try {
			mRecorder.start();
		} catch (RuntimeException e) {
			AudioManager audioMngr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
			audioMngr.getMode();
			mRecorder.reset();
			mRecorder.release();
			mRecorder = null;
			// A failed start, like a failed prepare, leaves mState unchanged and mRecorder null.
			return;
		}
		mState = RECORDING_STATE;
	}

	public synchronized void stopRecording() {
		// State goes idle first so getMaxAmplitude stops querying. A RuntimeException from stop
		// (a bad state, or no audio received yet) is followed by reset before release.
		mState = IDLE_STATE;
		if (mRecorder != null) {
			try {
				mRecorder.stop();
			} catch (RuntimeException e) {
				mRecorder.reset();
			}
			mRecorder.release();
			mRecorder = null;
		}
	}
}
