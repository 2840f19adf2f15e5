// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud, not served). Dictation and lexicon upload go to the
// iFlytek cloud, which can't be reached here: a session starts (0) and then reports
// SpeechError.ERROR_NO_NETWORK through the caller's listener on the main thread, as the SDK does offline.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<String, String>();
    private RecognizerListener listening;

    private SpeechRecognizer() {
    }

    /** Null until SpeechUtility.createUtility has run, as in the SDK. */
    public static SpeechRecognizer createRecognizer(Context context, final InitListener listener) {
        if (SpeechUtility.getUtility() == null) {
            return null;
        }
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            recognizer.handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(0);
                }
            });
        }
        return recognizer;
    }

    public boolean setParameter(String key, String value) {
        if (value == null) {
            params.remove(key);
        } else {
            params.put(key, value);
        }
        return true;
    }

    public int startListening(final RecognizerListener listener) {
        listening = listener;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listening == listener) {
                    listening = null;
                    listener.onError(new SpeechError(SpeechError.ERROR_NO_NETWORK));
                }
            }
        });
        return 0;
    }

    public void stopListening() {
        listening = null;
    }

    public int updateLexicon(final String name, String content, final LexiconListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onLexiconUpdated(name, new SpeechError(SpeechError.ERROR_NO_NETWORK));
            }
        });
        return 0;
    }
}
