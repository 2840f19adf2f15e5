package cn.com.prinofen.codecs;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * PCM (8 kHz, 16-bit mono) to AMR-NB frames through the platform's AMR-NB encoder. The constructor
 * throws where the device has no such encoder.
 */
public class AmrEncoder {
    private final MediaCodec mCodec;
    private final MediaCodec.BufferInfo mInfo = new MediaCodec.BufferInfo();
    private long mPresentationUs;

    public AmrEncoder() throws IOException {
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AMR_NB, 8000, 1);
        format.setInteger(MediaFormat.KEY_BIT_RATE, 12200);
        mCodec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AMR_NB);
        mCodec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        mCodec.start();
    }

    /** Encodes len bytes of PCM into out at the 12.2 kbit/s rate (mode 7); returns the AMR bytes written. */
    public synchronized int encode(byte[] pcm, int off, int len, byte[] out, int mode) {
        int inIndex = mCodec.dequeueInputBuffer(10000);
        if (inIndex < 0) {
            return 0;
        }
        ByteBuffer input = mCodec.getInputBuffer(inIndex);
        input.clear();
        input.put(pcm, off, len);
        mCodec.queueInputBuffer(inIndex, 0, len, mPresentationUs, 0);
        mPresentationUs += len * 1000000L / 16000;
        int written = 0;
        int outIndex;
        while ((outIndex = mCodec.dequeueOutputBuffer(mInfo, 10000)) >= 0) {
            ByteBuffer output = mCodec.getOutputBuffer(outIndex);
            int size = Math.min(mInfo.size, out.length - written);
            output.position(mInfo.offset);
            output.get(out, written, size);
            written += size;
            mCodec.releaseOutputBuffer(outIndex, false);
        }
        return written;
    }
}
