/*
 * Callback pair signalling a ready state and a finished state.
 */
package com.melvenia.phone.callback;

public interface StateListener {
    /**
     * 就绪
     */
    public void onReady();

    /**
     * 完成
     */
    public void onFinish();

}
