/*
 * Exposes the microphone as an InputStream of 16-bit mono PCM at 8000 Hz, backed by an AudioRecord
 * whose buffer is twice the platform minimum. Callers start it with startRecording, pull bytes
 * through read(byte[], int, int) and end with stop, which releases the recorder so later reads
 * return -1.
 */
package cn.com.prinofen.util.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.IOException;
import java.io.InputStream;

public class AudioRecordInputStream extends InputStream {
	public static final int DEFAULT_AMR_RATE_IN_HZ = 12200;
	public static final int DEFAULT_PCM_RATE_IN_HZ = 8000;

	public AudioRecord mRecorder;

	public AudioRecordInputStream() {

		int mMinBufferSize = AudioRecord.getMinBufferSize(
				AudioRecordInputStream.DEFAULT_PCM_RATE_IN_HZ,
				AudioFormat.CHANNEL_CONFIGURATION_MONO,
				AudioFormat.ENCODING_PCM_16BIT);

		mRecorder = new AudioRecord(MediaRecorder.AudioSource.MIC,
				AudioRecordInputStream.DEFAULT_PCM_RATE_IN_HZ,
				AudioFormat.CHANNEL_CONFIGURATION_MONO,
				AudioFormat.ENCODING_PCM_16BIT, mMinBufferSize * 2);

	}

	@Override
	public int read() throws IOException {
		// The assert only fires when assertions are enabled; otherwise -1 is returned as if at end
		// of stream.
		assert false : "read() not designed, call read(byte[], int, int) instead!";
		return -1;
	}

	@Override
	public int read(byte[] buffer, int offset, int length) {
		synchronized (this) {
			if (mRecorder != null) {
				return mRecorder.read(buffer, offset, length);
			}
		}
		return -1;
	}

	public void startRecording() {
		if (mRecorder != null)
			mRecorder.startRecording();
	}

	public synchronized void stop() {
		if (mRecorder != null) {
			try {
				mRecorder.stop();
			} catch (IllegalStateException e) {
				// ignore this...
			} finally {
				// release runs even when stop throws, and mRecorder is cleared under the same
				// monitor that read holds, so no read reaches a released recorder.
				mRecorder.release();
			}
		}
		mRecorder = null;
	}
}
