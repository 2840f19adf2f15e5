/*
 * Callback contracts without arguments: a plain action hook plus nested finish and error hooks.
 */
package com.renverix.commhelper.components;

public abstract interface ActionListeners {
    public abstract void onAction();

    public abstract interface FinishListener {
        public abstract void onFinish();
    }

    public abstract interface ErrorListener {
        public abstract void onError();
    }
}
