/*
 * Callback reporting integer progress updates and a final completion.
 */
package com.melvenia.phone.callback;

public interface ValueListener {
    /**
     * 数值改变
     */
    public void onProgress(int progress);

    /**
     * 完成
     */
    public void onComplete();

}
