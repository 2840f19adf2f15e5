/*
 * setGifStream decodes the stream into a Movie and resets the timing. onDraw picks the frame from
 * the time since the first draw, scales it to the view and, in ANIMATION mode, invalidates itself
 * so it draws again. COVER mode stays on the first frame and redraws only when something else
 * invalidates the view. release drops the movie and the listener, so later draws do nothing.
 */
package com.melvenia.phone.view.gif;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.melvenia.phone.callback.StateListener;

import java.io.InputStream;

/** Plays a GIF from a stream, scaled to the view; reports onReady when decoded and onFinish after one pass. */
public class GifView extends View {
    public enum PlayMode {
        ANIMATION, COVER
    }

    private PlayMode playMode = PlayMode.ANIMATION;
    private StateListener stateListener;
    private Movie movie;
    /**
     * 0 means playback has not started; the first onDraw sets it.
     */
    private long start;
    private boolean finished;

    public GifView(Context context) {
        super(context);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayMode(PlayMode mode) {
        playMode = mode;
    }

    public void setStateListener(StateListener listener) {
        stateListener = listener;
    }

    public void setGifStream(InputStream in) {
        movie = Movie.decodeStream(in);
        start = 0;
        finished = false;
        if (movie == null) {
            // The timing fields are already reset and movie is null by the time this throws, so
            // the view draws nothing.
            throw new IllegalArgumentException("not a gif");
        }
        if (stateListener != null) {
            stateListener.onReady();
        }
        invalidate();
    }

    public void release() {
        movie = null;
        stateListener = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Movie m = movie;
        // Zero sizes are skipped because they would be divisors in the scale call.
        if (m == null || m.width() == 0 || m.height() == 0) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (start == 0) {
            start = now;
        }
        // A Movie reporting duration 0 is given 1000 so that the modulo below never divides by
        // zero.
        int duration = m.duration() > 0 ? m.duration() : 1000;
        long elapsed = now - start;
        // For example, with duration 800 and elapsed 2100, the frame shown is the one at 500 ms.
        m.setTime(playMode == PlayMode.COVER ? 0 : (int) (elapsed % duration));
        canvas.save();
        // Width and height are scaled separately, so a 100x50 GIF in a 300x300 view is stretched
        // by 3 and 6.
        canvas.scale((float) getWidth() / m.width(), (float) getHeight() / m.height());
        m.draw(canvas, 0, 0);
        canvas.restore();
        // onFinish fires once per setGifStream, on the first draw at or after one full duration.
        if (!finished && elapsed >= duration) {
            finished = true;
            if (stateListener != null) {
                stateListener.onFinish();
            }
        }
        if (playMode == PlayMode.ANIMATION) {
            invalidate();
        }
    }
}
