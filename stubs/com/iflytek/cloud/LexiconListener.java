// Stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud, not served).
package com.iflytek.cloud;

public interface LexiconListener {
    void onLexiconUpdated(String lexiconId, SpeechError error);
}
