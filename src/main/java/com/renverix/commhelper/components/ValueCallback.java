/*
 * Callback contract that hands a single untyped result value to its implementer.
 */
package com.renverix.commhelper.components;

public abstract interface ValueCallback {
    public abstract void onResult(Object obj);
}
