// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud, not served).
package com.iflytek.cloud;

public interface RecognizerListener {
    void onBeginOfSpeech();

    void onEndOfSpeech();

    void onResult(RecognizerResult result, boolean isLast);

    void onError(SpeechError error);

    void onVolumeChanged(int volume);

    void onEvent(int eventType, int arg1, int arg2, String msg);
}
