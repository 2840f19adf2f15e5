/*
 * Callback interface that receives a single zoomIn flag on each state change.
 */
package com.melvenia.phone.view.gif;

public interface StateChangeListener {
    void onStateChange(final boolean zoomIn);
}
